package app;

import android.view.View;

/** The more button: loads the next page. */
final class MoreClickListener extends ConclusionClickListener {
    MoreClickListener(UStockConclusionFragment fragment) {
        super(fragment);
    }

    @Override
    public void onClick(View view) {
        UStockConclusionFragment.loadMore(fragment);
    }
}
