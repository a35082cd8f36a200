package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.torlavia.trading.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Stock search from the main app: the version check of the installed main app is a hidden lookup. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StockSearchTest {

    @Test
    public void searchStopsAtTheHiddenVersionCheckAndAsksForAnUpdate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        SearchLauncher.start(activity, null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog);
        assertTrue(dialog.isShowing());
        assertEquals("메인앱 업데이트 해주세요.",
                ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    public static class QuoteScreen extends StockActivity {
        final java.util.List<String> heard = new java.util.ArrayList<>();

        @Override
        protected void connect() {
            setTradeSubscribed(true);
            subscribe("005930", com.torlavia.android.stock.model.StockplusTradeGBoard.DEFAULT);
            resubscribe();
        }

        @Override
        public void handleTradeData(com.torlavia.android.stock.model.StockplusTradeTradeData data) {
            heard.add(data.code);
        }
    }

    /** Realtime screen: its trade subscription reaches the manager, then the session lookup is hidden; only its own code is handed on. */
    @Test
    public void quoteScreenSubscribesStopsAtTheSessionLookupAndHearsOnlyItsCode() throws Exception {
        ServiceLocator.instance = new ServiceLocator();
        com.torlavia.android.stock.manager.StockMarketDataManager manager =
                new com.torlavia.android.stock.manager.StockMarketDataManager(new StockMarketDataProvider());
        ServiceLocator.instance.services.put(com.torlavia.android.stock.manager.StockMarketDataManager.class, manager);
        org.robolectric.android.controller.ActivityController<QuoteScreen> controller = Robolectric.buildActivity(QuoteScreen.class);
        try {
            controller.create();
            org.junit.Assert.fail("the session lookup is hidden");
        } catch (IllegalStateException e) {
            assertEquals("o.ClassResolver", e.getStackTrace()[0].getClassName());
            assertEquals("o.StockActivity.resubscribe", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        }
        assertEquals(java.util.Collections.singletonList("005930"), manager.tradeSubscriptions.get(0).codes);

        QuoteScreen screen = controller.get();
        for (String code : new String[]{"000660", "005930"}) {
            screen.onEventMainThread(new com.torlavia.android.stock.manager.StockMarketDataManager.ManagerDidReceiveTradeDataEvent(
                    new com.torlavia.android.stock.model.StockplusTradeTradeData(new org.json.JSONObject().put("code", code))));
        }
        assertEquals(java.util.Collections.singletonList("005930"), screen.heard);
    }
}
