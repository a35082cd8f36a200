package com.torlavia.trading.foreignstock.main.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.AskPriceBinding;

import com.torlavia.trading.R;

import java.math.BigDecimal;

/** One price row of a foreign ask-price list: the price, its rate against the close and its won value; a tap hands the price on. */
public class ForeignStockOrderAskPriceItemView extends LinearLayout {

  public enum Type { BUY, SELL }

  public interface OnPriceClickListener {
    void onPriceClick(BigDecimal price);
  }

  private final AskPriceBinding binding;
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
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.stockplus_trade_view_foreign_stock_order_ask_price_item, this, true);
    setOnClickListener(v -> {
      if (itemClickListener != null && this.price > 0) {
        itemClickListener.onPriceClick(BigDecimal.valueOf(this.price));
      }
    });
  }

  public AskPriceBinding getBinding() {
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
    binding.setHidden(simple);
  }

  public void setItemClickListener(OnPriceClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }
}
