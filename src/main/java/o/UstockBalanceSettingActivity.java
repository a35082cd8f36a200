/*
 * Screen whose onCreate inflates the balance setting layout through data binding and gives its
 * primary and secondary buttons click listeners built with this activity. The two static helpers
 * share one pattern: each reads the static field cancel from a class ClassResolver supplies, calls
 * that object's no-argument disconnect method to get an AnalyticsTracker, and sends a click event.
 * startBalanceSetting then starts an account load whose BalanceEditLauncher callback opens the
 * edit screen, while openBalanceInfo opens UstockBalanceInfoActivity at once. Checked throwables
 * leave through sneakyThrow.
 */
package o;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.torlavia.trading.R;
import com.torlavia.ustock.tracker.StockplusTradeUstockEvent;

public class UstockBalanceSettingActivity extends BaseActivity {
    private StockplusTradeActivityUstockBalanceSettingBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setContentView both sets the screen's layout and returns its binding; keeping the
        // binding in the field lets the later line reach secondaryButton.
        StockplusTradeActivityUstockBalanceSettingBinding settingBinding = (StockplusTradeActivityUstockBalanceSettingBinding) DataBindingUtil.setContentView(this, R.layout.stockplus_trade_activity_ustock_balance_setting);
        this.binding = settingBinding;
        settingBinding.primaryButton.setOnClickListener(new PrimaryButtonClickListener(this));
        this.binding.secondaryButton.setOnClickListener(new SecondaryButtonClickListener(this));
    }

    static void startBalanceSetting(UstockBalanceSettingActivity activity) {
        try {
            // get(null) works because the field is read as static, with no instance.
            Object holder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel")
                    .get(null);
            AnalyticsTracker tracker;
            try {
                tracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                        .getMethod("disconnect", null).invoke(holder, null);
            } catch (Throwable error) {
                // Unwraps the invoked method's own exception from reflection's wrapper so callers
                // see it directly.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The event is sent before the load starts, so the click is logged whether or not the
            // load reports back.
            tracker.sendEvent(StockplusTradeUstockEvent.BALANCE_SETTING_CLICK, null, null);
            // Navigation happens in BalanceEditLauncher once the account load reports back.
            UstockAccountLoader.load(activity, new BalanceEditLauncher(activity));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static void openBalanceInfo(UstockBalanceSettingActivity activity) {
        try {
            Object holder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel")
                    .get(null);
            AnalyticsTracker tracker;
            try {
                tracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                        .getMethod("disconnect", null).invoke(holder, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            tracker.sendEvent(StockplusTradeUstockEvent.BALANCE_INFO_CLICK, null, null);
            // The Intent uses the application context only to name the target class; the activity
            // itself starts it.
            activity.startActivity(new Intent(activity.getApplicationContext(), UstockBalanceInfoActivity.class));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
