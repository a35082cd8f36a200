package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import org.robolectric.RuntimeEnvironment;

import app.AlertActivity;
import com.torlavia.trading.TradeAppStarterActivity;
import app.CountingActivity;
import app.NotificationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The app shell's base and dialog screens (their jobs do not rest on what ChartApplication sets up). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppShellTest {

    @Test
    public void baseScreenCountsItselfShowsToastsAndSwallowsTheMenuKey() {
        int before = ActivityCounter.getInstance().activityCount;
        ActivityController<TradeActivity> trade = Robolectric.buildActivity(TradeActivity.class).setup();
        ActivityController<CountingActivity> counting = Robolectric.buildActivity(CountingActivity.class).setup();
        assertEquals(before + 2, ActivityCounter.getInstance().activityCount);

        TradeActivity activity = trade.get();
        activity.showToastMessage("Order sent");
        assertEquals("Order sent", ShadowToast.getTextOfLatestToast());
        activity.showToastMessage("");
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));

        trade.pause().stop().destroy();
        counting.pause().stop().destroy();
        assertEquals(before, ActivityCounter.getInstance().activityCount);
    }

    @Test
    public void permissionCheckPassesGrantedOnesAndStopsAtTheHiddenHistoryForDenied() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        String[] permissions = {"android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS"};
        shadowOf(activity).grantPermissions(permissions);
        PermissionChecker granted = new PermissionChecker(activity, permissions);
        assertFalse(granted.hasDeniedPermissions());
        assertNull(granted.deniedPermissions);

        shadowOf(activity).denyPermissions("android.permission.RECEIVE_SMS");
        try {
            new PermissionChecker(activity, permissions);
            fail("the permission history was read");
        } catch (IllegalStateException e) {
            assertEquals("o.ClassResolver", e.getStackTrace()[0].getClassName());
            assertEquals("o.NavItemSelectedListener.notify", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        }
    }

    @Test
    public void alertIntentCarriesNoExtraForEmptyTextsAndTheScreenStopsAtItsHiddenExtraKey() {
        Intent intent = AlertActivity.createIntent(RuntimeEnvironment.getApplication(), "", null, "");
        assertEquals(AlertActivity.class.getName(), intent.getComponent().getClassName());
        assertNull(intent.getExtras());
        try {
            Robolectric.buildActivity(AlertActivity.class, intent).setup();
            fail("the alert's extra key was decoded");
        } catch (ArrayIndexOutOfBoundsException e) {
            // its key table is empty here
            assertEquals(AlertActivity.class.getName() + ".decrypt", e.getStackTrace()[0].getClassName() + "." + e.getStackTrace()[0].getMethodName());
            assertEquals("onCreate", e.getStackTrace()[1].getMethodName());
        }
    }

    @Test
    public void noticeNeedsAMessageAndStopsAtTheHiddenChannelContext() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationHelper.showNotification(context, 8001, null, "Notice", null);
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").isEmpty());
        NotificationHelper.showNotification(context, 8001, null, "Notice", "Order filled");
        StackTraceElement[] stop = ShadowLog.getLogsForTag("FirebaseCrashlytics").get(0).throwable.getStackTrace();
        assertEquals("app.ClassLookup.resolve", stop[0].getClassName() + "." + stop[0].getMethodName());
        assertEquals("app.NotificationHelper$Companion.showNotification", stop[1].getClassName() + "." + stop[1].getMethodName());
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertTrue(shadowOf(manager).getNotificationChannels().isEmpty());
        assertFalse(NotificationHelper.handleResult(context, null));
    }

    @Test
    public void launcherAndDialogScreenStopAtTheirHiddenLookups() {
        for (Class<? extends android.app.Activity> screen : java.util.Arrays.asList(TradeAppStarterActivity.class, DialogActivity.class)) {
            try {
                Robolectric.buildActivity(screen, new Intent()).setup();
                fail(screen + " read its hidden session");
            } catch (IllegalStateException e) {
                // both look up the session holder: the launcher in onCreate, the dialog screen as it shows its dialog
                boolean launcher = screen == TradeAppStarterActivity.class;
                assertEquals(launcher ? "shared.ClassResolver" : "o.ClassResolver", e.getStackTrace()[0].getClassName());
                assertEquals(screen.getName() + (launcher ? ".onCreate" : ".showDialog"), e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
            }
        }
    }
}
