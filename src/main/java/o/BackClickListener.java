package o;

import android.view.View;

/** The apply pages' back/close button: closes the apply screen (or restarts the apply flow). */
final class BackClickListener implements View.OnClickListener {
    private final Runnable action;

    BackClickListener(UstockApplyDetailFragment fragment) {
        this.action = () -> UstockApplyDetailFragment.onBackClicked(fragment);
    }

    BackClickListener(ApplyBodyFragment fragment) {
        this.action = () -> ApplyBodyFragment.requestClose(fragment);
    }

    BackClickListener(UstockOrderApplyFragment fragment) {
        this.action = () -> UstockOrderApplyFragment.performClose(fragment);
    }

    BackClickListener(UstockApplyFragment fragment) {
        this.action = () -> UstockApplyFragment.resetFlow(fragment);
    }

    @Override
    public final void onClick(View view) {
        this.action.run();
    }
}
