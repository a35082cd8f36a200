package o;

import android.view.View;

/** The balance header's button: log in, or enter the account password. */
final class ActionButtonClickListener implements View.OnClickListener {
    private final BalanceActivity activity;

    ActionButtonClickListener(BalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BalanceActivity.requestAccountPassword(this.activity);
    }
}
