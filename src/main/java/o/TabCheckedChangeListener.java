package o;

import android.widget.RadioGroup;

/** The balance screen's stock/deposit/fills tabs move its pager. */
final class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final BalanceActivity activity;

    TabCheckedChangeListener(BalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        BalanceActivity.selectTab(this.activity, checkedId);
    }
}
