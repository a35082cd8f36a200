package com.torlavia.trading.foreignstock.main.order.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import o.ForeignStockCalculatorDialog;
import o.ForeignStockOrder;
import o.SimpleQuantityCalculatorDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForeignStockCalculatorViewsTest {

  @Test
  public void dialogPadKeysEnterDecimalsAndQuotes() {
    Application app = RuntimeEnvironment.getApplication();
    ForeignStockOrder.ViewModel viewModel = new ForeignStockOrder.ViewModel();
    ForeignStockCalculatorDialog dialog = new ForeignStockCalculatorDialog(app, viewModel, BigDecimal.ZERO, 0);
    dialog.show();
    ForeignStockCalculatorEditText price = dialog.findViewById(com.torlavia.trading.R.id.popup_calculator_edit_text);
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

  @Test
  public void dialogQuoteKeyTakesTheQuotedPrice() {
    ForeignStockOrder.ViewModel viewModel = new ForeignStockOrder.ViewModel();
    ForeignStockCalculatorDialog dialog = new ForeignStockCalculatorDialog(RuntimeEnvironment.getApplication(), viewModel, BigDecimal.ZERO, 0);
    dialog.show();
    ForeignStockCalculatorEditText price = dialog.findViewById(com.torlavia.trading.R.id.popup_calculator_edit_text);
    viewModel.getMessageHandler().setRecentStockData(new ForeignStockOrder.Quote(10.1, 10.2, 10.15, 9.9));
    dialog.applyPadButton(ForeignStockCalculatorKeyPadView.PadButton.RECENT_BID, price);
    assertEquals(0, new BigDecimal("10.1").compareTo(price.getValue()));
  }

  @Test
  public void quantityDialogConfirmsTheMaximumWhenTheEntryExceedsIt() {
    SimpleQuantityCalculatorDialog dialog = new SimpleQuantityCalculatorDialog(RuntimeEnvironment.getApplication(),
        new ForeignStockOrder.ViewModel(), BigDecimal.ZERO, 1000);
    Integer[] confirmed = new Integer[1];
    dialog.setListener((d, price, quantity) -> confirmed[0] = quantity);
    dialog.show();
    dialog.getWindow().getDecorView().findViewWithTag(ForeignStockCalculatorKeyPadView.PadButton.MULTIPLY_10000).performClick();
    dialog.findViewById(com.torlavia.trading.R.id.popup_ok).performClick();
    assertEquals(Integer.valueOf(9999999), confirmed[0]);
  }
}
