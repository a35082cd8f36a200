package core;

import com.torlavia.stockplus.trade.fcl.socket.FWNetError;

/**
 * A request waiting on the trading connection: its key among the connection's pending handlers, the
 * packet still pending, the session it belongs to and the listener that hears of its answer or error.
 */
public class PacketHandler {
    public final Object key;
    public final Object session;
    public final Disposable listener;
    public Object pending;

    public PacketHandler(Object key, Object session, Disposable listener, Object pending) {
        this.key = key;
        this.session = session;
        this.listener = listener;
        this.pending = pending;
    }

    public void onError(FWNetError error) {
        this.listener.onEvent(error);
    }
}
