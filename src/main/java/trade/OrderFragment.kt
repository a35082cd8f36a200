/*
 * Places sell, buy and stored orders from a trading screen through three static companion
 * functions that take the fragment as an argument. Each one reads a static field of the class that
 * ClassResolver gives back, calls "cancel" on it, and asks the result through "search" whether to
 * go on; if not, it passes the host activity to "cancelAll" instead. Sell and buy then read a byte
 * array from the same object. If the array is non-empty, they parse the quantity, build an
 * o.OrderRequestBlock from the stock item and fragment state, and send it with OrderManager.order;
 * if it is empty, they show a password prompt chosen by the firm's password type. Stored orders
 * skip the byte array check and forward cached pending orders through sendOrders, while the
 * companion counters are updated along the way without steering any branch.
 */
package trade

import o.PendingOrderCache

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.torlavia.stockplus.trade.fcl.data.CommonUtil
import com.torlavia.trading.R
import com.torlavia.trading.manager.SecurityFirmManager
import com.torlavia.trading.manager.order.OrderManager
import com.torlavia.trading.manager.order.OrderTypeOption
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Event
import com.torlavia.trading.tracker.Page
import java.util.HashMap
import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher
import o.RecentStockData
import app.TradeActivity
import core.EventTracker
import o.BaseFragment
import o.MessageSender
import o.OrderTypeListAdapter

/**
 * Registers as the listener for clicks, message sender callbacks, TCP packets and the
 * TradeActivity, but those overrides have empty bodies here, so every order request in this class
 * starts from the companion functions.
 */
