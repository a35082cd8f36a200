/*
 * Opens the picker dialog on tap, reusing the combo box's stored dialog after copying its current
 * page and category onto it, or else building one.
 */
package o

import android.view.View

class ComboBoxClickListener(val pairDataComboBox: PairDataComboBox) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (pairDataComboBox.dialog != null) {
            pairDataComboBox.dialog?.page = pairDataComboBox.page
            pairDataComboBox.dialog?.category = pairDataComboBox.category
            // The elvis branch runs only if dialog has become null by the time show() is reached.
            pairDataComboBox.dialog?.show() ?: ComboBoxOpenAction(this)()
        } else
            ComboBoxOpenAction(this)()
    }
}
