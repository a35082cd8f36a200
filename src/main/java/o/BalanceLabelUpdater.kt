/*
 * Fills three buttons with quantity captions from a result object: each number is a long read from
 * a named public field of a class that ClassResolver resolves at runtime, formatted by
 * CommonUtil.formatNumber and placed after a Korean caption and a newline. The third caption
 * depends on whether the fragment reports cash mode, but its number comes from the same field
 * either way.
 */
package o

import android.widget.Button

import app.AskPriceFragment

import com.torlavia.stockplus.trade.fcl.data.CommonUtil

class BalanceLabelUpdater(
    private val actions: AskPriceFragment,
    private val sellLabel: Button,
    private val maxLabel: Button,
    private val cashLabel: Button,
) : Notifier {
    @Override
    override fun onResult(result: Any?) {
        // getLong throws if the result is not an instance of the resolved class or if the field
        // cannot widen to a long.
        sellLabel.text = "매도가능수량\n${CommonUtil.formatNumber((ClassResolver.findClass(14, 3495, '\u9d25') as Class<*>).getField("INotificationSideChannel\$Default").getLong(result))}"
        maxLabel.text = "최대가능수량\n${CommonUtil.formatNumber((ClassResolver.findClass(14, 3495, '\u9d25') as Class<*>).getField("cancelAll").getLong(result))}"
        if (actions.isCashMode) {
            this.cashLabel.text =
                "현금가능수량\n${CommonUtil.formatNumber((ClassResolver.findClass(14, 3495, '\u9d25') as Class<*>).getField("notify").getLong(result))}"
        } else {
            this.cashLabel.text =
                "신용가능수량\n${CommonUtil.formatNumber((ClassResolver.findClass(14, 3495, '\u9d25') as Class<*>).getField("notify").getLong(result))}"
        }
    }
}
