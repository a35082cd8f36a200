package o;

import android.view.View;

/** The agreement screen's button: reports the agreement and closes the screen with RESULT_OK. */
final class AgreementClickListener implements View.OnClickListener {
    private final UstockAgreementActivity activity;

    AgreementClickListener(UstockAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UstockAgreementActivity.completeAgreement(this.activity);
    }
}