open class OrderFragment : BaseFragment(), View.OnClickListener, MessageSender.Callback, TCPPacketDispatcher.Listener,
    TradeActivity.Listener, MessageSender.Listener {

    private var currentMode: Int = 0
    private var stubProxyTime: Long = 0
    /**
     * Supplies the three codes, detail and reference copied into each request; reading it before
     * it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var stockItem: StockItem
    private var appResources: Resources? = null
    /**
     * A sell passes this through OrderTypeOption.find and sends the found code, while a buy sends
     * the string as it is.
     */
    private var orderType: String? = null
    var currentValue: Long = 0
    /**
     * Only quantityInput is read, and its text is parsed on every sell and buy attempt.
     */
    private lateinit var inputs: OrderInputs

    /**
     * Casts on every access, so it throws when the fragment has no activity or the host is not a
     * TradeActivity; it is the Context for toasts, the "cancelAll" hand-off and
     * OrderManager.order.
     */
    private val scrollIndicators: TradeActivity get() = activity as TradeActivity

    private var ratio: Float = 0f
    /**
     * Copied unchanged into request.INotificationSideChannel on both sell and buy.
     */
    private var writable: Boolean = true
    private var textItems: Array<String>? = null
    private var infoText: TextView? = null
    private var pendingActions: OrderTypeListAdapter? = null
    /**
     * Both sell and buy set this back to -1 after the quantity check passes and before the request
     * is built.
     */
    private var browserSelection: Int = -1
    /**
     * Passed as is to OrderManager.order and sendOrders; its nullable type lets it be null there.
     */
    private var baseOrderManager: OrderManager.OrderCallback? = null

    companion object {
        // Counter bookkeeping; the computed values are not otherwise used here.
        private var flowCounter: Int = 0
        /**
         * As an example, a sell of a primary-kind stock computes next = 1 + 11 = 12, so
         * flowCounter becomes 12 % 128 = 12 and parity is 0.
         */
        private var flowSeed: Int = 1

        @JvmStatic
        fun placeSell(fragment: OrderFragment, price: Long) {
            // The field is static (get(null)) and "cancel" is called on its value; later branches
            // repeat this pair instead of reusing session, so each use sees the field's value at
            // that moment.
            val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val session = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(holder)
            } catch (e: Throwable) {
                // Unwraps InvocationTargetException so the exception thrown by the invoked method
                // reaches the caller; reflection errors that have no cause, such as
                // NoSuchMethodException, are rethrown unchanged.
                throw e.cause ?: e
            }
            // The result is cast to Boolean, so a null or non-Boolean return fails the cast
            // instead of counting as false.
            val loggedIn = try {
                (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("search").invoke(session) as Boolean
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // True leads to the order path; false falls through to the "cancelAll" hand-off at the
            // end of the function.
            if (loggedIn) {
                val sessionHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                    .getField("cancelAll").get(null)
                val sessionManager = try {
                    (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(sessionHolder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val password = try {
                    (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                        .getMethod("MediaBrowserCompat\$CallbackHandler").invoke(sessionManager) as ByteArray
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // A non-empty array lets the order go ahead; an empty one leads to the password
                // prompt choice further down.
                if (password.size > 0) {
                    val quantity = CommonUtil.parseLong(fragment.inputs.quantityInput.text.toString())
                    // Returns before resetInput runs, so a rejected quantity leaves the typed
                    // input and browserSelection as they were; the event is tracked with an empty
                    // parameter map and no label.
                    if (quantity == 0L) {
                        val tracker = EventTracker.getInstance()
                        val page = Page.ORDER
                        val category = Category.TRADE
                        val event = Event.SELL_QUANTITY_EMPTY
                        val params = HashMap<String, Any>()
                        tracker.trackEvent(page, category, event?.toString(), null, params)
                        Toast.makeText(
                            fragment.scrollIndicators,
                            fragment.getString(R.string.stockplus_trade_confirm_sell_count), Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // Runs before sideText is consulted, so the input is cleared and the selection
                    // reset even when no side text comes back and no request is sent.
                    fragment.resetInput()
                    fragment.browserSelection = -1
                    // Sell asks for side 1 and buy for side 0; a null result ends the function
                    // without sending anything.
                    val side = fragment.sideText(1)
                    if (side != null) {
                        val optionHolder = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                            .getField("cancel").get(null)
                        val option = try {
                            (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                                .getMethod("asBinder").invoke(optionHolder) as OrderTypeOption
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The found option's code, not the raw orderType, becomes request.read for
                        // sells.
                        val type = option.find(fragment.orderType)
                        val firstCode = fragment.stockItem.firstCode
                        val secondCode = fragment.stockItem.secondCode
                        val thirdCode = fragment.stockItem.thirdCode
                        val kind: String
                        if (fragment.stockItem.isPrimaryKind()) {
                            kind = (decodeText(1, '\u0000', 184) as java.lang.String).intern()
                            val next = flowSeed + 11
                            flowCounter = next % 128
                            val parity = next % 2
                        } else {
                            kind = if (fragment.stockItem.isSecondaryKind())
                                (decodeText(1, '\u98e0', 185) as java.lang.String).intern()
                            else
                                (decodeText(1, '\u0000', 186) as java.lang.String).intern()
                        }
                        // Invoked statically (null receiver) with the three codes and kind in that
                        // order; its untyped result goes straight into the request.
                        val stockCode = try {
                            (ClassResolver.resolve(16, 2245, '\u0000') as Class<*>)
                                .getMethod(
                                    "INotificationSideChannel\$Default", String::class.java, String::class.java,
                                    String::class.java, String::class.java
                                ).invoke(null, firstCode, secondCode, thirdCode, kind)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Sell requests differ from buy requests in three fields:
                        // `INotificationSideChannel$Default` is 1 instead of 0,
                        // `INotificationSideChannel$Stub$Proxy` is "10000" instead of "100", and
                        // getServiceComponent is left unset.
                        val request = o.OrderRequestBlock()
                        request.cancelAll = 1
                        request.INotificationSideChannel = fragment.writable
                        request.`INotificationSideChannel$Default` = 1
                        request.`INotificationSideChannel$Stub$373eb049` = stockCode
                        request.onTransact = fragment.stockItem.detail
                        request.asBinder = quantity
                        request.setDefaultImpl = price
                        request.read = type.code
                        request.`INotificationSideChannel$Stub$Proxy` = "10000"
                        request.getInterfaceDescriptor = side
                        request.RemoteActionCompatParcelizer = ""
                        request.getRoot = fragment.stockItem.reference
                        // Dispatches under the ORDER page and TRADE category with the fragment's
                        // callback; what happens after that is up to OrderManager.
                        OrderManager.getInstance()
                            .order(
                                fragment.scrollIndicators, Page.ORDER, Category.TRADE, request,
                                fragment.baseOrderManager
                            )
                        val next = flowSeed + 99
                        flowCounter = next % 128
                        val parity = next % 2
                    }
                    return
                }
                // Reached only when the byte array is empty; the same holder class supplies the
                // SecurityFirmManager through "setDefaultImpl".
                val managerHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                    .getField("cancelAll").get(null)
                val manager = try {
                    (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                        .getMethod("setDefaultImpl").invoke(managerHolder) as SecurityFirmManager
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // A type other than ACCOUNT gets the trade password prompt and ACCOUNT gets the
                // account password prompt; placeBuy keeps the same mapping with the test inverted.
                if (manager.firmInfo.tradePasswordType != SecurityFirmManager.TradePasswordType.ACCOUNT) {
                    fragment.showPasswordPrompt("거래 비밀번호를 입력하세요")
                    return
                }
                fragment.showPasswordPrompt("계좌 비밀번호를 입력하세요.")
                return
            }
            // Not signed in: hand over to the login flow.
            val loginHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val loginManager = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(loginHolder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The activity is passed as the Context argument of "cancelAll"; the return inside the
            // try ends the function, and a failure is rethrown unwrapped as above.
            val context = fragment.scrollIndicators
            try {
                (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                    .getMethod("cancelAll", Context::class.java).invoke(loginManager, context)
                return
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        @JvmStatic
        fun placeBuy(fragment: OrderFragment, price: Long) {
            val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val session = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val loggedIn = try {
                (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("search").invoke(session) as Boolean
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Unlike placeSell, a false result is handled first and returns early through the same
            // "cancelAll" hand-off.
            if (!loggedIn) {
                val next = flowCounter + 119
                flowSeed = next % 128
                val parity = next % 2
                // Not signed in: hand over to the login flow.
                val loginHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                    .getField("cancelAll").get(null)
                val loginManager = try {
                    (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(loginHolder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val context = fragment.scrollIndicators
                try {
                    (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                        .getMethod("cancelAll", Context::class.java).invoke(loginManager, context)
                    return
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val sessionHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val sessionManager = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(sessionHolder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val password = try {
                (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                    .getMethod("MediaBrowserCompat\$CallbackHandler").invoke(sessionManager) as ByteArray
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Same gate as in placeSell: a non-empty array builds the order, and an empty one
            // falls through to the password prompt below.
            if (password.size > 0) {
                val quantity = CommonUtil.parseLong(fragment.inputs.quantityInput.text.toString())
                // Mirrors the sell check with BUY_QUANTITY_EMPTY and the buy count message; it
                // also returns before any input reset.
                if (quantity == 0L) {
                    val tracker = EventTracker.getInstance()
                    val page = Page.ORDER
                    val category = Category.TRADE
                    val event = Event.BUY_QUANTITY_EMPTY
                    val params = HashMap<String, Any>()
                    tracker.trackEvent(page, category, event?.toString(), null, params)
                    Toast.makeText(
                        fragment.scrollIndicators,
                        fragment.getString(R.string.stockplus_trade_confirm_buy_count), Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                fragment.resetInput()
                fragment.browserSelection = -1
                val side = fragment.sideText(0)
                if (side != null) {
                    val firstCode = fragment.stockItem.firstCode
                    val secondCode = fragment.stockItem.secondCode
                    val thirdCode = fragment.stockItem.thirdCode
                    val kind: String
                    if (fragment.stockItem.isPrimaryKind()) {
                        kind = (decodeText(1, '\u0000', 184) as java.lang.String).intern()
                        val next = flowCounter + 103
                        flowSeed = next % 128
                        val parity = next % 2
                    } else {
                        kind = if (fragment.stockItem.isSecondaryKind())
                            (decodeText(1, '\u98e0', 185) as java.lang.String).intern()
                        else
                            (decodeText(1, '\u0000', 186) as java.lang.String).intern()
                    }
                    val stockCode = try {
                        (ClassResolver.resolve(16, 2245, '\u0000') as Class<*>)
                            .getMethod(
                                "INotificationSideChannel\$Default", String::class.java, String::class.java,
                                String::class.java, String::class.java
                            ).invoke(null, firstCode, secondCode, thirdCode, kind)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Buy sets `INotificationSideChannel$Default` to 0, sends orderType as is in
                    // read, and uses "100" for `INotificationSideChannel$Stub$Proxy`.
                    val request = o.OrderRequestBlock()
                    request.cancelAll = 1
                    request.INotificationSideChannel = fragment.writable
                    request.`INotificationSideChannel$Default` = 0
                    request.`INotificationSideChannel$Stub$373eb049` = stockCode
                    request.onTransact = fragment.stockItem.detail
                    request.asBinder = quantity
                    request.setDefaultImpl = price
                    request.read = fragment.orderType
                    request.`INotificationSideChannel$Stub$Proxy` = "100"
                    request.getInterfaceDescriptor = side
                    request.RemoteActionCompatParcelizer = ""
                    request.getRoot = fragment.stockItem.reference
                    // Only buy requests carry the stock item's extraInfo.
                    request.getServiceComponent = fragment.stockItem.extraInfo()
                    OrderManager.getInstance()
                        .order(
                            fragment.scrollIndicators, Page.ORDER, Category.TRADE, request,
                            fragment.baseOrderManager
                        )
                }
                // Returns whether or not a request was sent; the prompt code below runs only for
                // an empty byte array.
                return
            }
            val next = flowCounter + 35
            flowSeed = next % 128
            val parity = next % 2
            val managerHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val manager = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                    .getMethod("setDefaultImpl").invoke(managerHolder) as SecurityFirmManager
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // ACCOUNT type shows the account password prompt; every other type shows the trade
            // password prompt.
            if (manager.firmInfo.tradePasswordType == SecurityFirmManager.TradePasswordType.ACCOUNT) {
                fragment.showPasswordPrompt("계좌 비밀번호를 입력하세요.")
                return
            }
            fragment.showPasswordPrompt("거래 비밀번호를 입력하세요")
        }

        @JvmStatic
        fun placeStoredOrder(fragment: OrderFragment, orderKey: Long, amount: Long) {
            // As an example, with flowSeed at its initial 1 this gives next = 94, flowCounter = 94
            // and parity 0.
            val next = flowSeed + 93
            flowCounter = next % 128
            val parity = next % 2
            val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val session = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val loggedIn = try {
                (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("search").invoke(session) as Boolean
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Unlike sell and buy, there is no byte array, quantity or side check here; a true
            // result resets the input and sends at once.
            if (loggedIn) {
                fragment.resetInput()
                // The shared PendingOrderCache is created on first use, so the lookup below always has an
                // instance.
                if (PendingOrderCache.instance == null) {
                    PendingOrderCache.instance = PendingOrderCache()
                }
                // Sends under code "10000" and kind 2 with the caller's amount; the order list is
                // whatever upperOrders.get returns for orderKey, and the parameter type allows it
                // to be null.
                fragment.sendOrders(
                    "10000", 2, amount, PendingOrderCache.instance.upperOrders.get(orderKey),
                    fragment.baseOrderManager
                )
                return
            }
            val step = flowCounter + 47
            flowSeed = step % 128
            val stepParity = step % 2
            // Not signed in: hand over to the login flow.
            val loginHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val loginManager = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(loginHolder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val context = fragment.scrollIndicators
            // Same hand-off as in the other functions: the activity goes to "cancelAll", and a
            // failure surfaces as the invoked method's own exception.
            try {
                (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                    .getMethod("cancelAll", Context::class.java).invoke(loginManager, context)
                return
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    /** The clicks, notifications and stock events this fragment listens to, its input reset, side text,
     * password prompt and stored-order send are handled in code that is not in this tree. */
    override fun onClick(view: View) {
    }

    override fun onNotification(name: String?, data: Any?) {
    }

    override fun onStockChanged(stock: app.StockItem?, key: String?, value: Any?) {
    }

    override fun onRealtimeData(data: RecentStockData?) {
    }

    private fun resetInput() {
    }

    private fun sideText(side: Int): String? {
        return null
    }

    private fun showPasswordPrompt(message: String) {
    }

    /**
     * Receives the code and kind chosen by placeStoredOrder, the caller's amount, the cached
     * orders (possibly null) and the fragment's callback.
     */
    private fun sendOrders(code: String, kind: Int, amount: Long, orders: List<app.PendingOrder>?,
            callback: OrderManager.OrderCallback?) {
    }
}

/** Hidden strings: the encoded tables are not in this tree, so nothing is decoded. */
private fun decodeText(length: Int, key: Char, offset: Int): String {
    throw IllegalStateException("hidden string: not decoded")
}
