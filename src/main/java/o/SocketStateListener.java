package o;

import com.torlavia.stockplus.trade.fcl.socket.FWNetState;

/** Told each time a socket client's connection state changes. */
public interface SocketStateListener {
    void onStateChanged(FWNetState state);
}
