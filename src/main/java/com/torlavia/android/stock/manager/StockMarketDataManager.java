package com.torlavia.android.stock.manager;

public class StockMarketDataManager {
}
