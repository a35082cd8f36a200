package com.torlavia.android.stock.model;

/** Trading session named in a market-data message; names the server sends that are not here fall back to the default. */
public enum StockplusTradeSession {
    INotificationSideChannel
}
