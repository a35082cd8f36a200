package com.torlavia.assetmaster.data.model.stock;

/** Market a stock is listed on; names the server sends that are not here fall back to the default. */
public enum StockplusTradeMarket {
    NONE
}
