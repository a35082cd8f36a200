package com.torlavia.assetmaster.data.model.stock;

/** Market warning a stock is under; names the server sends that are not here fall back to the default. */
public enum StockplusTradeMarketWarning {
    NONE
}
