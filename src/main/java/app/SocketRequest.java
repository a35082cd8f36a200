package app;

import com.torlavia.stockplus.trade.fcl.socket.FWNetError;

/** A message to send, told when sending it fails. */
public abstract class SocketRequest<T extends SocketMessage> {
    public final T message;

    protected SocketRequest(T message) {
        this.message = message;
    }

    public abstract void onError(FWNetError error);
}
