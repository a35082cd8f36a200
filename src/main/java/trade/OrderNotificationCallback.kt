package trade

import o.Packet
import o.ResultCallback

/** The account answer the order panel asks for after a session notification. */
class OrderNotificationCallback : ResultCallback<Packet<*>> {
    // What the panel does with the answer is not in this tree.
    override fun onResult(result: Packet<*>?) {
    }
}
