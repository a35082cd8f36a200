package com.torlavia.stockplus.trade.fcl.data;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/** Number formats of prices, quantities and rates, their parsing, and the foreign-stock order limits. */
public final class CommonUtil {

  /** How a price is written: whole won, or dollars with two (or up to four) decimals. */
  public enum PriceFormatType {
    DEFAULT("#,##0"),
    PRICE("#,##0.00##"),
    PRICE_2("#,##0.00"),
    USD("#,##0.00"),
    DECIMAL("#,##0.00##");

    final String pattern;

    PriceFormatType(String pattern) {
      this.pattern = pattern;
    }
  }

  /** Highest price, quantity and total amount a foreign-stock order may carry. */
  public static final BigDecimal FOREIGN_STOCK_PRICE_MAX = new BigDecimal("9999999");
  public static final BigDecimal FOREIGN_STOCK_QUANTITY_MAX = new BigDecimal("9999999");
  public static final BigDecimal FOREIGN_STOCK_TOTAL_PRICE_MAX = new BigDecimal("999999999");

  private CommonUtil() {
  }

  public static String formatNumber(long value) {
    return new DecimalFormat("#,##0").format(value);
  }

  public static String formatNumber(double value) {
    return new DecimalFormat("#,##0").format(value);
  }

  public static String formatInt(int value) {
    return formatNumber(value);
  }

  public static String toCommaString(long value) {
    return formatNumber(value);
  }

  /** The text to show for a value: the value itself, or "" for none. */
  public static String toText(String value) {
    return value == null ? "" : value;
  }

  /** The number as plain digits, without grouping. */
  public static String toPlainString(long value) {
    return Long.toString(value);
  }

  public static String toQuantityFormat(int value) {
    return formatNumber(value);
  }

  public static String format(long value) {
    return formatNumber(value);
  }

  public static String format(double value) {
    return formatPrice(value, PriceFormatType.DECIMAL);
  }

  public static String formatPrice(long price) {
    return formatNumber(price);
  }

  public static String formatPrice(double price) {
    return formatPrice(price, PriceFormatType.DEFAULT);
  }

  public static String formatPrice(double price, PriceFormatType type) {
    return new DecimalFormat(type.pattern).format(price);
  }

  /** The price with the given number of decimals. */
  public static String formatPrice(double price, int fractionDigits) {
    DecimalFormat format = new DecimalFormat("#,##0");
    format.setMinimumFractionDigits(fractionDigits);
    format.setMaximumFractionDigits(fractionDigits);
    return format.format(price);
  }

  public static String toPriceFormat(double price, PriceFormatType type) {
    return formatPrice(price, type);
  }

  /** Decimals of a dollar price: four below one dollar, two from one dollar up. */
  public static int getFractionDigits(double price) {
    return price < 1.0 ? 4 : 2;
  }

  /** A price in its market's form: whole won at home, dollar decimals overseas. */
  public static String formatPrice(com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry country,
      double price) {
    return country == com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry.DOMESTIC
        ? formatPrice(price, 0) : formatPrice(price, getFractionDigits(price));
  }

  /** A dollar amount in won at the exchange rate, rounded down to the won. */
  public static String formatExchangedPrice(BigDecimal price, double rate) {
    return formatNumber(price.multiply(BigDecimal.valueOf(rate)).setScale(0, RoundingMode.DOWN).longValue());
  }

  public static String formatExchangedPrice(double price, double rate) {
    return formatExchangedPrice(BigDecimal.valueOf(price), rate);
  }

  /** A foreign price's tick upward: 0.01 from 1 up, 0.0001 below 1. */
  public static BigDecimal getForeignPriceIncrementChangeValue(BigDecimal price) {
    return price.compareTo(BigDecimal.ONE) >= 0 ? new BigDecimal("0.01") : new BigDecimal("0.0001");
  }

  /** A foreign price's tick downward: 0.01 above 1, 0.0001 from 1 down (1.00 steps to 0.9999). */
  public static BigDecimal getForeignPriceDecrementChangeValue(BigDecimal price) {
    return price.compareTo(BigDecimal.ONE) > 0 ? new BigDecimal("0.01") : new BigDecimal("0.0001");
  }

  public static String formatRate(double rate) {
    return new DecimalFormat("0.00").format(rate);
  }

  public static String formatPercent(double rate) {
    return formatRate(rate) + "%";
  }

  /** The digits of a formatted number (commas and other marks dropped); 0 when there are none. */
  public static long parseNumber(String text) {
    if (text == null) {
      return 0L;
    }
    String digits = text.replaceAll("[^0-9-]", "");
    if (digits.isEmpty() || digits.equals("-")) {
      return 0L;
    }
    try {
      return Long.parseLong(digits);
    } catch (NumberFormatException e) {
      return 0L;
    }
  }

  public static long parseAmount(String text) {
    return parseNumber(text);
  }

  public static long parseLong(String text) {
    return parseNumber(text);
  }

  public static long toLong(String text) {
    return parseNumber(text);
  }

  /** Shrinks the view's text from the given size (sp) until it fits the view's width. */
  public static void fitTextSize(Context context, float maxSizeSp, TextView view) {
    int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
    float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, maxSizeSp,
        context.getResources().getDisplayMetrics());
    if (width > 0) {
      Paint paint = new Paint(view.getPaint());
      String text = view.getText().toString();
      paint.setTextSize(size);
      while (size > 1f && paint.measureText(text) > width) {
        size -= 1f;
        paint.setTextSize(size);
      }
    }
    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
  }

  public static void applyTextSize(Context context, float maxSizeSp, TextView view) {
    fitTextSize(context, maxSizeSp, view);
  }
}
