package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.torlavia.trading.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import trading.AskPricePopup;

/** Order figures worked out by hand: profit after fees, column widths; the ask-price popup. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OrderFiguresTest {

    @Test
    public void profitRateAfterFeeAndTax() {
        // cost 10000 * 1.00015 = 10001.5; proceeds 11000 * (1 - 0.00315) = 10965.35;
        // (10965.35 - 10001.5) / 10001.5 * 100 = 9.6370
        assertEquals(9.6370f, PriceViewUtils.computeRate(new TradeItem(false, false), 11000, 10000), 0.001f);
        // tax exempt: proceeds 11000 * (1 - 0.00015) = 10998.35; 996.85 / 10001.5 * 100 = 9.9670
        assertEquals(9.9670f, PriceViewUtils.computeRate(new TradeItem(true, false), 11000, 10000), 0.001f);
        // two decimals, cut toward zero
        assertEquals("12.34%", PriceViewUtils.formatRate(12.3456f));
        assertEquals("-1.23%", PriceViewUtils.formatRate(-1.239f));
    }

    @Test
    public void priceRowShowsRateAndColour() {
        Application context = RuntimeEnvironment.getApplication();
        TextView price = new TextView(context);
        TextView rate = new TextView(context);
        TextView profit = new TextView(context);
        PriceViewUtils.bindPriceRow(context, 11000, 10000f, price, rate, new TradeItem(false, false), null, profit);
        assertEquals("11,000", price.getText().toString());
        assertEquals("10.00%", rate.getText().toString());
        assertEquals(context.getColor(R.color.stockplus_trade_price_color_up), rate.getCurrentTextColor());
        assertEquals("-", profit.getText().toString());

        PriceViewUtils.bindPriceRow(context, 0, 10000f, price, rate, null, null, profit);
        assertEquals("", price.getText().toString());
    }

    @Test
    public void columnWidthsScaleToTheWidest() {
        Application context = RuntimeEnvironment.getApplication();
        View a = new View(context);
        View b = new View(context);
        a.setLayoutParams(new android.view.ViewGroup.LayoutParams(1, 1));
        b.setLayoutParams(new android.view.ViewGroup.LayoutParams(1, 1));
        PriceViewUtils.applyWeights(300, new ArrayList<>(Arrays.asList(a)),
                new ArrayList<>(Arrays.asList(new PriceWeight.Entry(5))),
                new ArrayList<>(Arrays.asList(b)), new ArrayList<>(Arrays.asList(new PriceWeight.Entry(20))));
        assertEquals(75, a.getLayoutParams().width);
        assertEquals(300, b.getLayoutParams().width);
    }

    @Test
    public void askPricePopupHandsOnBuySellAndMaxBuy() {
        Application context = RuntimeEnvironment.getApplication();
        View[] clicked = new View[1];
        AskPricePopup popup = new AskPricePopup(context, v -> clicked[0] = v);
        for (int id : new int[] {R.id.askprice_trading_popup_sell_btn, R.id.askprice_trading_popup_buy_btn,
                R.id.askprice_trading_popup_max_buy_btn}) {
            View button = popup.getContentView().findViewById(id);
            button.performClick();
            assertSame(button, clicked[0]);
        }
    }

    @Test
    public void calculatorPriceLadderStepsByTheTickBelowEachPrice() {
        Application context = RuntimeEnvironment.getApplication();
        StockPriceInfo stock = new StockPriceInfo();
        stock.upperLimit = 5020;
        stock.lowerLimit = 4980;
        stock.marketCode = "1";
        long[] picked = new long[1];
        PriceLadderAdapter ladder = new PriceLadderAdapter(context, R.layout.stockplus_trade_view_calculators_price_buy,
                stock, 5000, 5000, price -> picked[0] = price);
        // 5020 -10 5010 -10 5000 -5 (tick of 4999) 4995 4990 4985 4980
        long[] expected = {5020, 5010, 5000, 4995, 4990, 4985, 4980};
        assertEquals(expected.length, ladder.getCount());
        assertEquals(2, ladder.selectedPosition);
        android.widget.FrameLayout parent = new android.widget.FrameLayout(context);
        View row = ladder.getView(0, null, parent);
        assertEquals("5,020", ((TextView) row.findViewById(R.id.view_ask_price_btn)).getText().toString());
        // (5020 - 5000) / 5000 * 100 = 0.4
        assertEquals("0.40", ((TextView) row.findViewById(R.id.view_ask_price_rate)).getText().toString());
        ladder.getView(3, row, parent).performClick();
        assertEquals(expected[3], picked[0]);

        stock.fixedTick = true; // ETF, ETN: 5 at every price
        stock.upperLimit = 10100;
        stock.lowerLimit = 10080;
        assertEquals(5, new PriceLadderAdapter(context, R.layout.stockplus_trade_view_calculators_price_sell,
                stock, 0, 10000, price -> { }).getCount());
    }

    /** The order input calculator stops in its constructor at the hidden order-type holder. */
    @Test
    public void calculatorStopsInItsConstructorAtTheHiddenOrderTypeHolder() {
        app.OrderInputParams params = new app.OrderInputParams();
        params.requestCode = 52;
        params.price = 5000;
        params.quantity = 3;
        try {
            new app.CalculatorDialog(RuntimeEnvironment.getApplication(), params);
            org.junit.Assert.fail("the order-type holder is a hidden lookup");
        } catch (IllegalStateException e) {
            org.junit.Assert.assertEquals("app.ClassResolver", e.getStackTrace()[0].getClassName());
            org.junit.Assert.assertEquals("app.CalculatorDialog.<init>", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        }
    }
}
