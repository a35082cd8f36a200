package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The U-stock screens are opened with the target name and redirect URL as extras. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UstockScreensTest {

    @Test
    public void ustockScreensStopAtTheHiddenExtraKeys() {
        for (Class<? extends FragmentActivity> screen : Arrays.asList(UstockAgreementActivity.class, SyncBalanceActivity.class, AppCompatCallback.class,
                SelectAccountActivity.class, common.UstockApplyActivity.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                    .putExtra("target", "agreement")
                    .putExtra("redirect", "https://localhost/done");
            try {
                Robolectric.buildActivity(screen, intent).setup();
                fail(screen + ": the screen's extras are hidden strings");
            } catch (ArrayIndexOutOfBoundsException e) {
                // The extra keys are hidden strings: their decoder reads an empty array.
                assertEquals("com.torlavia.ustock.UstockBaseActivity.decode", e.getStackTrace()[0].getClassName() + "." + e.getStackTrace()[0].getMethodName());
                assertEquals("handleIntent", e.getStackTrace()[1].getMethodName());
            }
        }
    }

    @Test
    public void balanceSettingBindsItsButtonsAndTheirTrackerIsHidden() {
        UstockBalanceSettingActivity activity = Robolectric.buildActivity(UstockBalanceSettingActivity.class).setup().get();
        View info = activity.findViewById(com.torlavia.trading.R.id.ustock_balance_setting_secondary_button);
        try {
            info.performClick();
            fail("the tracker that logs the click is a hidden lookup");
        } catch (IllegalStateException e) {
            assertEquals("o.ClassResolver", e.getStackTrace()[0].getClassName());
            assertEquals("o.UstockBalanceSettingActivity.openBalanceInfo", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void depositoryTabShowsItsListAndItsSearchStopsAtTheHiddenLookup() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UStockDepositoryFragment tab = new UStockDepositoryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // the mapper gives the depository layout its first-commit binding, which hides the list while no result is set
        // (a result is read through the hidden reply fields past the search's stop)
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, tab.binding.listView.getVisibility());
        assertEquals(0, tab.binding.listView.getAdapter().getCount());
        try {
            tab.refresh();
            fail("the account holder is a hidden lookup");
        } catch (IllegalStateException e) {
            assertEquals("o.ReflectionTable", e.getStackTrace()[0].getClassName());
            assertEquals("o.UStockDepositoryFragment.refresh", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        }
    }

    @Test
    public void balanceScreenStopsAtItsPagersHiddenTabTitles() {
        try {
            Robolectric.buildActivity(BalanceActivity.class).setup();
            fail("the tab titles are hidden strings");
        } catch (ArrayIndexOutOfBoundsException e) {
            assertEquals("decode", e.getStackTrace()[0].getMethodName());
            assertEquals(BalancePagerAdapter.class.getName(), e.getStackTrace()[0].getClassName());
            assertEquals(BalancePagerAdapter.class.getName() + ".<init>", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        }
    }

    @Test
    public void fillsTabStopsAtItsHiddenDateFormat() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        try {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new app.UStockConclusionFragment()).commitNow();
            fail("the period's date format is a hidden string");
        } catch (IllegalStateException e) {
            assertEquals("app.StringCipher", e.getStackTrace()[0].getClassName());
            assertEquals("app.UStockConclusionFragment.decrypt", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        }
    }

    @Test
    public void applyPagesStopAtTheirHiddenArgumentKeys() {
        for (androidx.fragment.app.Fragment page : Arrays.asList(new UstockApplyDetailFragment(), new ApplyBodyFragment(), new UstockApplyFragment())) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            page.setArguments(new android.os.Bundle());
            try {
                host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
                fail("the page's argument keys are hidden strings");
            } catch (ArrayIndexOutOfBoundsException e) {
                assertEquals(page.getClass().getName(), e.getStackTrace()[0].getClassName());
                assertEquals(page.getClass().getName() + ".onCreate", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
            }
        }
    }

    @Test
    public void orderApplyPageStopsAtItsHiddenPopupTextWhenMade() {
        try {
            new UstockOrderApplyFragment();
            fail("the page's popup message is a hidden string");
        } catch (ArrayIndexOutOfBoundsException e) {
            assertEquals("decodeString", e.getStackTrace()[0].getMethodName());
            assertEquals(UstockOrderApplyFragment.class.getName(), e.getStackTrace()[0].getClassName());
            assertEquals(UstockOrderApplyFragment.class.getName() + ".<init>", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        }
    }
}
