package common;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.transkey.TransKeyManager;
import com.torlavia.ustock.UstockBaseActivity;

/**
 * Host of the U-stock apply pages (apply, apply detail, order apply, verification): keeps the
 * account the pages apply for, the password the keypad returned and the API target their request
 * goes to. Which page to show and the target come with the opening extras, whose keys are hidden.
 */
public class UstockApplyActivity extends UstockBaseActivity {
    /** The account the pages apply for, set when the page is chosen. */
    public final DataHolder dataHolder = new DataHolder();
    /** The account password from the keypad, or null before it is typed. */
    public Object accountPassword;
    /** The API target the apply request is sent to. */
    public String api;

    /** Holds the session whose account the apply pages use. */
    public static final class DataHolder {
        public Session session = new Session();
    }

    public static final class Session {
        public Account account;
    }

    /** An account as the apply request carries it. */
    public interface Account {
        Object getData();
    }

    @Override
    public boolean parseIntent(Intent intent) {
        // The page and API target extras are hidden strings: there is nothing to show without them.
        return false;
    }

    @Override
    public void initViews() {
        DataBindingUtil.setContentView(this, R.layout.stockplus_trade_activity_ustock_apply);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            accountPassword = TransKeyManager.getResultData(data);
        }
    }
}
