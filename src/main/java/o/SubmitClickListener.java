package o;

import android.view.LayoutInflater;
import android.view.View;

/** The apply pages' submit button: sends the apply request for the page's order (the order page first asks in its confirm popup). */
final class SubmitClickListener implements View.OnClickListener {
    private final Runnable action;

    SubmitClickListener(UstockApplyDetailFragment fragment) {
        this.action = () -> UstockApplyDetailFragment.requestApply(fragment);
    }

    SubmitClickListener(ApplyBodyFragment fragment) {
        this.action = () -> ApplyBodyFragment.requestApply(fragment);
    }

    SubmitClickListener(UstockOrderApplyFragment fragment, LayoutInflater inflater) {
        this.action = () -> UstockOrderApplyFragment.showOrderPopup(fragment, inflater);
    }

    SubmitClickListener(UstockApplyFragment fragment) {
        this.action = () -> UstockApplyFragment.decryptAndOpen(fragment);
    }

    @Override
    public final void onClick(View view) {
        this.action.run();
    }
}
