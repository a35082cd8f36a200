/*
 * Hands each result to TradingActivity.handleResult along with a string read reflectively from
 * source; if that string is null, the !! throws NullPointerException.
 */
package app

import o.ResultCallback

class TradingResultCallback<T>(private val activity: TradingActivity, private val source: Any?) : ResultCallback<Any> {

    override fun onResult(value: Any) {
        TradingActivity.handleResult(
            activity,
            ((ClassTable.resolve(8, 4314, '\u0000') as Class<*>).getField("INotificationSideChannel").get(
                source
            ) as String?)!!, value
        )
    }

}
