package com.torlavia.stockplus.trade.fcl.socket;

/** Failures of a socket request. */
public enum FWNetError {
  TIMEOUT, NETWORK_ERROR
}
