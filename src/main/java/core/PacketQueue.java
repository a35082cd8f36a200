package core;

import com.torlavia.stockplus.trade.fcl.socket.FWNetState;

/** The socket that a connection's queued packets go out on; they go only while it is CONNECTED. */
public interface PacketQueue {
    FWNetState getState();
}
