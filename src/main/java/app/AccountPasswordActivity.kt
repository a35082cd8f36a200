package app

import android.view.View
import androidx.databinding.ViewDataBinding
import o.BaseMvvmActivity
import o.TradePasswordContract

/**
 * The account-password check of the Kakao Pay login: its password field opens the secure keypad,
 * and the check's answer is shown by ListViewConsumer. The rest of its content is not in the tree.
 */
class AccountPasswordActivity :
    BaseMvvmActivity<TradePasswordContract.ViewModel, ViewDataBinding>(TradePasswordContract.ViewModel::class.java) {
    /** The screen's view model: the logged-in session and the keypad. */
    val holder: TradePasswordContract.ViewModel get() = viewModel()

    override fun layoutResId() = com.torlavia.trading.R.layout.stockplus_trade_activity_account_password

    override fun prepare() {
        findViewById<View>(com.torlavia.trading.R.id.account_password_text)!!.setOnClickListener(TransKeyClickListener(this))
    }
}
