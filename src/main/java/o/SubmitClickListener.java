package o;

import android.view.View;

/** The apply detail page's submit button: sends the apply request for the page's order. */
final class SubmitClickListener implements View.OnClickListener {
    private final UstockApplyDetailFragment fragment;

    SubmitClickListener(UstockApplyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UstockApplyDetailFragment.requestApply(this.fragment);
    }
}
