/*
 * Shows a list of orders with modify and cancel buttons and connects them to the orderViewModel
 * from OrderFormLayout. Selecting a row sends a tracking event, enables both buttons when there is
 * a selection, and subscribes to the selected order's stock code if it differs from the shown
 * stock. Modify pushes the selected order into modifyRequests. Cancel runs submitOrder, which
 * reads login and session data through runtime-resolved classes and then calls
 * OrderSubmitter.submit. reset and clearOrderState empty the list and reschedule refreshRunnable,
 * setUnsignOrderList appends orders from a response, and initView must run before any of them.
 */
package o

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.torlavia.trading.R
import com.torlavia.trading.tracker.Event

import java.math.BigDecimal

class ModifyCancelOrderView : OrderFormLayout {

    /**
     * Both lateinit fields are assigned only in initView, so calling reset, submitOrder or
     * setUnsignOrderList earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ButtonListBinding
    lateinit var adapter: OrderListAdapter

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun initView() {
        // The string equals Context.LAYOUT_INFLATER_SERVICE, so this fetches the context's
        // LayoutInflater.
        val inflater = context.getSystemService("layout_inflater") as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes a child of this view and the
        // returned binding owns the modify and cancel buttons.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.stockplus_trade_view_foreign_stock_order_modify_cancel,
            this,
            true
        )
        adapter = OrderListAdapter(context)
        adapter.onItemSelectedListener =
            object : OrderListAdapter.OnItemSelectedListener {
                // A position of -1 means nothing is selected, and both buttons follow that check.
                override fun onItemSelected(position: Int) {
                    val d = orderViewModel
                    if (d != null) {
                        val tracker = EventTracker.getInstance()
                        val page = d.orderState.page
                        val category = d.orderState.category
                        val event: Event? = Event.SELECT_ORDER
                        val map = HashMap<String, Any>()
                        if (event != null) {
                            tracker.sendEvent(page, category, event.toString(), null, map)
                        } else {
                            tracker.sendEvent(page, category, null, null, map)
                        }
                    }
                    binding.modify.isEnabled = position != -1
                    binding.cancel.isEnabled = position != -1
                    val items = adapter.items
                    // The indices check also covers -1 and stale positions; with 3 items, position
                    // 3 or -1 gives a null order and the rest is skipped.
                    val order: Any? = if (items.indices.contains(position)) {
                        items[position]
                    } else {
                        null
                    }
                    if (order != null) {
                        // Order details are read through classes resolved at runtime
                        val orderDetail: Any? = try {
                            (ClassResolver.resolve(38, 2031, '\ud541') as Class<*>)
                                .getMethod("asBinder").invoke(order)
                        } catch (e: Throwable) {
                            // Reflection wraps failures of the invoked method, so the cause is
                            // rethrown to surface the real exception; a failure without a cause is
                            // rethrown as is.
                            throw e.cause ?: e
                        }
                        if (orderDetail != null) {
                            // A null code skips the subscription, and so does a code equal to the
                            // stock already shown.
                            val stockCode =
                                (ClassResolver.resolve(16, 2245, '\u0000') as Class<*>)
                                    .getField("INotificationSideChannel").get(orderDetail) as String?
                            if (stockCode != null) {
                                val d1 = orderViewModel
                                val current: String? = d1?.orderState?.stockMaster?.code
                                // Only subscribe when another stock than the shown one is selected
                                if (current != stockCode) {
                                    val d2 = orderViewModel
                                    if (d2 != null && stockCode != null) {
                                        OrderSubscriptions.subscribe(
                                            stockCode,
                                            OrderCancelObserver(d2, null, null)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        // The layout's data binding receives the adapter, so the list it shows is the adapter that
        // the listener and buttons read.
        binding.setAdapter(adapter)
        // Initial button state follows any selection the adapter already holds; a fresh adapter is
        // expected to report -1.
        binding.modify.isEnabled = adapter.selectedIndex != -1
        binding.cancel.isEnabled = adapter.selectedIndex != -1
        // Cancel sends no tracking event here, and every guard lives in submitOrder.
        binding.cancel.setOnClickListener {
            submitOrder()
        }
        binding.modify.setOnClickListener {
            val d = orderViewModel
            if (d != null) {
                val tracker = EventTracker.getInstance()
                val page = d.orderState.page
                val category = d.orderState.category
                val event: Event? = Event.MODIFY_ORDER
                val map = HashMap<String, Any>()
                if (event != null) {
                    tracker.sendEvent(page, category, event.toString(), null, map)
                } else {
                    tracker.sendEvent(page, category, null, null, map)
                }
            }
            val items = adapter.items
            // Modify reads the adapter's current selection, not a position passed in, so it acts
            // on whatever row is selected when tapped.
            val selectedIndex = adapter.selectedIndex
            val order: Any? = if (items.indices.contains(selectedIndex)) {
                items[selectedIndex]
            } else {
                null
            }
            if (order != null) {
                val d1 = orderViewModel
                if (d1 != null) {
                    // The selected order goes to the orderViewModel's modify stream; without a
                    // selection or orderViewModel the tap only tracks.
                    d1.modifyRequests.onNext(order)
                }
            }
        }
    }

    fun reset() {
        // The selection is cleared before the items so the button states computed just after are
        // both disabled.
        adapter.selectedIndex = -1
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        binding.modify.isEnabled = adapter.selectedIndex != -1
        binding.cancel.isEnabled = adapter.selectedIndex != -1
        // The adapter is handed the current orderViewModel on every reset, so it follows orderViewModel
        // changes.
        adapter.presenter = orderViewModel
        val d = orderViewModel
        if (d != null) {
            d.orderState.pendingOrder = null
            d.orderState.modifying = false
        }
        // Removing pending callbacks first keeps only one refresh queued: two resets 100 ms apart
        // give a single refresh 300 ms after the second.
        removeCallbacks(refreshRunnable)
        if (autoRefresh) {
            postDelayed(refreshRunnable, 300L)
        }
    }

    /**
     * The price is not stored here; a change only re-runs isBindingReady.
     */
    override fun setOrderPrice(price: BigDecimal) {
        isBindingReady()
    }

