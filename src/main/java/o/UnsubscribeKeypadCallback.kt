/*
 * Takes the password entered in the keypad dialog and sends a cancel request for the listener's
 * entry through SignNotificationApi, with ToastResultCallback handling the reply.
 */
package o

import com.torlavia.trading.manager.transkey.TransKeyManager

internal class UnsubscribeKeypadCallback(val item: UnsubscribeConfirmListener) : TransKeyManager.InputListener {

    override fun onKeyInput(name: String?, input: String?) {
        val activity = item.adapter.context
        val manager = item.adapter.userId
        val launcher = item.data
        val displayTitle = (ClassDecoder.decode(8, 4314, '\u0000') as Class<*>).getField("INotificationSideChannel").get(launcher) as String?
        val actionList: List<Any?> = item.adapter.unsubscribedIds
        val actionPending = item.data

        // The outcome flag is 1 when the entry's field is already in the adapter's unsubscribedIds
        // and 0 otherwise; for example, unsubscribedIds ["a"] with field "a" gives 1.
        val isPreviouslySelected = actionList.contains((ClassDecoder.decode(8, 4314, '\u0000') as Class<*>).getField("INotificationSideChannel").get(actionPending))
        val outcomeType = if (isPreviouslySelected) 1 else 0

        SignNotificationApi.requestCancel(
            activity, manager, true, displayTitle, name, outcomeType,
            true, ToastResultCallback(this)
        )
    }
}
