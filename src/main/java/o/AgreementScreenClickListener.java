package o;

import android.view.View;

/** A click on the agreement screen (o.AppCompatCallback), handed to the screen. */
abstract class AgreementScreenClickListener implements View.OnClickListener {
    final AppCompatCallback host;

    AgreementScreenClickListener(AppCompatCallback host) {
        this.host = host;
    }
}
