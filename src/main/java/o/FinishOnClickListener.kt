package o

import android.content.DialogInterface

internal class FinishOnClickListener(private val dialog: CertificationCompleteDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        dialog.activity.finish()
    }
}
