package com.torlavia.android.stock.model;

/** Commands sent to the market data socket. */
public enum StockplusTradeCommandType {
  SUBSCRIBE
}
