package o;

import android.view.View;

/** The select-account screen's confirm button: asks for the picked account's password. */
final class ConfirmButtonClickListener implements View.OnClickListener {
    private final SelectAccountActivity activity;

    ConfirmButtonClickListener(SelectAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SelectAccountActivity.startPasswordInput(activity);
    }
}
