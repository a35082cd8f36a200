package common

import android.content.Context
import app.AuthManager
import o.ConfirmDialog
import o.ForeignStockOrder
import o.ResultCallback

/** The holdings-refresh dialog's answer: on confirm the holdings of [account] are asked for again. */
class `AccountManager$4`(
    private val manager: AuthManager,
    private val viewModel: ForeignStockOrder.ViewModel,
    private val account: Any?,
    private val callback: ResultCallback<Any?>,
    private val context: Context,
) : ConfirmDialog.DialogCallback {
    override fun onSubmit() {
        manager.refresh(viewModel, account, callback)
    }

    override fun onCancel() {
    }
}
