package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.RadioButton;

import com.torlavia.trading.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import o.BalanceDisplay;
import o.BalanceSettingsDialog;

/** The trading hub: a packet stops at the hidden packet names; an error dialog reloads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TradingHubTest {

    @Test
    public void packetStopsAtHiddenName() throws Exception {
        TradingActivity hub = Robolectric.buildActivity(TradingActivity.class).create().get();
        try {
            hub.onPacketReceived("notice", new Object());
            throw new AssertionError("the packet names are hidden");
        } catch (IllegalStateException e) {
            assertEquals("app.TradingActivity.decodeString", e.getStackTrace()[0].getClassName() + "." + e.getStackTrace()[0].getMethodName());
            assertEquals("app.TradingActivity.onPacketReceived", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        }
    }

    @Test
    public void errorDialogConfirmReloadsTheScreen() {
        TradingActivity hub = Robolectric.buildActivity(TradingActivity.class).create().get();
        new MessageDialogConsumer(hub).accept("order refused");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("order refused", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the screen is made again; it stops when it resumes, at the hidden firm lookup
        try {
            shadowOf(Looper.getMainLooper()).idle();
            throw new AssertionError("the screen was not made again");
        } catch (IllegalStateException e) {
            assertEquals("app.ClassResolver", e.getStackTrace()[0].getClassName());
            assertEquals("app.TradeActivity.onResume", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        }
    }

    /** The update worker (the one onResume starts) is the version check: it stops at the hidden app type. */
    @Test
    public void updateWorkerStopsAtTheHiddenAppType() throws Exception {
        TradingActivity hub = Robolectric.buildActivity(TradingActivity.class).create().get();
        List<Throwable> thrown = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            TradeActivity.retryVersionCheck(hub);
            Thread worker = hub.workerThread;
            TradeActivity.retryVersionCheck(hub);
            assertTrue(worker == hub.workerThread);
            worker.join();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertEquals(1, thrown.size());
        assertTrue(thrown.get(0) instanceof ArrayIndexOutOfBoundsException);
        assertEquals("o.TradeUpdateRunnable.decodeName", thrown.get(0).getStackTrace()[0].getClassName() + "." + thrown.get(0).getStackTrace()[0].getMethodName());
        assertEquals("o.TradeUpdateRunnable.run", thrown.get(0).getStackTrace()[1].getClassName() + "." + thrown.get(0).getStackTrace()[1].getMethodName());
    }

    /** The balance settings popup: the mapper gives its layout the fee/exchange binding; the checked buttons set the modes. */
    @Test
    public void balanceSettingsTakeTheModesFromTheCheckedButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BalanceDisplay.ViewState settings = new BalanceDisplay.ViewState();
        settings.setExchangeRateMode(1);
        BalanceSettingsDialog dialog = new BalanceSettingsDialog(activity, settings, null);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) dialog.findViewById(R.id.exchage_rate_1)).isChecked());
        dialog.findViewById(R.id.exchage_rate_0).performClick();
        dialog.findViewById(R.id.fees_1).performClick();
        assertEquals(0, settings.getExchangeRateMode());
        assertEquals(1, settings.getFeeMode());
    }

    /** The order-info strip: the mapper gives its layout the first commit's binding, which shows the ordered stock. */
    @Test
    public void orderInfoStripShowsTheOrderedStock() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OrderInfoBaseBinding binding = (OrderInfoBaseBinding) androidx.databinding.DataBindingUtil.inflate(
                android.view.LayoutInflater.from(activity), R.layout.stockplus_trade_view_foreign_stock_order_info, null, false);
        fcl.garnetec.R.StockOrderItem item = new fcl.garnetec.R.StockOrderItem();
        item.stock = new o.StockInfo();
        item.stock.name = "Apple";
        item.recentStock = new RecentStock();
        item.recentStock.code = "AAPL";
        item.recentStock.price = 189_000_000L;
        item.setBuySide(true);
        binding.setStockOrderItem(item);
        binding.executePendingBindings();
        android.view.ViewGroup root = (android.view.ViewGroup) binding.getRoot();
        android.view.ViewGroup top = (android.view.ViewGroup) root.getChildAt(0);
        android.view.ViewGroup bottom = (android.view.ViewGroup) root.getChildAt(1);
        assertEquals("Apple", ((android.widget.TextView) top.getChildAt(0)).getText().toString());
        assertEquals("AAPL", ((android.widget.TextView) top.getChildAt(1)).getText().toString());
        assertEquals("189", ((android.widget.TextView) bottom.getChildAt(0)).getText().toString());
        // a buy order hides the sell side's icon and sign
        assertEquals(android.view.View.GONE, bottom.getChildAt(1).getVisibility());
    }

    /** The foreign-stock main screen's stock header: the app's mapper binds its layout, an item fills it. */
    @Test
    public void stockHeaderShowsItsItem() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        StockInfoBinding binding = (StockInfoBinding) androidx.databinding.DataBindingUtil.inflate(
                android.view.LayoutInflater.from(activity),
                com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_main_stock_info, null, false);
        StockInfoItem item = new StockInfoItem();
        item.stock = new StockItem("AAPL", "Apple");
        item.price = "189.50";
        item.change = "1.20";
        item.changeRate = "0.64%";
        item.colorRes = com.torlavia.trading.R.color.stockplus_trade_price_color_up;
        binding.setItem(item);
        binding.executePendingBindings();

        assertEquals("189.50", binding.priceText.getText().toString());
        assertEquals("AAPL", binding.codeText.getText().toString());
        assertEquals("", binding.marketText.getText().toString());
        int up = activity.getColor(com.torlavia.trading.R.color.stockplus_trade_price_color_up);
        assertEquals(up, binding.priceText.getCurrentTextColor());
        assertEquals(up, binding.changeRateText.getCurrentTextColor());
        assertEquals(android.view.View.GONE, binding.detailLayout.getVisibility());

        item.detail = "VI";
        binding.setItem(item);
        binding.executePendingBindings();
        assertEquals(android.view.View.VISIBLE, binding.detailLayout.getVisibility());
        assertEquals("VI", binding.detailText.getText().toString());
    }

    /** The main trading screen, started by its intent, stops as it resumes at the hidden firm lookup. */
    @Test
    public void tradingMainScreenStopsWhenItResumes() {
        try {
            Robolectric.buildActivity(TradingMainActivity.class).setup();
            throw new AssertionError("the firm lookup is hidden");
        } catch (IllegalStateException e) {
            assertEquals("app.ClassResolver", e.getStackTrace()[0].getClassName());
            assertEquals("app.TradeActivity.onResume", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        }
    }

    /** The trade screen pauses as usual after it has started and resumed (its resume stops at the hidden firm lookup). */
    @Test
    public void tradeScreenPausesAfterItsResume() {
        org.robolectric.android.controller.ActivityController<TradeActivity> screen =
                Robolectric.buildActivity(TradeActivity.class).create().start();
        try {
            screen.resume();
            throw new AssertionError("the firm lookup is hidden");
        } catch (IllegalStateException e) {
            assertEquals("app.TradeActivity.onResume", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        }
        screen.pause();
    }

    /** The security prompt screen, started by its intent, stops as it resumes at the hidden firm lookup. */
    @Test
    public void securityPromptStopsWhenItResumes() {
        try {
            Robolectric.buildActivity(ui.SecurityPromptActivity.class).setup();
            throw new AssertionError("the firm lookup is hidden");
        } catch (IllegalStateException e) {
            assertEquals("app.ClassResolver", e.getStackTrace()[0].getClassName());
            assertEquals("app.TradeActivity.onResume", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        }
    }

    /** The firm-account link screen (registered, empty: its content is not in the tree); its confirm stops at the hidden secure-data class. */
    @Test
    public void firmLinkConfirmStopsAtTheHiddenSecureDataClass() {
        SecurityFirmActivity screen = Robolectric.buildActivity(SecurityFirmActivity.class).setup().get();
        try {
            new SecurityFirmActivity$4(screen).onConfirm();
            throw new AssertionError("the secure-data class is hidden");
        } catch (IllegalStateException e) {
            assertEquals("app.ClassResolver", e.getStackTrace()[0].getClassName());
            assertEquals("app.SecurityFirmActivity$4.onConfirm", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        }
    }
}
