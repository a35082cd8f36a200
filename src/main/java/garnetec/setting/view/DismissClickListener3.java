/*
 * Closes the color picker dialog it was built with when the clicked view is tapped.
 */
package garnetec.setting.view;

import android.view.View;

class DismissClickListener3 implements View.OnClickListener {
    final ColorPickerDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    DismissClickListener3(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }
}
