/*
 * Casts the value to a String, hides the loading indicator and shows that text in a dialog whose
 * listener reloads the activity.
 */
package app

import o.LoadingIndicator

import io.reactivex.functions.Consumer

class MessageDialogConsumer(val activity: TradingActivity) : Consumer<Any> {

    override fun accept(value: Any) {
        val res = value as String
        LoadingIndicator.hide()
        MessageDialog(activity, res, ReloadListener(this))
            .show()
    }

}
