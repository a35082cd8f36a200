/*
 * Shows a non-cancelable dialog offering real-time account checking for the current firm, and
 * starts the subscription when the user confirms. On submit it reads a user id and an account key
 * list through reflectively resolved classes, then calls SubscribeHelper.subscribe. The answer
 * passes through AccountCheckCallback to PasswordDialogCallback, which opens the password dialog.
 * The dialog stays open after submit, and within this class only the cancel button dismisses it.
 */
package o

import app.SubscribeHelper

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.TextView
import com.torlavia.trading.R
import com.torlavia.trading.manager.SecurityFirmManager

class AccountSubscribeDialog(val activity: Activity, val accountNo: String, val cancelListener: AccountPopups.CancelListener?) : Dialog(activity), View.OnClickListener {
    private var messageView: TextView? = null
    /**
     * The dialog itself handles both button clicks, so onClick tells them apart by view id.
     */
    private val clickListener = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.stockplus_trade_popup_sync_realtime_account_subscribe)

        messageView = findViewById(R.id.popup_realtime_account_subscribe_message1)
        // The !! makes a button id missing from the layout fail here with a NullPointerException
        // instead of later.
        findViewById<View>(R.id.dialog_submit)!!.setOnClickListener(clickListener)
        findViewById<View>(R.id.dialog_cancel)!!.setOnClickListener(clickListener)

        val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
        val manager = try {
            (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                .getMethod("setDefaultImpl").invoke(holder) as SecurityFirmManager
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // rethrowing the cause brings out the original exception. A failed cast to
            // SecurityFirmManager also propagates from here.
            throw e.cause ?: e
        }
        val message = String.format("현재 %s은 실시간 내 계좌 정보 확인하기가 가능합니다.",
                manager.currentFirm.displayName)

        messageView?.apply {
            if (!TextUtils.isEmpty(message)) {
                visibility = View.VISIBLE
                text = message
            } else {
                visibility = View.GONE
            }
        }

        // With both set to false, neither a back press nor an outside touch closes the dialog, so
        // only the buttons or later callbacks do.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.dialog_cancel) {
            cancelListener?.onCancel()
            dismiss()
        } else if (v.id == R.id.dialog_submit) {
            // This is created only here. AccountCheckCallback calls it with true or false once the
            // subscription check answers, unless the activity is finishing by then.
            val checkCallback = PasswordDialogCallback(this@AccountSubscribeDialog)
            val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val session = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val userId = try {
                (ClassResolver.resolve(55, 6085, '\u0000') as Class<*>)
                    .getMethod("MediaBrowserCompat").invoke(session) as String?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val clientHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val client = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                    .getMethod("INotificationSideChannel").invoke(clientHolder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val accountKeys = try {
                (ClassResolver.resolve(16, 7446, '\u0000') as Class<*>)
                    .getMethod("getInterfaceDescriptor").invoke(client) as List<*>?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            SubscribeHelper.subscribe(activity, userId, accountKeys, null, AccountCheckCallback(
                    this@AccountSubscribeDialog, checkCallback))
        }
    }
}
