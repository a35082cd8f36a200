package app;

import android.view.View;

/** The terms page's agree button: reports the agreement and closes the page with RESULT_OK. */
final class AgreementConfirmListener implements View.OnClickListener {
    private final AgreementNoticeActivity activity;

    AgreementConfirmListener(AgreementNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AgreementNoticeActivity.onAgreementConfirmed(activity);
    }
}
