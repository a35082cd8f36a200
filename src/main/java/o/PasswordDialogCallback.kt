/*
 * Treats the check result as a nullable Boolean and opens a password dialog whose listener keeps
 * that value.
 */
package o

import com.quarira.transkey.GarteVikTransKeyDialog

class PasswordDialogCallback(val dialog: AccountSubscribeDialog): ResultCallback<Any?> {
    override fun onResult(result: Any?) {
        val accountListed = result as Boolean?

        val passwordDialog = GarteVikTransKeyDialog(dialog.activity, 5,
                "계좌비밀번호", "계좌비밀번호를 입력하세요",
                PasswordInputListener(this, accountListed))
        passwordDialog.show()
    }
}
