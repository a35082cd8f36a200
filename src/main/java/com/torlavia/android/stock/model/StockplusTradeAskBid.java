package com.torlavia.android.stock.model;

/** Side (ask or bid) of a trade in a market-data message; names the server sends that are not here fall back to the default. */
public enum StockplusTradeAskBid {
    NONE
}
