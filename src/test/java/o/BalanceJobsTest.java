package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.torlavia.trading.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The foreign balance's loading and display mode, the balance list, the dialog listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BalanceJobsTest {

    @Before
    public void runRequestsInPlace() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void foreignBalanceLoadsItsRowsAndLoadsAgainWhenTheModeChanges() {
        List<List<Object>> answers = new ArrayList<>();
        answers.add(Arrays.<Object>asList("AAPL", "TSLA"));
        answers.add(Arrays.<Object>asList("AAPL"));
        Observable<List<Object>> source = Observable.defer(() -> Observable.just(answers.remove(0)));
        TextView balanceText = new TextView(Robolectric.buildActivity(Activity.class).setup().get());
        BalanceSettings settings = new BalanceSettings(new BalanceSettings.Request(source), null, balanceText);

        settings.refresh();
        assertEquals(Arrays.asList("AAPL", "TSLA"), settings.getRows());
        assertFalse(settings.loading);

        BalanceDisplay.ViewState mode = new BalanceDisplay.ViewState();
        mode.setFeeMode(1);
        new BalanceModeCallback(settings).onChanged(mode);
        assertEquals(1, settings.getMode().getFeeMode());
        assertEquals(Arrays.asList("AAPL"), settings.getRows());
    }

    @Test
    public void balanceListStopsAtTheHiddenAccountRegistry() {
        try {
            Robolectric.buildActivity(BalanceListActivity.class).setup();
            fail("the account registry is a hidden lookup");
        } catch (RuntimeException e) {
            Throwable cause = e;
            while (cause.getCause() != null && !(cause instanceof IllegalStateException)) {
                cause = cause.getCause();
            }
            // onCreate reads the session's accounts through the hidden registry before the first page is asked for.
            assertEquals(ReflectedClasses.class.getName(), cause.getStackTrace()[0].getClassName());
            assertEquals("loadAccounts", cause.getStackTrace()[1].getMethodName());
            assertEquals("onCreate", cause.getStackTrace()[2].getMethodName());
        }
    }

    @Test
    public void dialogListenerHearsSubmitAsConfirmAndCancelAsCancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        ConfirmDialog.Listener listener = new ConfirmDialog.Listener() {
            @Override
            public void onConfirm() {
                heard.add("confirm");
            }

            @Override
            public void onCancel() {
                heard.add("cancel");
            }
        };
        ConfirmDialog dialog = new ConfirmDialog(activity, "", "message", "ok", "cancel", listener);
        dialog.show();
        dialog.findViewById(R.id.dialog_submit).performClick();
        dialog.show();
        dialog.findViewById(R.id.dialog_cancel).performClick();

        assertEquals(Arrays.asList("confirm", "cancel"), heard);
    }

    /** Account info: a lookup with no account says it found none; with one it stops at the hidden firm class. */
    @Test
    public void accountInfoLookupWithoutParamsSaysSoAndOtherwiseStopsAtTheHiddenFirmClass() {
        AccountInfoLoader loader = new AccountInfoLoader(RuntimeEnvironment.getApplication());
        loader.lookup(null, new byte[0], null);
        assertEquals("계좌정보를 찾을 수 없습니다. 잠시 후 다시 시도해 주시기 바랍니다.",
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        try {
            loader.lookup(new Object(), new byte[0], null);
            fail("the firm class is a hidden lookup");
        } catch (IllegalStateException e) {
            assertEquals("o.ClassResolver", e.getStackTrace()[0].getClassName());
            assertEquals("o.AccountInfoLoader.lookup", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        }
    }

    @Test
    public void signNotificationScreenStopsAtTheHiddenSessionLookup() {
        try {
            Robolectric.buildActivity(SignNotificationActivity.class).setup();
            fail("the pages' session and firm holders are hidden lookups");
        } catch (RuntimeException e) {
            Throwable cause = e;
            while (cause.getCause() != null && !(cause instanceof IllegalStateException)) {
                cause = cause.getCause();
            }
            // the screen is this project's (no first-commit code is on the way): it asks the hidden holder for the firm manager
            assertEquals("o.ClassResolver", cause.getStackTrace()[0].getClassName());
            assertEquals("o.SignNotificationActivity.getManager", cause.getStackTrace()[1].getClassName() + "." + cause.getStackTrace()[1].getMethodName());
        }
    }

    @Test
    public void realtimeAccountScreenStopsAtItsHiddenTitle() {
        try {
            Robolectric.buildActivity(app.RealtimeAccountSettingActivity.class).setup();
            fail("the screen's title is a hidden string");
        } catch (ArrayIndexOutOfBoundsException e) {
            assertEquals("app.RealtimeAccountSettingActivity.getMessage", e.getStackTrace()[0].getClassName() + "." + e.getStackTrace()[0].getMethodName());
            assertEquals("app.RealtimeAccountSettingActivity.onCreate", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        }
    }

    @Test
    public void backgroundSyncStoresAskTheServerAndStopAtHiddenLookups() {
        Canceller.Default store = new Canceller.Default(RuntimeEnvironment.getApplication());
        List<ChartParams> states = new ArrayList<>();
        store.getMainViewState().subscribe(states::add);
        store.loadDays("005930");
        assertEquals(Arrays.asList(store.getParams()), states);
        try {
            new StaleSessionCheck(store).invoke();
            fail("the last update time is kept by a hidden class");
        } catch (IllegalStateException e) {
            assertEquals(HiddenClasses.class.getName(), e.getStackTrace()[0].getClassName());
            assertEquals(StaleSessionCheck.class.getName(), e.getStackTrace()[1].getClassName());
        }
        AccountSyncApi.Default sync = new AccountSyncApi.Default(RuntimeEnvironment.getApplication());
        List<Object> verified = new ArrayList<>();
        AccountSyncApi.Default.verifyAccount(sync, "12345678", null, verified::add);
        try {
            // The check's answer is read on the main thread, through the hidden answer class.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            fail("the account check's answer is a hidden class");
        } catch (IllegalStateException e) {
            assertEquals(ClassLookup.class.getName(), e.getStackTrace()[0].getClassName());
            assertEquals(DefaultCancelAllObserver.class.getName(), e.getStackTrace()[1].getClassName());
        }
        assertTrue(verified.isEmpty());
    }

    @Test
    public void realtimeAccountReplyStopsAtItsHiddenReplyClass() {
        app.RealtimeAccountSettingActivity screen = Robolectric.buildActivity(app.RealtimeAccountSettingActivity.class).get();
        ScrollDataLoader loader = new ScrollDataLoader(screen, new ArrayList<>());
        try {
            loader.onResult(new Object());
            fail("the reply's fields are read through a hidden class");
        } catch (IllegalStateException e) {
            assertEquals("o.ClassResolver", e.getStackTrace()[0].getClassName());
            assertEquals("o.ScrollDataLoader.onResult", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        }
        screen.finish();
        loader.onResult(new Object());
    }

    @Test
    public void balancePageStopsAtTheTableAdaptersHiddenTypeOption() {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        try {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new app.BalanceFragment()).commitNow();
            fail("the balance table's type option is a hidden class");
        } catch (IllegalStateException e) {
            assertEquals("app.ClassRegistry", e.getStackTrace()[0].getClassName());
            assertEquals("app.TradeBalanceAdapter.<init>", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        }
    }
}
