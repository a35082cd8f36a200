/*
 * LiveData observer that reflectively reads a long field from the emitted object. It stores the
 * value in the owner's Holder and shows it as text formatted by CommonUtil.formatNumber.
 */
package o

import com.torlavia.stockplus.trade.fcl.data.CommonUtil

class BalanceNotifyCallback(owner: BalanceSettings?) : androidx.lifecycle.Observer<Any?> {
    private val owner: BalanceSettings?
    override fun onChanged(sender: Any?) {
        val balanceHolder: Holder = BalanceSettings.`access$3000`(owner)
        val balance = (ClassLookup.find(16, 3461, '\u8e1a') as Class<*>).getField("setDefaultImpl").getLong(sender)
        // The raw value and the displayed text are both set from the same balance.
        balanceHolder.balanceValue = balance
        balanceHolder.balanceText.setText(CommonUtil.formatNumber(balance))
    }

    init {
        this.owner = owner
    }
}
