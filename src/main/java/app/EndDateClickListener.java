package app;

import android.view.View;

/** The end date button: opens its date picker. */
final class EndDateClickListener extends ConclusionClickListener {
    EndDateClickListener(UStockConclusionFragment fragment) {
        super(fragment);
    }

    @Override
    public void onClick(View view) {
        UStockConclusionFragment.showEndDatePicker(fragment);
    }
}
