package o;

import android.view.View;

/** The agreement screen's account-password button: opens the keypad for the picked account. */
final class AppCompatDelegate extends ScreenClickListener<AppCompatCallback> {
    AppCompatDelegate(AppCompatCallback host) {
        super(host);
    }

    @Override
    public void onClick(View view) {
        AppCompatCallback.access$3300(host);
    }
}
