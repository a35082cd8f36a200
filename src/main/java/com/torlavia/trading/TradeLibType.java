package com.torlavia.trading;

/** Which trade library the application hands to the trading session at start-up. */
public enum TradeLibType {
    STANDARD
}
