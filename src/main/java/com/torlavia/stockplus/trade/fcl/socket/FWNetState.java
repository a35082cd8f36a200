package com.torlavia.stockplus.trade.fcl.socket;

/** States of a socket connection. */
public enum FWNetState {
  CONNECTED, DISCONNECTED, FAILED, NO_SOCKET
}
