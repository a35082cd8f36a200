/*
 * Keeps a list of request entries and sends the first entry's payload in either the default or the
 * alternate board mode. requestDefault and requestAlternate store the list and the mode, and they
 * send at once only when isReady is true. resetSession blanks the shared session object's
 * identifiers and then resends the stored first entry with the last chosen mode.
 */
package o;

import com.torlavia.android.stock.model.StockplusTradeGBoard;

import java.util.List;

public abstract class RequestTask extends BaseRequestTask
{
    /**
     * Set by whichever of requestDefault or requestAlternate ran last; resetSession reuses it.
     */
    private boolean alternate = false;
    public List<RequestEntry> entries;

    @Override
    public void resetSession() {
        try {
            SessionInfo.Status state = SessionInfo.status;
            Object holder = ((Class) ClassTable.get(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            SessionInfo session;
            try {
                session = (SessionInfo) ((Class) ClassTable.get(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel$Stub", null).invoke(holder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            session.sessionId = "";
            session.sessionKey = "";
            session.loginId = "";
            session.statusCode = -1004;
            requestFirst();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private void requestFirst() {
        List<RequestEntry> list = this.entries;
        // A null or empty list sends nothing, so a reset before any request only clears the
        // session. Otherwise prepare runs before each send and only entry 0 is used, so the list
        // [a, b] sends a's payload.
        if (list != null && list.size() > 0) {
            prepare();
            if (this.alternate) {
                request(this.entries.get(0).payload, StockplusTradeGBoard.ALTERNATE);
            } else {
                request(this.entries.get(0).payload, StockplusTradeGBoard.DEFAULT);
            }
        }
    }

    /**
     * The list is kept even when not ready, so a later resetSession can still send it.
     */
    public final void requestDefault(List<RequestEntry> list) {
        this.entries = list;
        this.alternate = false;
        if (isReady()) {
            requestFirst();
        }
    }

    public final void requestAlternate(List<RequestEntry> list) {
        this.entries = list;
        this.alternate = true;
        if (isReady()) {
            requestFirst();
        }
    }

    public final boolean isAlternate() {
        return this.alternate;
    }

    @Override
    public void clear() {}

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
