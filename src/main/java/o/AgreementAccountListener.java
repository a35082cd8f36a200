package o;

import android.view.View;

/** The agreement screen's account combo: picking an account selects it on the screen. */
final class AgreementAccountListener implements ComboBox.OnItemSelectListener {
    private final AppCompatCallback host;

    AgreementAccountListener(AppCompatCallback host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(View v, int position, String item) {
        AppCompatCallback.selectIndex(host, position);
    }
}
