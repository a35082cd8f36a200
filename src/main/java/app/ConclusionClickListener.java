package app;

import android.view.View;

/** A click on the fills tab's period bar or more button, handed to its fragment. */
abstract class ConclusionClickListener implements View.OnClickListener {
    final UStockConclusionFragment fragment;

    ConclusionClickListener(UStockConclusionFragment fragment) {
        this.fragment = fragment;
    }
}
