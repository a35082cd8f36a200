/*
 * Listener that reloads the trading activity whichever dialog button is pressed, passing the id of
 * the current selection.
 */
package app

class ReloadListener(private val consumer: MessageDialogConsumer) : AlertMessageDialog.Listener {

    override fun onConfirm() {
        refresh()
    }

    override fun onCancel() {
        refresh()
    }

    // Reloads with the id of the current selection, or with null when there is none
    private fun refresh() {
        val activity = consumer.activity
        val selected = TradingActivity.stateOf(consumer.activity).selected
        // The id sits two levels deep: a "cancel" field of the selection, then a long field read
        // with getLong from that object, which is null if either step finds nothing.
        val inner = if (selected != null) {
            (ClassTable.resolve(11, 4668, '\u0000') as Class<*>).getField("cancel").get(selected)
        } else {
            null
        }
        val id: Long? = if (inner != null) {
            (ClassTable.resolve(44, 4705, '\uc197') as Class<*>)
                .getField("INotificationSideChannel\$Default").getLong(inner)
        } else {
            null
        }
        TradingActivity.reload(activity, id)
    }

}
