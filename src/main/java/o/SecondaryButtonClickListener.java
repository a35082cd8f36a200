package o;

import android.view.View;

/** The balance setting screen's secondary button: opens the balance info screen. */
final class SecondaryButtonClickListener implements View.OnClickListener {
    private final UstockBalanceSettingActivity activity;

    SecondaryButtonClickListener(UstockBalanceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UstockBalanceSettingActivity.openBalanceInfo(this.activity);
    }
}
