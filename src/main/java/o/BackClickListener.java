package o;

import android.view.View;

/** The apply detail page's back button: closes the apply screen. */
final class BackClickListener implements View.OnClickListener {
    private final UstockApplyDetailFragment fragment;

    BackClickListener(UstockApplyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UstockApplyDetailFragment.onBackClicked(this.fragment);
    }
}
