package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.BannerImageView;
import app.FingerprintNoticeActivity;
import app.ImageNoticeActivity;
import app.LaunchActivity;
import app.MainActivity;
import app.MessageActivity;
import com.torlavia.trading.R;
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

/** The app shell's scheme links, tooltips and notice screens (none rests on ChartApplication). */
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
        } catch (ArrayIndexOutOfBoundsException e) {
            // its key array is empty here
            assertEquals(SchemeRedirectActivity.class.getName() + ".decode", e.getStackTrace()[0].getClassName() + "." + e.getStackTrace()[0].getMethodName());
            assertEquals("onCreate", e.getStackTrace()[1].getMethodName());
        }
    }

    @Test
    public void noticeScreensAndTrackerStopAtTheirHiddenNames() {
        try {
            Robolectric.buildActivity(FingerprintNoticeActivity.class, new Intent()).setup();
            fail("the notice name was decoded");
        } catch (ArrayIndexOutOfBoundsException e) {
            // its encoded name is empty here
            assertEquals(FingerprintNoticeActivity.class.getName() + ".decode", e.getStackTrace()[0].getClassName() + "." + e.getStackTrace()[0].getMethodName());
            assertEquals("onCreate", e.getStackTrace()[1].getMethodName());
        }
        // the first three reach their hidden helper through their own decoder
        assertStopsAt(() -> Robolectric.buildActivity(ImageNoticeActivity.class, new Intent()).setup(), "o.CharDecoder", 2, ImageNoticeActivity.class.getName() + ".onCreate");
        assertStopsAt(() -> Robolectric.buildActivity(MessageActivity.class, new Intent()).setup(), "o.BlockCipher", 2, MessageActivity.class.getName() + ".onCreate");
        assertStopsAt(() -> new AnalyticsTracker(RuntimeEnvironment.getApplication()), "o.CharCipher", 2, AnalyticsTracker.class.getName() + ".<init>");
        assertStopsAt(() -> new BannerImageView(RuntimeEnvironment.getApplication()).loadBanner(), "app.ClassRegistry", 1, BannerImageView.class.getName() + ".loadBanner");
    }

    /** Runs the step and asserts that it stops in the hidden helper, reached from the caller that many frames down. */
    private static void assertStopsAt(Runnable step, String helper, int depth, String caller) {
        try {
            step.run();
            fail("the hidden value was read");
        } catch (IllegalStateException e) {
            assertEquals(helper, e.getStackTrace()[0].getClassName());
            assertEquals(caller, e.getStackTrace()[depth].getClassName() + "." + e.getStackTrace()[depth].getMethodName());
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
        assertStopsAt(() -> home.newIntent(new Intent()), LaunchActivity.class.getName(), 1, LaunchActivity.class.getName() + ".onNewIntent");
    }

    @Test
    public void linkRouterStopsAtTheHiddenStringItIsMadeWith() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("trade://order?code=005930"));
        try {
            Robolectric.buildActivity(TradeLinkActivity.class, link).setup();
            fail("the router's string was decoded");
        } catch (ArrayIndexOutOfBoundsException e) {
            // its encoded string is empty here
            assertEquals("decode", e.getStackTrace()[0].getMethodName());
            assertEquals(TradeLinkActivity.class.getName() + ".<init>", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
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
            assertEquals("o.ClassResolver", e.getStackTrace()[0].getClassName());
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
        } catch (ArrayIndexOutOfBoundsException e) {
            // its key table is empty here
            assertEquals(NetworkErrorActivity.class.getName() + ".decrypt", e.getStackTrace()[0].getClassName() + "." + e.getStackTrace()[0].getMethodName());
            assertEquals("onCreate", e.getStackTrace()[1].getMethodName());
        }
    }

    @Test
    public void tradingScreensMaintenanceCheckStopsAtTheHiddenRequestAndItsFailureAtTheHiddenUpdateType() {
        app.TradingActivity screen = Robolectric.buildActivity(app.TradingActivity.class).get();
        ObserverSubscribeTask check = new ObserverSubscribeTask(screen);
        assertStopsAt(check, Subscriptions.class.getName(), 1, ObserverSubscribeTask.class.getName() + ".run");
        // a failed check goes on to the update check (TradingActivity.proceed), whose app type is hidden
        assertStopsAt(() -> new ActivityFinishObserver(check).onError(new java.io.IOException("offline")),
                "app.TradingActivity", 2, ActivityFinishObserver.class.getName() + ".onError");
    }

    @Test
    public void termsScreenShowsItsPageAndStopsAtItsHiddenEventName() {
        org.robolectric.android.controller.ActivityController<UserAgreeActivity> terms =
                Robolectric.buildActivity(UserAgreeActivity.class);
        try {
            terms.create();
            fail("the terms screen's event name was decoded");
        } catch (ArrayIndexOutOfBoundsException e) {
            // its cipher table is empty here
            assertEquals(UserAgreeActivity.class.getName() + ".decode", e.getStackTrace()[0].getClassName() + "." + e.getStackTrace()[0].getMethodName());
            assertEquals("onCreate", e.getStackTrace()[1].getMethodName());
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
