package com.torlavia.assetmaster.data.model.stock;

/** Kind of security (stock, fund, note); names the server sends that are not here fall back to the default. */
public enum StockplusTradeSecurityGroup {
    NONE, ETF, ETN
}
