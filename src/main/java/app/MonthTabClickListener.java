package app;

import android.view.View;

/** The month tab: the last 30 days. */
final class MonthTabClickListener extends ConclusionClickListener {
    MonthTabClickListener(UStockConclusionFragment fragment) {
        super(fragment);
    }

    @Override
    public void onClick(View view) {
        UStockConclusionFragment.selectMonthPeriod(fragment);
    }
}
