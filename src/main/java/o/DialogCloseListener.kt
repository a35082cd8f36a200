/*
 * Dismisses the dialog regardless of which button was pressed.
 */
package o

import android.content.DialogInterface

class DialogCloseListener : DialogInterface.OnClickListener {
    @Override
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
