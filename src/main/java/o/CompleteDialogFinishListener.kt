/*
 * Finishes the complete dialog's activity on any button click.
 */
package o

import android.content.DialogInterface

internal class CompleteDialogFinishListener(private val dialog: CertificationCompleteDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        dialog.activity.finish()
    }
}
