package com.torlavia.trading.foreignstock.main.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlavia.trading.R;

import java.math.BigDecimal;

/** One price row of a foreign ask-price list: the price, its rate against the close and its won value; a tap hands the price on. */
public class ForeignStockOrderAskPriceItemView extends LinearLayout {

  public enum Type { BUY, SELL }

  public interface OnPriceClickListener {
    void onPriceClick(BigDecimal price);
  }

  /** The row's inner views. */
  public static class Views {
    public final View backgroundView;
    public final TextView valueText;
    public final TextView rateText;
    public final TextView exchangedValueText;
    public final View exchangeMark;

    Views(View root) {
      backgroundView = root.findViewById(R.id.background_view);
      valueText = root.findViewById(R.id.value_text);
      rateText = root.findViewById(R.id.rate_text);
      exchangedValueText = root.findViewById(R.id.exchanged_value_text);
      exchangeMark = root.findViewById(R.id.exchange_mark);
    }
  }

  private final Views binding;
  private Type type = Type.BUY;
  private double price;
  /** A simple row (the order screen's short list) hides the won value column when it has none. */
  private boolean simple;
  private OnPriceClickListener itemClickListener;

  public ForeignStockOrderAskPriceItemView(Context context) {
    this(context, null);
  }

  public ForeignStockOrderAskPriceItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.stockplus_trade_view_foreign_stock_order_ask_price_item, this, true);
    binding = new Views(this);
    setOnClickListener(v -> {
      if (itemClickListener != null && this.price > 0) {
        itemClickListener.onPriceClick(BigDecimal.valueOf(this.price));
      }
    });
  }

  public Views getBinding() {
    return binding;
  }

  public Type getType() {
    return type;
  }

  public void setType(Type type) {
    this.type = type;
  }

  public double getPrice() {
    return price;
  }

  public void setPrice(double price) {
    this.price = price;
  }

  public boolean isSimple() {
    return simple;
  }

  public void setSimple(boolean simple) {
    this.simple = simple;
  }

  public void setItemClickListener(OnPriceClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }
}
