/*
 * TCP request carrying a query string plus a handler, tag and payload that callers set; every
 * network error, whatever its kind, goes to failureListener.
 */
package o;

import com.torlavia.stockplus.trade.fcl.socket.FWNetError;

import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher;

public final class TcpQuery extends TcpRequestBase<TcpResponse> {
    public TCPPacketDispatcher.Listener handler;
    public String tag;
    public Object payload;
    public FailureListener failureListener;
    public String query;

    public TcpQuery(String query) {
        this.query = query;
    }

    @Override
    public final void onNetError(FWNetError error) {
        // Both branches call onFailure, so failureListener must be set before any error arrives,
        // or this throws NullPointerException.
        switch (error) {
            case NETWORK_ERROR:
                this.failureListener.onFailure();
                return;
            default:
                this.failureListener.onFailure();
                return;
        }
    }
}
