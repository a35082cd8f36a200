package o;

import android.view.View;

/** The agreement screen's notice button: shows the notice for the pending account. */
final class DialogClickListener extends ScreenClickListener<AppCompatCallback> {
    DialogClickListener(AppCompatCallback host) {
        super(host);
    }

    @Override
    public void onClick(View view) {
        AppCompatCallback.showConfirmDialog(host);
    }
}
