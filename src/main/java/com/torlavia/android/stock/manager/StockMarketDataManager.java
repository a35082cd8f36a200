package com.torlavia.android.stock.manager;

import o.StockMarketDataProvider;

public class StockMarketDataManager {
    private final StockMarketDataProvider provider;

    public StockMarketDataManager(StockMarketDataProvider provider) {
        this.provider = provider;
    }
}
