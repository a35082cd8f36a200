package com.torlavia.android.stock.model;

/** Stream type named in a market-data message; names the server sends that are not here fall back to the default. */
public enum StockplusTradeStreamType {
    INotificationSideChannel$Default
}
