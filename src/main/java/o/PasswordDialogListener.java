/*
 * Confirm-dialog listener for one adapter item. On confirm it opens a keypad dialog whose input
 * goes to a PasswordKeyCallback holding this listener; cancel does nothing.
 */
package o;

import app.UnsubscribeListAdapter;
import com.quarira.transkey.GarteVikTransKeyDialog;

final class PasswordDialogListener implements ConfirmDialog.Listener {
    final UnsubscribeListAdapter adapter;
    final Object item;

    PasswordDialogListener(UnsubscribeListAdapter adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onConfirm() {
        new GarteVikTransKeyDialog(this.adapter.context, 5, "", "\uacc4\uc88c\ube44\ubc00\ubc88\ud638\ub97c \uc785\ub825\ud558\uc138\uc694", new PasswordKeyCallback(this)).show();
    }

    @Override
    public final void onCancel() {
    }
}
