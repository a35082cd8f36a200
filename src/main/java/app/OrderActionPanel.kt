/*
 * Cancels pending orders for the panel through reflective calls. Each static cancel entry reads
 * the static field cancelAll from a class that ClassResolver returns, calls cancel on it and then
 * search on the result. When search reports false, the entry calls cancelAll with the panel's
 * context. Otherwise it makes sure PendingOrderCache.instance exists and passes a code, a count,
 * an id, a cached order and baseOrderManager to sendCancelRequest. The companion counters cursor
 * and sequence are shared by every call and reduced mod 128, so which branch a call takes depends
 * on the calls made before it.
 */
package app

import o.PendingOrderCache

import o.MessageSender

import android.content.Context
import android.view.View
import com.torlavia.trading.manager.order.OrderManager
import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher

/**
 * Implements click, message and packet listener interfaces, but the handlers shown here have empty
 * bodies.
 */
open class OrderActionPanel : BasePanel(), View.OnClickListener, MessageSender.Receiver, TCPPacketDispatcher.PacketListener,
    MessageSender.Observer, MessageSender.Callback {

    var selectedId: Long = 0

    private var proxyId: Long = 0
    /**
     * Passed unchanged as the Context argument of the reflective cancelAll call, so a null here
     * reaches that call as null.
     */
    private var context: MainActivity? = null
    /**
     * Starts null and is forwarded as the last argument of every sendCancelRequest call in the
     * companion.
     */
    private var baseOrderManager: OrderManager.OrderListener? = null

    /**
     * Calls BasePanel's hashCode, so any hashCode override declared in this class is skipped.
     */
    private fun superHashCode(): Int {
        return super.hashCode()
    }

    companion object {

        // Parity counters; some parities lead into branches that fail on purpose.
        private var cursor = 0
        private var sequence = 1
        /**
         * Multiplied by each character index in decodeString and XORed in, so every position gets
         * its own mask.
         */
        private var xorKey = 4278116960260467170
        // The encoded string table is not in this tree.
        private val decodeTable = CharArray(0)

        // Runs a reflective call and rethrows the underlying cause of a failure.
        private inline fun <T> unwrapCause(block: () -> T): T {
            try {
                return block()
            } catch (e: Throwable) {
                // Reflective invoke wraps a thrown exception in InvocationTargetException, and
                // this rethrows the inner cause so callers see the real failure. An exception
                // without a cause is rethrown as it is.
                throw e.cause ?: e
            }
        }

        /**
         * Picks one of two paths from the search result: a context-based cancelAll, or
         * prepareCancel followed by a cancel request for the lower-list order stored under
         * notificationId.
         */
        @JvmStatic
        fun cancelTransaction(
            orderActionPanel: OrderActionPanel,
            notificationId: Long,
            typeFlag: Long
        ) {

            val actionType = ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>
            // Reading with a null receiver works only because cancelAll is a static field.
            val obj = actionType.getField("cancelAll").get(null)

            val cancelAction = unwrapCause {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                    .getMethod("cancel")
                    .invoke(obj)
            }

            // A false search result selects the cancelAll fallback, and a true one selects the
            // request path in the else branch.
            if (!unwrapCause {
                    (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                        .getMethod("search")
                        .invoke(cancelAction) as Boolean
                }
            ) {
                val obj2 = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                    .getField("cancelAll")
                    .get(null)
                val cancelAction2 = unwrapCause {
                    (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                        .getMethod("cancel")
                        .invoke(obj2)
                }

                val panelContext = orderActionPanel.context
                unwrapCause {
                    (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                        .getMethod("cancelAll", Context::class.java)
                        .invoke(cancelAction2, panelContext)
                }
                // With sequence at 1, step is 24, cursor becomes 24, and because the step is even
                // the method returns normally.
                val step = sequence + 23
                cursor = step % 128
                if (step % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
            } else {
                // Runs before the cache is touched, so whatever it sets up is in place when
                // sendCancelRequest runs.
                orderActionPanel.prepareCancel()

                // Creates the shared cache on first use, so the read on the next statement finds
                // an instance.
                if (PendingOrderCache.instance == null) {
                    val newCache = PendingOrderCache()
                    PendingOrderCache.instance = newCache
                    val step = sequence + 47
                    cursor = step % 128
                }
                val orderCache = PendingOrderCache.instance!!

                // This path passes typeFlag as the third argument and keys the lower (buy) list by
                // notificationId.
                orderActionPanel.sendCancelRequest(
                    "100",
                    2,
                    typeFlag,
                    orderCache.lowerOrders[notificationId],
                    orderActionPanel.baseOrderManager
                )
            }

        }

        /**
         * Works like cancelTransaction but reads the upper list and uses notificationId as the
         * third request argument. It also skips prepareCancel.
         */
        @JvmStatic
        fun cancelSecondaryTransaction(orderActionPanel: OrderActionPanel, notificationId: Long) {
            // With sequence at 1, step is 96, cursor becomes 96, and the even step selects the
            // else branch below.
            val step = sequence + 95
            cursor = step % 128
            val found: Boolean
            if (step % 2 != 0) {
                val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                    .getField("cancelAll")
                    .get(null)
                val cancelAction = unwrapCause {
                    (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                        .getMethod("cancel")
                        .invoke(holder)
                }
                val searchResult = unwrapCause {
                    (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                        .getMethod("search")
                        .invoke(cancelAction) as Boolean
                }
                (null as Array<Any>?)!!.size
                found = searchResult
            } else {
                val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                    .getField("cancelAll")
                    .get(null)
                val cancelAction = unwrapCause {
                    (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                        .getMethod("cancel")
                        .invoke(holder)
                }
                found = unwrapCause {
                    (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                        .getMethod("search")
                        .invoke(cancelAction) as Boolean
                }
            }

            // The fallback path also advances sequence from cursor: with cursor 96, 96 + 97 = 193
            // and 193 mod 128 = 65.
            if (!found) {
                val nextStep = cursor + 97
                sequence = nextStep % 128
                val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                    .getField("cancelAll")
                    .get(null)
                val cancelAction = unwrapCause {
                    (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                        .getMethod("cancel")
                        .invoke(holder)
                }
                val panelContext = orderActionPanel.context
                unwrapCause {
                    (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                        .getMethod("cancelAll", Context::class.java)
                        .invoke(cancelAction, panelContext)
                }
                // Returning here means no cancel request is sent when search reports false.
                return
            }

            if (PendingOrderCache.instance == null) {
                PendingOrderCache.instance = PendingOrderCache()
            }
            // The secondary cancel uses code "10000" with 3, and notificationId serves both as the
            // third argument and as the upper (sell) list key.
            orderActionPanel.sendCancelRequest(
                "10000",
                3,
                notificationId,
                PendingOrderCache.instance!!.upperOrders[notificationId],
                orderActionPanel.baseOrderManager
            )
        }

        /**
         * Uses the lower list with code "100" and count 3. Unlike cancelSecondaryTransaction, it
         * steps sequence from cursor, so an even step takes the first branch.
         */
        @JvmStatic
        fun cancelPrimaryTransaction(orderActionPanel: OrderActionPanel, notificationId: Long) {
            val step = cursor + 17
            // With cursor at 0, step is 17, so sequence becomes 17 and the odd step selects the
            // else branch.
            sequence = step % 128
            val found: Boolean
            if (step % 2 == 0) {
                val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                    .getField("cancelAll")
                    .get(null)
                val cancelAction = unwrapCause {
                    (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                        .getMethod("cancel")
                        .invoke(holder)
                }
                val searchResult = unwrapCause {
                    (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                        .getMethod("search")
                        .invoke(cancelAction) as Boolean
                }
                (null as OrderActionPanel?)!!.superHashCode()
                found = searchResult
            } else {
                val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                    .getField("cancelAll")
                    .get(null)
                val cancelAction = unwrapCause {
                    (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                        .getMethod("cancel")
                        .invoke(holder)
                }
                found = unwrapCause {
                    (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                        .getMethod("search")
                        .invoke(cancelAction) as Boolean
                }
            }

            if (!found) {
                val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                    .getField("cancelAll")
                    .get(null)
                val cancelAction = unwrapCause {
                    (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                        .getMethod("cancel")
                        .invoke(holder)
                }
                val panelContext = orderActionPanel.context
                unwrapCause {
                    (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                        .getMethod("cancelAll", Context::class.java)
                        .invoke(cancelAction, panelContext)
                }
                // The early return also skips the counter update after the request below.
                return
            }

            if (PendingOrderCache.instance == null) {
                val newCache = PendingOrderCache()
                PendingOrderCache.instance = newCache
            }
            // Same code as cancelTransaction but with count 3 and notificationId as the third
            // argument, in place of 2 and typeFlag.
            orderActionPanel.sendCancelRequest(
                "100",
                3,
                notificationId,
                PendingOrderCache.instance!!.lowerOrders[notificationId],
                orderActionPanel.baseOrderManager
            )
            val nextStep = cursor + 117
            // Runs only after a request has been sent: with cursor 0, sequence becomes 117.
            sequence = nextStep % 128
        }

        /**
         * Builds a string of the given length from decodeTable starting at offset. Each character
         * is the table character XOR (index × xorKey) XOR key, cut to an Int and then to a Char,
         * which keeps the low 16 bits.
         */
        private fun decodeString(length: Int, key: Char, offset: Int): String {
            val step = sequence + 35
            cursor = step % 128
            val chars = CharArray(length)
            // An odd counter leaves the first character unset.
            var index = if (step % 2 != 0) 1 else 0

            // A length of 0, or a length of 1 with an odd start, returns without reading the
            // table.
            while (index < length) {
                chars[index] =
                    ((decodeTable[offset + index]
                        .code.toLong() xor (index.toLong() * xorKey) xor key.code.toLong())
                            .toInt()).toChar()

                index++

                val next = sequence + 87

                // sequence does not change inside the loop, so every pass stores the same value:
                // with sequence 1, cursor becomes 88.
                cursor = next % 128
            }

            return String(chars)
        }

    }

    /** The clicks and notifications this panel listens to are handled in code that is not in this tree. */
    override fun onClick(view: View) {
    }

    /**
     * Ignores both name and data, so notifications delivered here have no effect.
     */
    override fun onNotification(name: String?, data: Any?) {
    }
}
