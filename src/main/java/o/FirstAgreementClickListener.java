package o;

import android.view.View;

/** The agreement screen's first check: opens the first terms page. */
final class FirstAgreementClickListener extends ScreenClickListener<AppCompatCallback> {
    FirstAgreementClickListener(AppCompatCallback host) {
        super(host);
    }

    @Override
    public void onClick(View view) {
        AppCompatCallback.openDayNightScreen(host, view);
    }
}
