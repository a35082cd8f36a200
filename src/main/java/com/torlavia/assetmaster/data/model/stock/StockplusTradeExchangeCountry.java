package com.torlavia.assetmaster.data.model.stock;

/** Country of a stock's exchange. */
public enum StockplusTradeExchangeCountry {
  KR, US, KOREA, DOMESTIC, OVERSEAS, PRIMARY, NONE, cancel, cancelAll, notify
}
