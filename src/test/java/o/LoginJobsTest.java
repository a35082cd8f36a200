package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.AccountPasswordActivity;
import com.torlavia.trading.R;
import com.torlavia.trading.login.kakaopay.KakaopayLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Part B: Kakao Pay login, its account-password check, account recovery, phone verification (none rests on ChartApplication). */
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
        }
        try {
            new KakaopayLoginActivity();
            fail("the link names were decoded");
        } catch (ArrayIndexOutOfBoundsException expected) {
            // its string table is empty here
        }
    }

    @Test
    public void recoveryScreenStopsAtTheHiddenFirmManager() {
        try {
            Robolectric.buildActivity(LoginRecoveryActivity.class, new Intent()).setup();
            fail("the firm manager was found");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("hidden"));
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
        }
    }

    @Test
    public void phoneVerificationPageBindsItsFields() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IdentityVerificationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(host),
                R.layout.stockplus_trade_activity_auth_phone_number, null, false);
        assertTrue(binding instanceof IdentityVerificationBindingImpl);
        assertEquals(R.id.phone_number, binding.phoneNumber.getId());
        assertEquals(R.id.agency_combobox, binding.agencyCombobox.getId());
        assertEquals(R.id.check_auth_number, binding.checkAuthNumber.getId());
    }
}
