package o;

import android.view.View;

/** The apply pages' submit button: sends the apply request for the page's order. */
final class SubmitClickListener implements View.OnClickListener {
    private final Runnable action;

    SubmitClickListener(UstockApplyDetailFragment fragment) {
        this.action = () -> UstockApplyDetailFragment.requestApply(fragment);
    }

    SubmitClickListener(ApplyBodyFragment fragment) {
        this.action = () -> ApplyBodyFragment.requestApply(fragment);
    }

    SubmitClickListener(UstockApplyFragment fragment) {
        this.action = () -> UstockApplyFragment.decryptAndOpen(fragment);
    }

    @Override
    public final void onClick(View view) {
        this.action.run();
    }
}
