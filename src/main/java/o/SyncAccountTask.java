/*
 * Runs one balance sync. It logs an analytics event, fetches a token string and a
 * SecurityFirmManager through reflective calls, and starts AccountApi.syncBalance with a
 * SyncAccountObserver that points back to this task. The observer reaches the fragment through
 * owner. The second constructor argument is passed on unchanged as the request.
 */
package o;

import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;

import java.util.HashMap;

import core.EventTracker;

final class SyncAccountTask implements Runnable {
    final BalanceSyncFragment owner;
    /**
     * Passed unchanged as the third argument to AccountApi.syncBalance.
     */
    private Object extra;

    SyncAccountTask(BalanceSyncFragment fragment, Object request) {
        owner = fragment;
        extra = request;
    }

    @Override
    public final void run() {
        try {
            EventTracker tracker = EventTracker.getInstance();
            Page page = Page.SYNC_ACCOUNT;
            Category category = Category.BALANCE;
            Event event = Event.SYNC_BALANCE;
            HashMap<String, Object> params = new HashMap<>();
            // The event is sent as its string name; a null event is sent with a null name instead
            // of calling toString. The params map is always empty.
            if (event != null) {
                tracker.trackEvent(page, category, event.toString(), null, params);
            } else {
                tracker.trackEvent(page, category, null, null, params);
            }
            // The static field cancelAll of the resolved class is the receiver. Its no-arg method
            // cancel returns the object whose connect method yields the token.
            Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object session;
            try {
                session = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(holder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    // Method.invoke wraps the callee's exception, so the cause is rethrown to
                    // surface the original error.
                    throw cause;
                }
                throw e;
            }
            String token;
            try {
                token = (String) ((Class) ClassResolver.resolve(55, 6085, '\0')).getMethod("connect", null).invoke(session, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object holder2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            SecurityFirmManager manager;
            try {
                // setDefaultImpl on the same holder returns the manager, and its selectedFirm.id
                // names the firm for the sync.
                manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(holder2, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Results and errors go to a new SyncAccountObserver, which reaches owner through this
            // task.
            AccountApi.syncBalance(token, manager.selectedFirm.id, extra, new SyncAccountObserver(this));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
