package o;

import com.torlavia.stockplus.trade.fcl.socket.FWNetError;

/** A query sent over the trading connection; it is told when the network fails it. */
public abstract class TcpRequestBase<T extends TcpResponse> {
    public abstract void onNetError(FWNetError error);
}
