package com.torlavia.trading.foreignstock.main.order.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ViewGroup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForeignStockCalculatorViewsTest {

  @Test
  public void digitsAndTicksChangeThePrice() {
    ForeignStockCalculatorEditText price = new ForeignStockCalculatorEditText(RuntimeEnvironment.getApplication());
    price.setType(ForeignStockCalculatorEditText.Type.PRICE);
    final List<Boolean> heard = new ArrayList<>();
    price.setActionListener((editText, plus) -> heard.add(plus));

    price.appendItem("1");
    price.setDecimalState(1);
    price.appendItem("05");
    assertEquals(0, new BigDecimal("1.05").compareTo(price.getValue()));
    assertEquals("1.05", price.getBinding().edittext.getText().toString());

    price.getBinding().plusButton.performClick();
    assertEquals(0, new BigDecimal("1.06").compareTo(price.getValue()));
    price.setValue(BigDecimal.ONE);
    price.getBinding().minusButton.performClick();
    assertEquals(0, new BigDecimal("0.9999").compareTo(price.getValue()));
    price.setValue(new BigDecimal("0.00005"));
    price.getBinding().minusButton.performClick();
    assertEquals(0, BigDecimal.ZERO.compareTo(price.getValue()));
    assertEquals("[true, false, false]", heard.toString());
  }

  @Test
  public void keyPadReportsItsKeysWithThePadType() {
    ForeignStockCalculatorKeyPadView pad = new ForeignStockCalculatorKeyPadView(RuntimeEnvironment.getApplication());
    final List<String> heard = new ArrayList<>();
    pad.setActionListener(new ForeignStockCalculatorKeyPadView.ActionListener() {
      @Override
      public void onPadButtonClick(ForeignStockCalculatorKeyPadView.PadType padType,
                                   ForeignStockCalculatorKeyPadView.PadButton padButton) {
        heard.add(padType + " " + padButton);
      }
    });
    pad.setPadType(ForeignStockCalculatorKeyPadView.PadType.QUANTITY);
    ViewGroup rows = (ViewGroup) pad.getChildAt(0);
    ((ViewGroup) rows.getChildAt(0)).getChildAt(4).performClick();
    ((ViewGroup) rows.getChildAt(1)).getChildAt(0).performClick();
    assertEquals("[QUANTITY ADD_10000, QUANTITY SEVEN]", heard.toString());
  }
}
