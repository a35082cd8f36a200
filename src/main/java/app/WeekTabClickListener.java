package app;

import android.view.View;

/** The week tab: the last 7 days. */
final class WeekTabClickListener extends ConclusionClickListener {
    WeekTabClickListener(UStockConclusionFragment fragment) {
        super(fragment);
    }

    @Override
    public void onClick(View view) {
        UStockConclusionFragment.selectWeekPeriod(fragment);
    }
}
