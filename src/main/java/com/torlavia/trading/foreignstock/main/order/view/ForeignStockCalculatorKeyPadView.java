package com.torlavia.trading.foreignstock.main.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torlavia.trading.R;

/**
 * The calculator's key pad: digit keys, a decimal point and clear, and the quick keys of the pad type
 * (a price pad offers the recent quotes and halving; a quantity pad the additions and multiples).
 * Each key carries its PadButton as its tag; a click goes to the listener with the pad type.
 */
public class ForeignStockCalculatorKeyPadView extends LinearLayout {

  public enum PadType { PRICE, QUANTITY }

  /** How a key acts on the display beyond its own action: types a digit, starts decimals, or resets them. */
  public enum Type { NONE, ITEM, DECIMAL, CLEAR_DECIMAL }

  public enum PadButton {
    ONE("1", Type.ITEM, "1"), TWO("2", Type.ITEM, "2"), THREE("3", Type.ITEM, "3"),
    FOUR("4", Type.ITEM, "4"), FIVE("5", Type.ITEM, "5"), SIX("6", Type.ITEM, "6"),
    SEVEN("7", Type.ITEM, "7"), EIGHT("8", Type.ITEM, "8"), NINE("9", Type.ITEM, "9"),
    DOUBLE_ZERO("00", Type.ITEM, "00"), ZERO_DIGIT("0", Type.ITEM, "0"), DOT(".", Type.DECIMAL, ""),
    ZERO("0↺", Type.CLEAR_DECIMAL, ""), CLEAR("C", Type.CLEAR_DECIMAL, ""),
    RECENT_BID("Bid", Type.CLEAR_DECIMAL, ""), RECENT_ASK("Ask", Type.CLEAR_DECIMAL, ""),
    RECENT_LAST("Last", Type.CLEAR_DECIMAL, ""), RECENT_CLOSE("Close", Type.CLEAR_DECIMAL, ""),
    DIVIDE_2("÷2", Type.NONE, ""), DIVIDE_3("÷3", Type.NONE, ""),
    ADD_1("+1", Type.NONE, ""), ADD_10("+10", Type.NONE, ""), ADD_100("+100", Type.NONE, ""),
    ADD_1000("+1000", Type.NONE, ""), ADD_10000("+10000", Type.NONE, ""),
    MULTIPLY_100("×100", Type.NONE, ""), MULTIPLY_1000("×1000", Type.NONE, ""),
    MULTIPLY_10000("×10000", Type.NONE, "");

    public final String label;
    public final Type type;
    /** The digits a digit key types. */
    public final String item;

    PadButton(String label, Type type, String item) {
      this.label = label;
      this.type = type;
      this.item = item;
    }
  }

  private static final PadButton[][] DIGIT_ROWS = {
      {PadButton.SEVEN, PadButton.EIGHT, PadButton.NINE},
      {PadButton.FOUR, PadButton.FIVE, PadButton.SIX},
      {PadButton.ONE, PadButton.TWO, PadButton.THREE},
  };

  public interface ActionListener {
    default void onPadClick(PadType padType, PadButton padButton) {
      onPadButtonClick(padType, padButton);
    }

    default void onPadButtonClick(PadType padType, PadButton padButton) {
    }
  }

  PadType padType;
  ActionListener listener;
  private final LinearLayout rows;

  public ForeignStockCalculatorKeyPadView(Context context) {
    this(context, null);
  }

  public ForeignStockCalculatorKeyPadView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    LayoutInflater.from(context).inflate(R.layout.stockplus_trade_view_foreign_stock_calculator_key_pad, this, true);
    rows = findViewById(R.id.key_pad_rows);
  }

  public PadType getPadType() {
    return padType;
  }

  /** Lays out the keys of the pad type. */
  public void setPadType(PadType padType) {
    this.padType = padType;
    rows.removeAllViews();
    boolean price = padType == PadType.PRICE;
    addRow(price
        ? new PadButton[] {PadButton.RECENT_BID, PadButton.RECENT_ASK, PadButton.RECENT_LAST, PadButton.RECENT_CLOSE}
        : new PadButton[] {PadButton.ADD_1, PadButton.ADD_10, PadButton.ADD_100, PadButton.ADD_1000, PadButton.ADD_10000});
    for (PadButton[] row : DIGIT_ROWS) {
      addRow(row);
    }
    addRow(price
        ? new PadButton[] {PadButton.DOT, PadButton.ZERO_DIGIT, PadButton.CLEAR}
        : new PadButton[] {PadButton.DOUBLE_ZERO, PadButton.ZERO_DIGIT, PadButton.CLEAR});
    addRow(price
        ? new PadButton[] {PadButton.DIVIDE_2, PadButton.DIVIDE_3, PadButton.ZERO}
        : new PadButton[] {PadButton.MULTIPLY_100, PadButton.MULTIPLY_1000, PadButton.MULTIPLY_10000});
  }

  private void addRow(PadButton[] buttons) {
    LinearLayout row = new LinearLayout(getContext());
    OnClickListener clicks = new ForeignStockCalculatorKeyPadViewPadClickListener(this);
    for (PadButton padButton : buttons) {
      Button key = new Button(getContext());
      key.setText(padButton.label);
      key.setTag(padButton);
      key.setOnClickListener(clicks);
      row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }
    rows.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public ActionListener getListener() {
    return listener;
  }

  public void setActionListener(ActionListener listener) {
    this.listener = listener;
  }
}
