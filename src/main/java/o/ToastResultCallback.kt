/*
 * Handles the reply to a cancel request. A status field equal to 1 removes the confirmed entry
 * from the list adapter, reports true to its callback and refreshes it. Any other status shows the
 * result's message as a long toast, but only when that message is not empty.
 */
package o

import android.text.TextUtils
import android.widget.Toast

internal class ToastResultCallback(private val outer: UnsubscribeKeypadCallback) : ResultListener<Any> {

    override fun onResult(result: Any) {
        if ((ClassDecoder.decode(11, 1142, '\u0000') as Class<*>).getField("INotificationSideChannel").getInt(result) == 1) {
            // The position was stored when the dialog was opened, so it must still point at the
            // same entry in items.
            val removed = outer.item.adapter.items.removeAt(outer.item.position)
            outer.item.adapter.callback.onResult(true)
            outer.item.adapter.notifyDataSetChanged()
        } else {
            val msg = (ClassDecoder.decode(11, 1142, '\u0000') as Class<*>).getField("cancel").get(result) as CharSequence?
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(outer.item.adapter.context, msg, Toast.LENGTH_LONG).show()
            }
        }
    }
}
