package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.AccountPasswordActivity;
import com.torlavia.trading.R;
import com.torlavia.trading.login.kakaopay.KakaopayLoginActivity;
import com.torlavia.trading.login.recovery.LoginService;
import com.torlavia.trading.login.recovery.LogoutBroadcastReceiver;
import com.torlavia.trading.login.recovery.LogoutTransparentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Kakao Pay login, its account-password check, account recovery (none rests on ChartApplication). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginJobsTest {

    @Test
    public void kakaoPayAuthOpensItsScreenWhichStopsAtItsHiddenTitle() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KakaopayAuthActivity.start(host, "notification", "token");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(KakaopayAuthActivity.class.getName(), next.getComponent().getClassName());
        try {
            Robolectric.buildActivity(KakaopayAuthActivity.class, next).setup();
            fail("the screen title was decoded");
        } catch (ArrayIndexOutOfBoundsException expected) {
            // its string table is empty here
            assertEquals("o.KakaopayAuthActivity$Companion.decodeString", frame(expected, 0));
            assertEquals("o.KakaopayAuthActivity.handleIntent", frame(expected, 2));
        }
        try {
            new KakaopayLoginActivity();
            fail("the link names were decoded");
        } catch (ArrayIndexOutOfBoundsException expected) {
            assertEquals(KakaopayLoginActivity.class.getName() + ".decode", frame(expected, 0));
            assertEquals(KakaopayLoginActivity.class.getName() + ".<init>", frame(expected, 1));
        }
    }

    private static String frame(Throwable e, int index) {
        return e.getStackTrace()[index].getClassName() + "." + e.getStackTrace()[index].getMethodName();
    }

    @Test
    public void recoveryAndUserIdScreensStopAtTheHiddenSessionHolder() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(LoginRecoveryActivity.class, UserIdSelectActivity.class)) {
            try {
                Robolectric.buildActivity(screen, new Intent()).setup();
                fail("the session holder was found");
            } catch (IllegalStateException e) {
                assertEquals("o.ClassResolver", e.getStackTrace()[0].getClassName());
                assertEquals(screen.getName() + ".onCreate", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
            }
        }
    }

    @Test
    public void accountPasswordFieldOpensTheKeypadWhichStopsAtItsHiddenLabel() {
        AccountPasswordActivity screen = Robolectric.buildActivity(AccountPasswordActivity.class).setup().get();
        try {
            screen.findViewById(R.id.account_password_text).performClick();
            fail("the keypad label was decoded");
        } catch (ArrayIndexOutOfBoundsException expected) {
            // its encoded label is empty here
            assertEquals("app.TransKeyClickListener.decode", frame(expected, 0));
            assertEquals("app.TransKeyClickListener.onClick", frame(expected, 1));
        }
    }

    @Test
    public void keepAliveServiceAndLogoutStopAtTheirHiddenNames() {
        try {
            Robolectric.buildService(LoginService.class).create();
            fail("the service's string table was read");
        } catch (ExceptionInInitializerError e) {
            assertTrue(e.getCause() instanceof java.nio.BufferUnderflowException);
            assertEquals(LoginService.class.getName() + ".<clinit>", frame(e.getCause(), 1));
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            new LogoutBroadcastReceiver().onReceive(host, new Intent());
            fail("the session holder was found");
        } catch (IllegalStateException e) {
            assertEquals("common.ClassResolver", e.getStackTrace()[0].getClassName());
            assertEquals(LogoutBroadcastReceiver.class.getName() + ".onReceive", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        }
        try {
            Robolectric.buildActivity(LogoutTransparentActivity.class, new Intent()).setup();
            fail("the session holder was found");
        } catch (IllegalStateException e) {
            assertEquals("common.ClassTable", e.getStackTrace()[0].getClassName());
            assertEquals(LogoutTransparentActivity.class.getName() + ".onCreate", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        }
    }

    @Test
    public void certificateLoginFormStopsOnAttachAtTheHiddenSessionTask() {
        // its host's login manager, which a login answer marks, is set only past SecureActivity's hidden firm lookup
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        try {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CertificationLoginFragment()).commitNow();
            fail("the session task was found");
        } catch (IllegalStateException e) {
            assertEquals("o.ClassResolver", e.getStackTrace()[0].getClassName());
            assertEquals(CertificationLoginFragment.class.getName() + ".onAttach", frame(e, 1));
        }
    }

    @Test
    public void noLoginAnswerForAFormWithoutItsHostMarksNothing() {
        // the resident login form is not attached, so it has no host and no login manager to mark failed
        CertificationResidentLoginFragment form = new CertificationResidentLoginFragment();
        new LoginResponseNotifier(new CertificationStatusListener(form, "123456")).onResult(null);
    }

    @Test
    public void phoneVerificationSendStopsAtTheHiddenSessionHolder() {
        app.PhoneAuthContract.AuthViewModel model = new app.PhoneAuthContract.AuthViewModel(org.robolectric.RuntimeEnvironment.getApplication());
        try {
            model.send("Hong", "900101", "1", "SKT", "01012345678");
            fail("the session holder was found");
        } catch (IllegalStateException e) {
            // the first commit's send asks the screens' base model for the sender, which reads the hidden session holder
            assertEquals("o.ClassResolver", e.getStackTrace()[0].getClassName());
            assertEquals("app.PhoneAuthContract$AuthViewModel.send", e.getStackTrace()[6].getClassName() + "." + e.getStackTrace()[6].getMethodName());
        }
    }
}