    /**
     * The quantity is not stored here; a change only re-runs isBindingReady.
     */
    override fun setQuantity(quantity: Int) {
        isBindingReady()
    }

    override fun submitOrder() {
        // Each failed guard returns silently: binding not ready, no orderViewModel, an order
        // already in progress, not logged in, or an empty account password.
        if (isBindingReady()) {
            val d = orderViewModel
            if (d != null) {
                if (d.orderState.isOrderInProgress()) {
                    return
                }
                val pendingOrder = d.orderState.pendingOrder
                // Login and session data are read through classes resolved at runtime
                val loginManager = d.loginManager.value
                // The cast sits inside the try, so a non-Boolean result becomes a
                // ClassCastException that is rethrown unchanged because it has no cause.
                val loggedIn = try {
                    (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                        .getMethod("search").invoke(loginManager) as Boolean
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (loggedIn) {
                    val loginManager1 = d.loginManager.value
                    val accountPw = try {
                        (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                            .getMethod("handleMessage").invoke(loginManager1) as String
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // TextUtils.isEmpty treats an empty string as missing, so no submission
                    // happens without a password.
                    if (!TextUtils.isEmpty(accountPw)) {
                        // Account info and the account handle come from the trade session, while
                        // the account number and password come from the login manager; all four
                        // are read fresh on each tap.
                        val session = d.tradeSession.value
                        val info = try {
                            (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                                .getMethod("INotificationSideChannel\$Default")
                                .invoke(session) as AccountInfo?
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val loginManager2 = d.loginManager.value
                        val accountNumber = try {
                            (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                                .getMethod("unsubscribe").invoke(loginManager2) as String
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val session1 = d.tradeSession.value
                        val channel = try {
                            (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                                .getMethod("INotificationSideChannel")
                                .invoke(session1) as AccountHandle?
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The same OrderCallback, built around d, is passed twice, so one object
                        // handles both callback arguments of submit.
                        val callback = OrderModifyCancelContract.Presenter.OrderCallback(d)
                        OrderSubmitter.submit(info, accountNumber, accountPw, 1, null, channel, callback, callback)
                    }
                }
                return
            }
        }
    }

    fun clearOrderState() {
        // Unlike reset, the list is cleared only when isBindingReady passes, and the view model's
        // pending order and modifying flag are left untouched.
        if (isBindingReady()) {
            // Refresh scheduling matches reset, so a cleared list is refilled 300 ms later when
            // autoRefresh is on.
            adapter.selectedIndex = -1
            adapter.items.clear()
            adapter.notifyDataSetChanged()
            binding.modify.isEnabled = adapter.selectedIndex != -1
            binding.cancel.isEnabled = adapter.selectedIndex != -1
            removeCallbacks(refreshRunnable)
            if (autoRefresh) {
                postDelayed(refreshRunnable, 300L)
            }
        }
    }

    /**
     * The suppression covers the unchecked cast of the reflected result to a collection below.
     */
    @Suppress("UNCHECKED_CAST")
    fun setUnsignOrderList(response: ServiceResponse) {
        val list: Any? = try {
            (ClassResolver.resolve(13, 2018, '\u0000') as Class<*>)
                .getMethod("setDefaultImpl").invoke(response)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // A null result leaves the adapter untouched; otherwise orders are appended, so calling
        // twice with the same response lists its orders twice unless reset or clearOrderState ran
        // in between.
        if (list != null) {
            // Casting to Collection<Nothing> lets addAll accept the result without checking
            // element types here; a wrong element type only fails later, when the adapter reads
            // the item.
            adapter.items.addAll(list as Collection<Nothing>)
            adapter.notifyDataSetChanged()
        }
    }
}
