package app;

import android.view.View;

/** The start date button: opens its date picker. */
final class StartDateClickListener extends ConclusionClickListener {
    StartDateClickListener(UStockConclusionFragment fragment) {
        super(fragment);
    }

    @Override
    public void onClick(View view) {
        UStockConclusionFragment.showStartDatePicker(fragment);
    }
}
