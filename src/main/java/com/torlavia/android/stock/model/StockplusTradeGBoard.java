package com.torlavia.android.stock.model;

/** Board a stock trades on. */
public enum StockplusTradeGBoard {
  REGULAR, ALTERNATE, DEFAULT, NONE, notify
}
