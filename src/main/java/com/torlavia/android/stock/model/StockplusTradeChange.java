package com.torlavia.android.stock.model;

import com.torlavia.trading.R;

/** Direction of a price's change against the day before, with the colour and icon it is shown in (-1: no icon). */
public enum StockplusTradeChange {
  UPPER_LIMIT(R.color.stockplus_trade_price_color_up, -1),
  RISE(R.color.stockplus_trade_price_color_up, -1),
  EVEN(R.color.stockplus_trade_price_color_even, -1),
  FALL(R.color.stockplus_trade_price_color_down, -1),
  LOWER_LIMIT(R.color.stockplus_trade_price_color_down, -1),
  NONE(R.color.stockplus_trade_price_color_even, -1),
  notify(R.color.stockplus_trade_price_color_even, -1);

  public final int colorRes;
  public final int iconRes;

  StockplusTradeChange(int colorRes, int iconRes) {
    this.colorRes = colorRes;
    this.iconRes = iconRes;
  }

  public boolean isRise() {
    return this == RISE || this == UPPER_LIMIT;
  }
}
