package o

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.torlavia.trading.R
import com.torlavia.trading.manager.order.OrderManager
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Event
import com.torlavia.trading.tracker.Page
import core.EventTracker
import java.util.ArrayList
import java.util.HashMap
import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher
import app.TradeActivity

open class OrderBatchCancelFragment : BaseFragment(), View.OnClickListener, MessageSender.Receiver,
    TCPPacketDispatcher.PacketListener, TradeActivity.Listener, MessageSender.Listener {

    private var currentMode = 0
    private var startDate = 0L
    private var stockInfo: StockInfo? = null
    private var button: Button? = null
    private var container: LinearLayout? = null
    private var res: Resources? = null
    private var label: String? = null
    @JvmField
    var endDate = 0L
    private var tradeActivity: TradeActivity? = null
    private var ratio = 0.0f
    private var showConfirm = true
    private var statusText: TextView? = null
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null

    private fun cancelAll(
        orderType: String?,
        quantity: Int,
        price: Long,
        selectedItems: ArrayList<fcl.garnetec.R.SelectStockItem>?,
        session: OrderManager.OrderCallback?
    ) {
        // The session objects are looked up by reflection on obfuscated classes
        val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
        val sessionState = try {
            (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(holder)
        } catch (e: Throwable) {
            // Reflective invoke wraps what the called method throws, so the cause is rethrown to
            // surface that exception; a throwable with no cause is rethrown as is.
            throw e.cause ?: e
        }
        val isAvailable = try {
            (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("search").invoke(sessionState) as Boolean
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        when (isAvailable) {
            true -> {
                // A null list shows a toast and sends nothing. An empty list is not caught here
                // and goes on to build a request with no items and a total of 0.
                if (selectedItems == null) {
                    Toast.makeText(
                        tradeActivity,
                        getString(R.string.stockplus_trade_empty_order_confirm_order_info),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // More than 10 selected items are never sent in one request. The user is asked to
                // confirm, and only the first 10 go out. For example, 13 selected sends items 0 to
                // 9, and this call does not send the other 3.
                if (selectedItems.count() > 10) {
                    // The sublist is copied into its own list, so the deferred retry holds exactly
                    // these 10 items.
                    val subItems = ArrayList(selectedItems.subList(0, 10))
                    AlertDialog.Builder(tradeActivity).run {
                        setMessage(getString(R.string.stockplus_trade_over_modify_n_cancel_order_list)).
                            setPositiveButton(
                                "\ud655\uc778",
                                DialogInterface.OnClickListener { dialog, _ ->
                                    dialog.dismiss()
                                    // The retry runs the availability check again, since the state
                                    // may change while the dialog is open.
                                    cancelAll(
                                        orderType,
                                        quantity,
                                        price,
                                        subItems,
                                        session
                                    )
                                }
                            )
                    }.setNegativeButton(
                        "\ucde8\uc18c",
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                    ).show()
                    // Nothing is sent until the positive button is pressed; the negative button
                    // only closes the dialog.
                    return
                }
                val cancelList = ArrayList<Any?>()
                // stockInfo must be set before this runs; each !! access throws otherwise.
                val code = stockInfo!!.code
                val marketCode = stockInfo!!.marketCode
                val securityType = stockInfo!!.securityType
                val marketType: String
                // The primary-market check wins over the secondary one; a stock matching neither
                // gets the third marketType.
                if (stockInfo!!.isPrimaryMarket()) {
                    marketType = decodeString(1, '\u0000', 184).intern()
                } else if (stockInfo!!.isSecondaryMarket()) {
                    val step = flowSeed + 65
                    flowCounter = step % 128
                    marketType = decodeString(1, '\u98e0', 185).intern()
                    val nextStep = flowCounter + 29
                    flowSeed = nextStep % 128
                } else {
                    marketType = decodeString(1, '\u0000', 186).intern()
                }
                // The market object is built once from the stock's codes and reused by every item
                // and by the request.
                val orderMarket = try {
                    (ClassResolver.resolve(16, 2245, '\u0000') as Class<*>)
                        .getMethod(
                            "INotificationSideChannel\$Default",
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java
                        )
                        .invoke(null, code, marketCode, securityType, marketType)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val loopStep = flowCounter + 117
                flowSeed = loopStep % 128
                var totalQuantity = 0
                selectedItems.forEach {
                    val orderNumber = it.orderNumber
                    val itemQuantity = it.quantity
                    val detail = it.orderDetail
                    val condition = it.condition

                    val cancelItem = try {
                        (ClassResolver.resolve(41, 3602, '\u0000') as Class<*>)
                            .getMethod(
                                "cancel",
                                String::class.java,
                                ClassResolver.resolve(16, 2245, '\u0000') as Class<*>,
                                java.lang.Long.TYPE,
                                java.lang.Long.TYPE,
                                String::class.java,
                                java.lang.Boolean.TYPE,
                                OrderCondition::class.java
                            )
                            .invoke(null, orderNumber, orderMarket, itemQuantity, price, detail, false, condition)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cancelList.add(cancelItem)
                    // The total adds each item's quantity and is narrowed to Int, so a sum beyond
                    // the Int range wraps. Example: items of 3 and 5 give 8.
                    totalQuantity = (totalQuantity + it.quantity).toInt()
                }

                val request = OrderRequestBlock()
                request.cancelAll = 1
                request.INotificationSideChannel = showConfirm
                request.setDefaultImpl = price
                request.asBinder = totalQuantity.toLong()
                request.`INotificationSideChannel$Default` = quantity
                request.`INotificationSideChannel$Stub$373eb049` = orderMarket
                request.onTransact = stockInfo!!.itemName
                request.getInterfaceDescriptor = ""
                request.write = cancelList
                request.`INotificationSideChannel$Stub$Proxy` = orderType
                request.getRoot = stockInfo!!.displayName
                request.disconnect = true

                // The quantity argument selects the tracking event: 2 for limit events, 3 for
                // market events. Any other value, or an orderType other than "100" or "10000",
                // logs no event, but the order is still sent.
                when (quantity) {
                    2 -> {
                        when (orderType) {
                            "100" -> {
                                val tracker = EventTracker.getInstance()
                                val event = Event.LIMIT_CANCEL_100
                                val params = HashMap<String, Any>()
                                tracker.trackEvent(Page.TRADE, Category.ORDER, event?.toString(), null, params)
                            }
                            "10000" -> {
                                val tracker = EventTracker.getInstance()
                                val event = Event.LIMIT_CANCEL_10000
                                val params = HashMap<String, Any>()
                                tracker.trackEvent(Page.TRADE, Category.ORDER, event?.toString(), null, params)
                            }
                        }
                    }
                    3 -> {
                        when (orderType) {
                            "100" -> {
                                // In mode 3, a price of 0 logs the plain market event, and any
                                // other price logs the priced one.
                                if (price == 0L) {
                                    val tracker = EventTracker.getInstance()
                                    val event = Event.MARKET_CANCEL_100
                                    val params = HashMap<String, Any>()
                                    tracker.trackEvent(Page.TRADE, Category.ORDER, event?.toString(), null, params)
                                } else {
                                    val tracker = EventTracker.getInstance()
                                    val event = Event.MARKET_CANCEL_100_PRICED
                                    val params = HashMap<String, Any>()
                                    tracker.trackEvent(Page.TRADE, Category.ORDER, event?.toString(), null, params)
                                }
                            }
                            "10000" -> {
                                val step = flowSeed + 91
                                flowCounter = step % 128
                                if (price == 0L) {
                                    val tracker = EventTracker.getInstance()
                                    val event = Event.MARKET_CANCEL_10000
                                    val params = HashMap<String, Any>()
                                    if (event != null) {
                                        val nextStep = flowCounter + 101
                                        flowSeed = nextStep % 128
                                        tracker.trackEvent(Page.TRADE, Category.ORDER, event.toString(), null, params)
                                    } else {
                                        tracker.trackEvent(Page.TRADE, Category.ORDER, null, null, params)
                                        val nextStep = flowCounter + 83
                                        flowSeed = nextStep % 128
                                    }
                                } else {
                                    val tracker = EventTracker.getInstance()
                                    val event = Event.MARKET_CANCEL_10000_PRICED
                                    val params = HashMap<String, Any>()
                                    if (event != null) {
                                        val nextStep = flowSeed + 15
                                        flowCounter = nextStep % 128
                                        tracker.trackEvent(Page.TRADE, Category.ORDER, event.toString(), null, params)
                                        if (nextStep % 2 != 0) {
                                            // Deliberate null dereference inserted as a control-flow guard
                                            (null as OrderBatchCancelFragment?)!!.baseHashCode()
                                        }
                                    } else {
                                        tracker.trackEvent(Page.TRADE, Category.ORDER, null, null, params)
                                    }
                                }
                            }
                        }
                    }
                }

                // Tracking is logged before sending. The request is sent only when the
                // availability check returned true.
                OrderManager.getInstance().sendOrder(tradeActivity, Page.TRADE, null, request, session)
            }
            // When unavailable, the session is fetched again and given the activity context; no
            // order is built or sent.
            false -> {
                val currentHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
                val currentSession = try {
                    (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(currentHolder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val context = tradeActivity
                try {
                    (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                        .getMethod("cancelAll", Context::class.java)
                        .invoke(currentSession, context)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }

    /**
     * Resets the shared order cache for the current stock. The orders, histories and selections
     * are emptied and stockInfo is cleared before the current stock is set, so nothing from a
     * previous stock remains.
     */
    private fun resetOrderCache() {
        val step = flowCounter + 17
        flowSeed = step % 128
        val cacheExists: Boolean
        if (step % 2 != 0) {
            reset()
            cacheExists = OrderCache.instance != null
        } else {
            reset()
            val current = OrderCache.instance
            // Deliberate null dereference inserted as a control-flow guard
            (null as Array<Any>?)!!.size
            cacheExists = current != null
        }
        // The singleton is created on demand, so the clears that follow always have an instance to
        // work on.
        if (!cacheExists) {
            OrderCache.instance = OrderCache()
        }

        val cache = OrderCache.instance
        cache.orders.clear()
        cache.histories.clear()
        cache.selections.clear()
        cache.stockInfo = null
        // This repeats the existence check after clearing, so the assignment below never runs
        // against a missing instance.
        if (OrderCache.instance == null) {
            OrderCache.instance = OrderCache()
        }
        OrderCache.instance.stockInfo = stockInfo
        // Views are refreshed only after the cache holds the new stock. The condition is reset to
        // null afterwards.
        refreshViews()
        applyCondition(null)

        val nextStep = flowCounter + 75
        flowSeed = nextStep % 128
        if (nextStep % 2 == 0) {
            // Deliberate null dereference inserted as a control-flow guard
            (null as OrderBatchCancelFragment?)!!.baseHashCode()
        }
    }

    companion object {
        // Control-flow counters; their parity selects the guarded branches
        private var flowCounter = 0
        /**
         * Every update takes a non-negative sum modulo 128, so these values stay within 0..127.
         * For example, a seed of 1 plus 65 gives 66.
         */
        private var flowSeed = 1
        private var decodeSeed = 4278116960260467170L
    }

    /** The clicks, notifications and stock events this fragment listens to are handled in code that is not in this tree. */
    override fun onClick(view: View) {
    }

    override fun onNotification(name: String?, data: Any?) {
    }

    override fun onStockChanged(stock: app.StockItem?, key: String?, value: Any?) {
    }

    override fun onRealtimeData(data: RecentStockData?) {
    }

    private fun baseHashCode(): Int {
        return super.hashCode()
    }

    /** Hidden strings: the encoded tables are not in this tree, so nothing is decoded. */
    private fun decodeString(length: Int, key: Char, offset: Int): String {
        throw IllegalStateException("hidden string: not decoded")
    }
}
