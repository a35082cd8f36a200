package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import app.TradeMainActivity;
import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry;
import com.torlavia.trading.TradeAppStarterActivity;
import com.torlavia.trading.scheme.CertificationForKakaoSchemeRedirectActivity;
import com.torlavia.trading.scheme.SchemeAlphaRedirectActivity;
import com.torlavia.trading.scheme.ServiceForKakaoSchemeRedirectActivity;
import com.torlavia.trading.scheme.TradeForKakaoSchemeRedirectActivity;
import com.torlavia.trading.service.ServiceMainActivity;
import com.torlavia.trading.service.ServiceSingleActivity;
import com.torlavia.trading.service.SingleWebViewMainActivity;
import common.EntryActivity;
import net.melvivio.droidx3.notification.NotificationActionIntentService;
import net.melvivio.droidx3.view.DialogRemoveFile;
import net.melvivio.droidx3.view.DialogUnInstall;
import o.BalanceSyncFragment;
import o.CertificateDeleteActivity;
import o.CertificationExportActivity;
import o.NoticeActivity;
import o.RequestSender;
import o.ResponseHandler;
import o.TradingIntentFactory;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The manifest's screens, services and receiver that no other test starts, and the balance sync and
 * request-answer jobs: each is started the way the code starts it and shows what it does or where it
 * stops (none rests on ChartApplication).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegisteredScreensTest {

    /**
     * Runs a start that must stop with {@code type} (or that as a cause) thrown in the hidden helper's class
     * {@code helper}, called from {@code where} ("Class.method", past a Kotlin accessor).
     */
    private static void stops(Class<? extends Throwable> type, String helper, String where, ThrowingRunnable start) {
        Throwable e = assertThrows(Throwable.class, start);
        while (e.getCause() != null && !type.isInstance(e)) {
            e = e.getCause();
        }
        assertTrue(e.toString(), type.isInstance(e));
        StackTraceElement[] stack = e.getStackTrace();
        assertEquals(helper, stack[0].getClassName());
        int caller = stack[1].getMethodName().startsWith("access$") ? 2 : 1;
        assertEquals(where, stack[caller].getClassName() + "." + stack[caller].getMethodName());
    }

    private static ThrowingRunnable start(Class<? extends Activity> screen, Intent intent) {
        return () -> Robolectric.buildActivity(screen, intent).setup();
    }

    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void stopsInOnCreate(Class<? extends Throwable> type, String helper, Class<? extends Activity> screen, Intent intent) {
        stops(type, helper, screen.getName() + ".onCreate", start(screen, intent));
    }

    @Test
    public void loginNotificationEntryOpensTheLauncherOnTopAndCloses() {
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, new Intent()).setup().get();
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(TradeAppStarterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void kakaoRedirectsCloseOnAnUnknownLinkAndTheOthersStopAtTheirHiddenSchemeAndQueryKey() {
        Intent unknown = new Intent(Intent.ACTION_VIEW, Uri.parse("unknown://nowhere?code=005930"));
        for (Class<? extends Activity> redirect : java.util.Arrays.asList(CertificationForKakaoSchemeRedirectActivity.class,
                ServiceForKakaoSchemeRedirectActivity.class)) {
            Activity screen = Robolectric.buildActivity(redirect, unknown).setup().get();
            assertTrue(redirect.getName(), screen.isFinishing());
            assertNull(redirect.getName(), shadowOf(screen).getNextStartedActivity());
        }
        stops(IllegalStateException.class, "common.SchemeParams", TradeForKakaoSchemeRedirectActivity.class.getName() + ".onCreate",
                start(TradeForKakaoSchemeRedirectActivity.class, unknown));
        stopsInOnCreate(ArrayIndexOutOfBoundsException.class, SchemeAlphaRedirectActivity.class.getName(), SchemeAlphaRedirectActivity.class, unknown);
    }

    @Test
    public void serviceScreensStopInOnCreateAtTheirHiddenLookups() {
        stopsInOnCreate(ArrayIndexOutOfBoundsException.class, ServiceMainActivity.class.getName(), ServiceMainActivity.class, new Intent());
        stopsInOnCreate(IllegalStateException.class, "o.ReflectionHelper", ServiceSingleActivity.class, new Intent());
        stops(IllegalStateException.class, "common.ClassResolver", SingleWebViewMainActivity.class.getName() + ".hiddenComponent",
                start(SingleWebViewMainActivity.class, new Intent()));
    }

    @Test
    public void scanNoticeServiceCantBeMadeAndItsDialogsStopAtTheScanModulesHiddenStrings() {
        stops(IllegalStateException.class, "net.melvivio.droidx3.common.DroidXState", NotificationActionIntentService.class.getName() + ".<init>",
                () -> Robolectric.buildIntentService(NotificationActionIntentService.class));
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), DialogRemoveFile.class).setAction("/data/app/x.apk");
        stopsInOnCreate(IllegalStateException.class, "net.melvivio.droidx3.common.DroidXState", DialogRemoveFile.class, scanned);
        stopsInOnCreate(IllegalStateException.class, "net.melvivio.droidx3.common.DroidXState", DialogUnInstall.class, new Intent().setAction("com.example.malware"));
    }

    @Test
    public void certificateDeleteAndExportStopAtTheirHiddenNames() {
        stopsInOnCreate(ArrayIndexOutOfBoundsException.class, CertificateDeleteActivity.class.getName(), CertificateDeleteActivity.class, new Intent());
        stops(ArrayIndexOutOfBoundsException.class, "o.CertificationTabAdapter$Companion", "o.CertificationTabAdapter.getItem",
                start(CertificationExportActivity.class, new Intent()));
    }

    @Test
    public void noticeScreenStopsAtTheHiddenFirmHolder() {
        stops(IllegalStateException.class, "o.ClassResolver", "o.NoticeActivity$Companion.holderClass", start(NoticeActivity.class, new Intent()));
    }

    @Test
    public void tradingScreenOpenedForAnAccountIsMadeAndStopsWhenItResumes() {
        Intent open = TradingIntentFactory.createIntent(RuntimeEnvironment.getApplication(), "A1",
                StockplusTradeExchangeCountry.DOMESTIC, "K1");
        stops(IllegalStateException.class, "app.ClassResolver", "app.TradeActivity.onResume", start(TradeMainActivity.class, open));
    }

    @Test
    public void balanceSyncPageStopsAtTheHiddenEventTracker() {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        BalanceSyncFragment page = new BalanceSyncFragment();
        host.getSupportFragmentManager().beginTransaction().add(page, "sync").commitNow();
        stops(IllegalStateException.class, "core.ClassResolver", "core.EventTracker.getInstance", () -> page.requestSync(new Object()));
        assertFalse(page.isSynced());
    }

    @Test
    public void requestAnswerStopsAtTheHiddenReplyClassAndALostConnectionAsksToLogInAgain() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ResponseHandler<Object> handler = new ResponseHandler<Object>(screen, result -> { }) {
            @Override
            public void onResult(Object hint, boolean failed) {
                throw new AssertionError("a reply was read");
            }
        };
        stops(IllegalStateException.class, "o.ClassTable", "o.ResponseHandler.onResponse", () -> RequestSender.send("request", handler));
        handler.onConnectionError();
        android.app.AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("\uc811\uc18d\uc774 \uc6d0\ud65c \ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \uc7ac\ub85c\uadf8\uc778 \ud574 \uc8fc\uc2ed\uc2dc\uc694",
                shadowOf(alert).getMessage().toString());
        stops(IllegalStateException.class, "o.ClassTable", "o.ReconnectClickListener.onClick",
                () -> {
                    alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
                    idle();
                });
    }
}
