package order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.torlavia.trading.manager.ForeignStockOrder;
import com.torlavia.trading.manager.SecurityFirmManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Foreign-stock jobs: the order popup's gate (the four order kinds need an active firm whose account has applied); the terms page; the foreign-stock settings' clicks; a data-list click picks its item. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ForeignStockJobsTest {

    private final List<String> heard = new ArrayList<>();
    private final OrderPopup.OrderPopupListener listener = new OrderPopup.OrderPopupListener() {
        @Override
        public void onConfirm(OrderSaveEntity data) {
            heard.add("confirm " + data.symbol);
        }

        @Override
        public void onCancel(OrderSaveEntity data) {
            heard.add("cancel " + data.symbol);
        }
    };

    private OrderViewModel viewModel(boolean enabled, SecurityFirmManager.ForeignStockAccount account) {
        SecurityFirmManager manager = new SecurityFirmManager();
        SecurityFirmManager.SecurityFirm firm = new SecurityFirmManager.SecurityFirm("01", "firm",
                SecurityFirmManager.TradePasswordType.ACCOUNT, null, null, null);
        firm.enabled = enabled;
        firm.foreignStock = account;
        manager.setCurrentFirm(firm);
        return new OrderViewModel(manager, new OrderViewModel.SessionHolder(null), new OrderViewModel.LoginHolder(null), null,
                new io.reactivex.disposables.CompositeDisposable());
    }

    @Test
    public void orderKindsAreGatedByFirmAndApplication() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OrderRequestData buy = new OrderRequestData("AAPL", ForeignStockOrder.BUY, new BigDecimal("187.25"), 3);

        OrderPopup.Companion.showOrderPopup(viewModel(false, new SecurityFirmManager.ForeignStockAccount(true)), activity, buy, listener);
        assertNull(ShadowDialog.getLatestDialog());

        OrderPopup.Companion.showOrderPopup(viewModel(true, new SecurityFirmManager.ForeignStockAccount(true)), activity, buy, listener);
        AlertDialog save = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(save instanceof OrderSaveDialog);
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("[confirm AAPL]", heard.toString());

        OrderPopup.Companion.showOrderPopup(viewModel(true, new SecurityFirmManager.ForeignStockAccount(false)), activity, buy, listener);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof showOrderConfirm);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TradingApplyActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("foreign_stock", started.getStringExtra(TradingApplyActivity.extraKey()));

        OrderRequestData reserve = new OrderRequestData("TSLA", ForeignStockOrder.RESERVE, BigDecimal.ONE, 1);
        OrderPopup.Companion.showOrderPopup(viewModel(false, null), activity, reserve, listener);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("[confirm AAPL, cancel TSLA]", heard.toString());
    }

    @Test
    public void unknownApplicationStopsAtTheHiddenSession() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            OrderPopup.Companion.showOrderPopup(viewModel(true, null), activity,
                    new OrderRequestData("AAPL", ForeignStockOrder.SELL, BigDecimal.ONE, 1), listener);
            fail();
        } catch (IllegalStateException expected) {
            // The popup asks the hidden session holder for the session before it asks for the status.
            assertEquals("o.ClassResolver", expected.getStackTrace()[0].getClassName());
            assertEquals(OrderViewModel.SessionHolder.class.getName(), expected.getStackTrace()[3].getClassName());
            assertEquals(OrderPopup.Companion.class.getName() + ".showOrderPopup", expected.getStackTrace()[4].getClassName() + "." + expected.getStackTrace()[4].getMethodName());
        }
    }

    @Test
    public void termsPageShowsItsLayoutThenStopsAtTheHiddenTitle() {
        try {
            Robolectric.buildActivity(app.AgreementNoticeActivity.class).setup();
            fail();
        } catch (ArrayIndexOutOfBoundsException expected) {
            // The title is decoded from an empty table (hidden); the layout was set before it.
            assertEquals("app.AgreementNoticeActivity.unscramble", expected.getStackTrace()[0].getClassName() + "." + expected.getStackTrace()[0].getMethodName());
            assertEquals("app.AgreementNoticeActivity.setActionBar", expected.getStackTrace()[1].getClassName() + "." + expected.getStackTrace()[1].getMethodName());
        }
    }

    @Test
    public void settingsRowsSetSwitchesAndHandOnDetailKeys() {
        o.ContentHandler.ContentViewModel model = new o.ContentHandler.ContentViewModel(RuntimeEnvironment.getApplication());
        io.reactivex.observers.TestObserver<String> keys = model.getKeyEvents().test();
        app.ItemClicks.Listener rows = model.getClickHandler();
        android.widget.CheckBox box = new android.widget.CheckBox(RuntimeEnvironment.getApplication());
        box.setChecked(true);
        rows.onItemClick(box, "holdstock");
        rows.onItemClick(box, "inputUsaFees");
        assertTrue(model.getSettings().getHoldStockEnabled());
        assertTrue(!model.getSettings().getPushEnabled());
        keys.assertValues("inputUsaFees");
    }

    @Test
    public void dataListClickPicksTheItemInTheOrderViewModel() {
        o.ForeignStockOrder.ViewModel model = new o.ForeignStockOrder.ViewModel();
        o.DataItem item = new o.DataItem() {
        };
        o.CancelListener listener = new o.CancelListener(model);
        listener.onDataEmpty(item);
        assertNull(model.getSelectedItem().getValue());
        listener.onItemClick(item);
        assertSame(item, model.getSelectedItem().getValue());
    }
}
