package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.BannerImageView;
import app.CommonMenuAdapter;
import app.FingerprintNoticeActivity;
import app.ImageNoticeActivity;
import app.LaunchActivity;
import app.MainActivity;
import app.MessageActivity;
import com.torlavia.trading.R;
import com.torlavia.trading.main.menupopup.CommonMenuPopup;
import com.torlavia.trading.scheme.SchemeRedirectActivity;
import com.torlavia.trading.scheme.StockPlusTradeSchemeRedirectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Part A's scheme links, common menu, tooltips and notice screens (none rests on ChartApplication). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppShellJobsTest {

    @Test
    public void schemeRedirectClosesOnNoOrUnknownLinkAndStopsAtTheHiddenScheme() {
        SchemeRedirectActivity empty = Robolectric.buildActivity(SchemeRedirectActivity.class, new Intent()).setup().get();
        assertTrue(empty.isFinishing());
        Intent unknown = new Intent(Intent.ACTION_VIEW, Uri.parse("trade://unknown?code=005930"));
        StockPlusTradeSchemeRedirectActivity other =
                Robolectric.buildActivity(StockPlusTradeSchemeRedirectActivity.class, unknown).setup().get();
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
        try {
            Robolectric.buildActivity(SchemeRedirectActivity.class, unknown).setup();
            fail("the hidden scheme was decoded");
        } catch (ArrayIndexOutOfBoundsException expected) {
            // its key array is empty here
        }
    }

    @Test
    public void commonMenuListsItsItemsByTitle() {
        Context context = RuntimeEnvironment.getApplication();
        CommonMenuAdapter adapter = new CommonMenuAdapter(context);
        adapter.items.add(CommonMenuPopup.MenuItem.of(CommonMenuPopup.CommonMunuItemType.OPEN_ACTIVITY, "Settings", "", null));
        adapter.items.add(CommonMenuPopup.MenuItem.of(CommonMenuPopup.CommonMunuItemType.RUN_WITH_CONTEXT, "Notices", "", null));
        View row = adapter.getView(1, null, new FrameLayout(context));
        assertEquals(2, adapter.getCount());
        assertEquals("Notices", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void noticeScreensAndTrackerStopAtTheirHiddenNames() {
        try {
            Robolectric.buildActivity(FingerprintNoticeActivity.class, new Intent()).setup();
            fail("the notice name was decoded");
        } catch (ArrayIndexOutOfBoundsException expected) {
            // its encoded name is empty here
        }
        for (Runnable start : new Runnable[]{
                () -> Robolectric.buildActivity(ImageNoticeActivity.class, new Intent()).setup(),
                () -> Robolectric.buildActivity(MessageActivity.class, new Intent()).setup(),
                () -> new AnalyticsTracker(RuntimeEnvironment.getApplication()),
                () -> new BannerImageView(RuntimeEnvironment.getApplication()).loadBanner()}) {
            try {
                start.run();
                fail("a hidden name was read");
            } catch (IllegalStateException e) {
                assertTrue(e.getMessage(), e.getMessage().contains("hidden"));
            }
        }
    }

    @Test
    public void permissionNoticeListsMissingPermissionsAndShowsOnlyWhenOneIsDenied() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String storage = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String phone = android.Manifest.permission.READ_PHONE_STATE;
        assertEquals("\n\n" + activity.getString(com.torlavia.trading.R.string.stockplus_trade_user_permission_check_message_storage)
                        + "\n" + activity.getString(com.torlavia.trading.R.string.stockplus_trade_user_permission_check_message_sms),
                NavItemSelectedListener.INotificationSideChannel(activity,
                        new String[]{storage, android.Manifest.permission.RECEIVE_SMS, "android.permission.CAMERA"}));
        shadowOf(activity).grantPermissions(storage, phone);
        NavItemSelectedListener.INotificationSideChannel$Default(activity);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(NavItemSelectedListener.cancelAll(activity));

        NavItemSelectedListener.notify(new String[]{phone}, activity, "Permissions", "Phone", "Settings", "Cancel", 3);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The main page as TradeLinkActivity opens it. */
    private static MainActivity mainPage() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).addFlags(268468224)).setup().get();
    }

    @Test
    public void mainPageShowsItsTabStripOverItsPagerAndItsActionBarTitleAndSearch() {
        MainActivity main = mainPage();
        View page = main.findViewById(R.id.activity_main);
        assertTrue(page.findViewById(R.id.activity_main_tabs) instanceof com.torlavia.trading.widget.viewpager.PagerSlidingTabStrip);
        assertTrue(((androidx.viewpager.widget.ViewPager) page.findViewById(R.id.activity_main_pager)).getAdapter() instanceof TabPagerAdapter);
        View bar = main.getSupportActionBar().getCustomView();
        for (int id : new int[] {R.id.actionbar_layout_title, R.id.actionbar_title, R.id.actionbar_code, R.id.actionbar_search}) {
            assertTrue(bar.findViewById(id).isShown());
        }
    }

    @Test
    public void mainPageOverflowListsItsItemsAndItsMoreItemStopsAtTheHiddenInflaterName() {
        MainActivity main = mainPage();
        java.util.ArrayList<View> overflow = new java.util.ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(overflow,
                main.getString(androidx.appcompat.R.string.abc_action_menu_overflow_description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        overflow.get(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.ListView items = (android.widget.ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(2, items.getCount());
        assertEquals(R.id.menu_search, ((android.view.MenuItem) items.getItemAtPosition(0)).getItemId());
        assertEquals(R.id.menu_overflow, ((android.view.MenuItem) items.getItemAtPosition(1)).getItemId());
        try {
            items.performItemClick(items.getChildAt(1), 1, 1);
            fail("the inflater's service name was decoded");
        } catch (IllegalStateException e) {
            assertEquals("decodeString", e.getStackTrace()[0].getMethodName());
            assertEquals("onOptionsItemSelected", e.getStackTrace()[1].getMethodName());
        }
    }

    @Test
    public void mainPageTitleOpensTheSearchHistoryAndItsSearchButtonStopsAtTheHiddenFirmHolder() {
        MainActivity main = mainPage();
        View bar = main.getSupportActionBar().getCustomView();
        bar.findViewById(R.id.actionbar_layout_title).performClick();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof SearchHistoryPopup);
        assertTrue(popup.isShowing());
        try {
            bar.findViewById(R.id.actionbar_search).performClick();
            fail("the firm holder was reached");
        } catch (IllegalStateException e) {
            assertEquals("holderMember", e.getStackTrace()[1].getMethodName());
            assertEquals("onClick", e.getStackTrace()[2].getMethodName());
        }
    }

    @Test
    public void firmRequestsForAnUnknownFirmAnswerFalse() {
        com.torlavia.trading.manager.SecurityFirmManager manager = new com.torlavia.trading.manager.SecurityFirmManager();
        StringBuilder heard = new StringBuilder();
        manager.requestServerInfo(RuntimeEnvironment.getApplication(), "none", 10, new com.torlavia.trading.manager.SecurityFirmManager.Listener() {
            @Override
            public void onServerInfoResult(boolean success) {
                heard.append(success);
            }
        });
        manager.checkVersion("none", RuntimeEnvironment.getApplication(), "1");
        assertEquals("false", heard.toString());
    }

    @Test
    public void tradeHomeStopsAtTheHiddenLinkExtraOfANewIntent() {
        org.robolectric.android.controller.ActivityController<LaunchActivity> home =
                Robolectric.buildActivity(LaunchActivity.class).setup();
        try {
            home.newIntent(new Intent());
            fail("the link extra's name was decoded");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("hidden"));
        }
    }

    @Test
    public void linkRouterStopsAtTheHiddenStringItIsMadeWith() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("trade://order?code=005930"));
        try {
            Robolectric.buildActivity(TradeLinkActivity.class, link).setup();
            fail("the router's string was decoded");
        } catch (ArrayIndexOutOfBoundsException expected) {
            // its encoded string is empty here
        }
        for (Intent start : new Intent[] {new Intent(), link}) {
            try {
                Robolectric.buildActivity(ServerInfoActivity.class, start).setup();
                fail("the server-info screen's strings were decoded");
            } catch (ArrayIndexOutOfBoundsException e) {
                assertEquals("decode", e.getStackTrace()[0].getMethodName());
                assertEquals(ServerInfoActivity.class.getName() + ".<init>", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
            }
        }
    }

    /** The notice's address comes from the hidden notice settings: without it the post fails, and the failure comes back on the main thread. */
    @Test
    public void noticeRequestWithoutItsAddressFailsAndItsHandlerStopsAtTheHiddenResponseFields() throws InterruptedException {
        new NoticeService().notify(RuntimeEnvironment.getApplication(), "notice", new byte[0], null, null);
        for (int i = 0; i < 500 && shadowOf(android.os.Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        try {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            fail("the notice response was read");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("hidden class"));
            assertEquals("o.NoticeDialogHandler", e.getStackTrace()[1].getClassName());
        }
    }

    /** A screen on the network-error base (no screen in the tree extends it). */
    public static class NetworkScreen extends NetworkErrorActivity {
    }

    @Test
    public void networkErrorScreenStopsAtItsHiddenNetworkAction() {
        try {
            Robolectric.buildActivity(NetworkScreen.class).setup();
            fail("the network broadcast's action was decoded");
        } catch (ArrayIndexOutOfBoundsException expected) {
            // its key table is empty here
        }
    }

    @Test
    public void tradingScreensMaintenanceCheckStopsAtTheHiddenRequestAndItsFailureAtTheHiddenUpdateType() {
        app.TradingActivity screen = Robolectric.buildActivity(app.TradingActivity.class).get();
        ObserverSubscribeTask check = new ObserverSubscribeTask(screen);
        try {
            check.run();
            fail("the maintenance request was sent");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("hidden"));
        }
        try {
            new ActivityFinishObserver(check).onError(new java.io.IOException("offline"));
            fail("a failed check did not go on to the update check");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("hidden string"));
        }
    }

    @Test
    public void termsScreenShowsItsPageAndStopsAtItsHiddenEventName() {
        org.robolectric.android.controller.ActivityController<UserAgreeActivity> terms =
                Robolectric.buildActivity(UserAgreeActivity.class);
        try {
            terms.create();
            fail("the terms screen's event name was decoded");
        } catch (ArrayIndexOutOfBoundsException expected) {
            // its cipher table is empty here
        }
        assertTrue(terms.get().findViewById(R.id.activity_user_agree_webview) instanceof android.webkit.WebView);
    }

    @Test
    public void mvvmScreenShowsItsModelsToastsAndRunsItsCommands() {
        app.AccountPasswordActivity screen = Robolectric.buildActivity(app.AccountPasswordActivity.class).setup().get();
        screen.viewModel().getToastMessages().onNext("Sent");
        screen.viewModel().getCommands().onNext(Activity::finish);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Sent", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
