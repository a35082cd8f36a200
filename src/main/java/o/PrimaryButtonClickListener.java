package o;

import android.view.View;

/** The balance setting screen's primary button: loads the account, then opens the balance edit screen. */
final class PrimaryButtonClickListener implements View.OnClickListener {
    private final UstockBalanceSettingActivity activity;

    PrimaryButtonClickListener(UstockBalanceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UstockBalanceSettingActivity.startBalanceSetting(this.activity);
    }
}
