package o;

import android.view.View;

/** The balance screen's account combo: picking another account drops the entered password. */
final class AccountSelectedListener implements ComboBox.OnItemSelectListener {
    private final BalanceActivity activity;

    AccountSelectedListener(BalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(View v, int position, String item) {
        BalanceActivity.changeMode(this.activity, position);
    }
}
