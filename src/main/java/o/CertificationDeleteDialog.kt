/*
 * Asks the user, in Korean, whether to delete the named user's joint certificate. Only the confirm
 * button forwards its click to the caller's listener, and both buttons close the dialog.
 */
package o

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import com.torlavia.trading.R

class CertificationDeleteDialog(
    context: Context,
    private val certName: String?,
    private val confirmListener: View.OnClickListener?
) : Dialog(context), View.OnClickListener {

    private lateinit var messageView: TextView
    private lateinit var cancelButton: TextView
    private lateinit var confirmButton: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background lets the layout's own shape show without the default
        // dialog frame.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setContentView(R.layout.stockplus_trade_popup_certification_del)

        messageView = findViewById<TextView>(R.id.dialog_certification_del_message)!!
        // A null certName is rendered as the text "null".
        messageView.text = "${certName}님 공동인증서를 삭제하시겠습니까?"

        cancelButton = findViewById<TextView>(R.id.popup_btn_cancel)!!
        cancelButton.setOnClickListener(this)
        confirmButton = findViewById<TextView>(R.id.popup_btn_confirm)!!
        confirmButton.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.popup_btn_confirm) {
            // A null confirmListener throws here before dismiss runs.
            confirmListener!!.onClick(view)
        }
        dismiss()
    }
}
