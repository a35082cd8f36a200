package com.torlavia.android.stock.model;

/** Status of the regular trading hours in a market-data message; names the server sends that are not here fall back to the default. */
public enum StockplusTradeRegularHoursStatus {
    cancel
}
