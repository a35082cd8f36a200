package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import common.TradeWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** The firm-service pages and their script bridges, called as the pages call them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebBridgesTest {

    private static WebView show(FragmentActivity activity, Fragment page) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.getView().findViewById(com.torlavia.trading.R.id.webview);
    }

    @Test
    public void joinAndLeavePagesHandTheirActionToTheSession() {
        // their addresses come from the service screen, which stops at a hidden string before it sets them
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        ShadowWebView join = shadowOf(show(activity, new TradeWebViewFragment()));
        ShadowWebView leave = shadowOf(show(activity, new WebFragment()));
        JsBridge joinBridge = (JsBridge) join.getJavascriptInterface("__StockPlusTradeV2__");
        JsBridge leaveBridge = (JsBridge) leave.getJavascriptInterface("__StockPlusTradeV2__");
        // Each page answers only its own action; the other passes quietly.
        joinBridge.onAction("leave_service", "{}");
        leaveBridge.onAction("join_service", "{}");
        assertStopsAtTheSessionLookup(joinBridge, "join_service", "common.ClassLoaderHelper", "common.TradeWebViewFragment$1.onAction");
        assertStopsAtTheSessionLookup(leaveBridge, "leave_service", "o.ClassRegistry", "o.WebFragment$1.onAction");
    }

    @Test
    public void inquiryPageTablesEachRecordBesideItsDetail() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ServiceInquiryFragment page = new ServiceInquiryFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ServiceInquiryFragment.getAdapter(page).addItems(java.util.Arrays.asList("A", "B"), java.util.Arrays.asList("a"));

        TableView table = page.getView().findViewById(com.torlavia.trading.R.id.fragment_service_table);
        android.view.ViewGroup rows = (android.view.ViewGroup) ((android.view.ViewGroup) table.getChildAt(0)).getChildAt(0);
        assertEquals(3, rows.getChildCount());
        android.view.ViewGroup second = (android.view.ViewGroup) rows.getChildAt(2);
        assertEquals("2", ((android.widget.TextView) second.getChildAt(0)).getText().toString());
        assertEquals("B", ((android.widget.TextView) second.getChildAt(1)).getText().toString());
        // B has no detail: its cell stays empty.
        assertEquals("", ((android.widget.TextView) second.getChildAt(2)).getText().toString());
    }

    private static void assertStopsAtTheSessionLookup(JsBridge bridge, String action, String lookup, String caller) {
        try {
            bridge.onAction(action, "{}");
            fail(action + " should reach the session lookup");
        } catch (IllegalStateException expected) {
            assertEquals(lookup, expected.getStackTrace()[0].getClassName());
            assertEquals(caller, expected.getStackTrace()[1].getClassName() + "." + expected.getStackTrace()[1].getMethodName());
        }
    }

    @Test
    public void pageLinksOpenOutsideTheApp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebView view = show(activity, new WebFragment());
        WebViewClient client = shadowOf(view).getWebViewClient();

        String[] links = {"intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end",
                "market://details?id=com.example.app", "https://127.0.0.1/terms.html"};
        for (String link : links) {
            assertTrue(client.shouldOverrideUrlLoading(view, link));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(Uri.parse(link), started.getData());
        }
    }

    /** A link with a scheme no installed app opens is kept from the page, and the app goes on. */
    @Test
    public void aLinkNoAppOpensIsDroppedWithoutACrash() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebView view = show(activity, new WebFragment());
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "zxing://scan"));
    }

    @Test
    public void pageTitleShowsInTheActionBarWithNoMenuWhenThePageGivesNone() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        new TitleRunnable("Notice", activity, activity.getSupportActionBar(), null).run();
        assertEquals("Notice", activity.getSupportActionBar().getTitle());
        assertTrue(activity.getSupportActionBar().isShowing());
        assertNull(shadowOf(activity).getOptionsMenu().findItem(1));
    }
}
