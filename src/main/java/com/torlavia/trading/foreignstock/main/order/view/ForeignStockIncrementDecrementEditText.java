package com.torlavia.trading.foreignstock.main.order.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.torlavia.trading.R;
import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Page;

import io.reactivex.subjects.Subject;

import java.math.BigDecimal;

/**
 * A price or quantity field between a minus and a plus button. A price steps by the quote tick (0.01
 * from 1 up, 0.0001 below 1); a quantity by 1. Clicks are tracked through the screen's view model.
 */
public class ForeignStockIncrementDecrementEditText extends LinearLayout {

  public enum Type { PRICE, QUANTITY }

  /** Where the field's clicks are logged: the page and category of the screen. */
  public static class TrackingInfo {
    public final Page page;
    public final Category category;

    public TrackingInfo(Page page, Category category) {
      this.page = page;
      this.category = category;
    }
  }

  /** The view model of the screen the field is on, which hears of its clicks and values. */
  public interface Tracker {
    TrackingInfo getTrackingInfo();

    void sendInAppEvent(BigDecimal value, Type type);

    Subject<Type> getEditTextClicks();
  }

  /** The field's inner views. */
  public static class Views {
    public final View minusButton;
    public final View plusButton;
    public final EditText edittext;

    Views(View root) {
      minusButton = root.findViewById(R.id.minus_button);
      plusButton = root.findViewById(R.id.plus_button);
      edittext = root.findViewById(R.id.edittext);
    }
  }

  final Views binding;
  Tracker tracker;
  private Type type = Type.QUANTITY;

  public ForeignStockIncrementDecrementEditText(Context context) {
    this(context, null);
  }

  public ForeignStockIncrementDecrementEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.stockplus_trade_view_foreign_stock_increment_decrement_edittext, this, true);
    binding = new Views(this);
    OnClickListener listener = new ForeignStockIncrementDecrementEditTextClickListener(this);
    binding.minusButton.setOnClickListener(listener);
    binding.plusButton.setOnClickListener(listener);
    binding.edittext.setOnClickListener(listener);
    setType(Type.QUANTITY);
  }

  public void setViewModel(Tracker viewModel) {
    this.tracker = viewModel;
  }

  public Tracker getTracker() {
    return tracker;
  }

  public Views getBinding() {
    return binding;
  }

  public Type getType() {
    return type;
  }

  public void setType(Type type) {
    this.type = type;
    binding.edittext.setInputType(type == Type.PRICE
        ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
  }

  public BigDecimal getValue() {
    return ForeignStockCalculatorEditText.parse(binding.edittext.getText().toString());
  }

  public void setValue(BigDecimal value) {
    binding.edittext.setText(ForeignStockCalculatorEditText.format(value, type == Type.PRICE));
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    binding.minusButton.setEnabled(enabled);
    binding.plusButton.setEnabled(enabled);
    binding.edittext.setEnabled(enabled);
  }

  public BigDecimal getIncrementChangeValue() {
    return ForeignStockCalculatorEditText.stepUp(type == Type.PRICE, getValue());
  }

  public BigDecimal getDecrementChangeValue() {
    return ForeignStockCalculatorEditText.stepDown(type == Type.PRICE, getValue());
  }
}
