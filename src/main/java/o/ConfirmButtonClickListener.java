package o;

import android.view.View;

/** The select-account screen's confirm button: asks for the picked account's password. */
final class ConfirmButtonClickListener extends ScreenClickListener<SelectAccountActivity> {
    ConfirmButtonClickListener(SelectAccountActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View view) {
        SelectAccountActivity.startPasswordInput(host);
    }
}
