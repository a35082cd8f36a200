package com.torlavia.trading.foreignstock.main.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlavia.trading.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * The calculator's price or quantity display between a minus and a plus button. The key pad types
 * digits into it: with decimalState 0 a digit goes to the whole part, with decimalState n to the n-th
 * decimal place. A price steps by the quote tick (0.01 from 1 up, 0.0001 below 1); a quantity by 1.
 */
public class ForeignStockCalculatorEditText extends LinearLayout {

  public enum Type { PRICE, QUANTITY }

  public interface ActionListener {
    void onAction(ForeignStockCalculatorEditText editText, boolean plus);

    /** A minus (false) or plus (true) click changed the value. */
    default void onValueChanged(ForeignStockCalculatorEditText editText, boolean plus) {
      onAction(editText, plus);
    }
  }

  /** The display's inner views. */
  public static class Views {
    public final View minusButton;
    public final View plusButton;
    public final TextView edittext;

    Views(View root) {
      minusButton = root.findViewById(R.id.minus_button);
      plusButton = root.findViewById(R.id.plus_button);
      edittext = root.findViewById(R.id.edittext);
    }
  }

  private static final BigDecimal ONE_CENT = new BigDecimal("0.01");
  private static final BigDecimal SUB_PENNY = new BigDecimal("0.0001");

  final Views binding;
  ActionListener listener;
  private Type type = Type.QUANTITY;
  private BigDecimal value = BigDecimal.ZERO;
  private int decimalState;

  public ForeignStockCalculatorEditText(Context context) {
    this(context, null);
  }

  public ForeignStockCalculatorEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.stockplus_trade_view_foreign_stock_calculator_edit_text, this, true);
    binding = new Views(this);
    OnClickListener clicks = new ForeignStockCalculatorEditTextListener(this);
    binding.minusButton.setOnClickListener(clicks);
    binding.plusButton.setOnClickListener(clicks);
    setValue(BigDecimal.ZERO);
  }

  public Views getBinding() {
    return binding;
  }

  public ActionListener getActionListener() {
    return listener;
  }

  public void setActionListener(ActionListener listener) {
    this.listener = listener;
  }

  public Type getType() {
    return type;
  }

  public void setType(Type type) {
    this.type = type;
    setValue(value);
  }

  public BigDecimal getValue() {
    return value;
  }

  public BigDecimal currentValue() {
    return value;
  }

  public void setValue(BigDecimal value) {
    this.value = value;
    binding.edittext.setText(format(value, type == Type.PRICE));
  }

  public int getDecimalState() {
    return decimalState;
  }

  public void setDecimalState(int decimalState) {
    this.decimalState = decimalState;
  }

  public void clear() {
    decimalState = 0;
    setValue(BigDecimal.ZERO);
  }

  /** Types one digit key ("0"–"9", or "00") at the current place. */
  public void appendItem(String item) {
    BigDecimal next = value;
    for (int i = 0; i < item.length(); i++) {
      int digit = item.charAt(i) - '0';
      if (decimalState == 0) {
        next = next.multiply(BigDecimal.TEN).add(BigDecimal.valueOf(digit));
      } else {
        next = next.add(BigDecimal.valueOf(digit).movePointLeft(decimalState));
        decimalState++;
      }
    }
    setValue(next);
  }

  public BigDecimal getIncrementChangeValue() {
    return stepUp(type == Type.PRICE, value);
  }

  public BigDecimal getDecrementChangeValue() {
    return stepDown(type == Type.PRICE, value);
  }

  /** The step up from the value: a price's tick is 0.01 from 1 up and 0.0001 below 1. */
  static BigDecimal stepUp(boolean price, BigDecimal value) {
    if (!price) {
      return BigDecimal.ONE;
    }
    return value.compareTo(BigDecimal.ONE) >= 0 ? ONE_CENT : SUB_PENNY;
  }

  /** The step down from the value: 0.01 above 1, so that 1.00 steps down to 0.9999. */
  static BigDecimal stepDown(boolean price, BigDecimal value) {
    if (!price) {
      return BigDecimal.ONE;
    }
    return value.compareTo(BigDecimal.ONE) > 0 ? ONE_CENT : SUB_PENNY;
  }

  static String format(BigDecimal value, boolean price) {
    return new DecimalFormat(price ? "#,##0.00##" : "#,##0").format(value);
  }

  /** The value of the shown text, grouping commas dropped; 0 for an empty field. */
  static BigDecimal parse(String text) {
    String plain = text.replace(",", "").trim();
    return plain.isEmpty() ? BigDecimal.ZERO : new BigDecimal(plain);
  }
}
