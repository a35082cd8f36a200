package o;

import android.view.View;

/** The agreement screen's second terms text: opens the second terms page. */
final class SecondAgreementTextClickListener extends ScreenClickListener<AppCompatCallback> {
    SecondAgreementTextClickListener(AppCompatCallback host) {
        super(host);
    }

    @Override
    public void onClick(View view) {
        AppCompatCallback.access$3500(host, view);
    }
}
