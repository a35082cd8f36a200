package com.torlavia.assetmaster.data.model.stock;

/** KOSPI 200 sector of a stock; names the server sends that are not here fall back to the default. */
public enum StockplusTradeKospi200Sector {
    NONE
}
