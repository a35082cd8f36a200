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

import o.ForeignStockCalculatorDialog;
import o.ForeignStockOrder;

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

  @Test
  public void dialogPadKeysEnterDecimalsAndQuotes() {
    Application app = RuntimeEnvironment.getApplication();
    ForeignStockOrder.ViewModel viewModel = new ForeignStockOrder.ViewModel();
    ForeignStockCalculatorDialog dialog = new ForeignStockCalculatorDialog(app, viewModel, BigDecimal.ZERO, 0);
    ForeignStockCalculatorEditText price = new ForeignStockCalculatorEditText(app);
    price.setType(ForeignStockCalculatorEditText.Type.PRICE);
    for (ForeignStockCalculatorKeyPadView.PadButton key : new ForeignStockCalculatorKeyPadView.PadButton[] {
        ForeignStockCalculatorKeyPadView.PadButton.ONE, ForeignStockCalculatorKeyPadView.PadButton.TWO,
        ForeignStockCalculatorKeyPadView.PadButton.DOT, ForeignStockCalculatorKeyPadView.PadButton.FIVE,
        ForeignStockCalculatorKeyPadView.PadButton.DOT, ForeignStockCalculatorKeyPadView.PadButton.SEVEN}) {
      dialog.applyPadButton(key, price);
    }
    assertEquals(0, new BigDecimal("12.57").compareTo(price.getValue()));
    dialog.applyPadButton(ForeignStockCalculatorKeyPadView.PadButton.DIVIDE_3, price);
    assertEquals(0, new BigDecimal("4.19").compareTo(price.getValue()));
    viewModel.getMessageHandler().setRecentStockData(new ForeignStockOrder.Quote(10.5, 10.75, 10.625, 9.5));
    dialog.applyPadButton(ForeignStockCalculatorKeyPadView.PadButton.RECENT_ASK, price);
    assertEquals(0, new BigDecimal("10.75").compareTo(price.getValue()));
    dialog.applyPadButton(ForeignStockCalculatorKeyPadView.PadButton.THREE, price);
    assertEquals(0, new BigDecimal("110.5").compareTo(price.getValue()));
  }
}
