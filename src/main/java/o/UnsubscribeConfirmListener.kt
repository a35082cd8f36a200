/*
 * Dialog action listener that opens a keypad dialog for the account password and hands the input
 * to UnsubscribeKeypadCallback; cancelling does nothing.
 */
package o

import app.UnsubscribeListAdapter
import com.quarira.transkey.GarteVikTransKeyDialog

/**
 * adapter, data and position are read later by UnsubscribeKeypadCallback and ToastResultCallback,
 * so position must be data's row.
 */
internal class UnsubscribeConfirmListener(
    val adapter: UnsubscribeListAdapter,
    val data: Any?,
    val position: Int
) : ConfirmDialog.DialogActionListener {

    override fun showDialog() {
        val dialog = GarteVikTransKeyDialog(
            adapter.context,
            5,
            "계좌비밀번호",
            "계좌비밀번호를 입력하세요",
            UnsubscribeKeypadCallback(this)
        )

        dialog.show()
    }

    override fun onCancel() {}
}
