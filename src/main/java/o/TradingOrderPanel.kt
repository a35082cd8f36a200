/*
 * Runs an order-book style trading panel whose price rows carry their row index as the view tag.
 * Each row listener reads that row's price from cancelView and ignores rows priced 0. Depending on
 * the listener, a tap opens the order popup, lays a sell or buy panel over the row, or moves or
 * cancels the order at the remembered row. selectedIndex links these steps: a sell or buy tap
 * records the row, a later nav, prev or cancel tap uses it as the source, and an order result
 * clears it. PendingOrderCache decides whether a tap on a row with an existing order opens the
 * panel or a new-order popup.
 */
package o

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.DatePicker
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.torlavia.stockplus.trade.fcl.data.CommonUtil
import com.torlavia.trading.R
import com.torlavia.trading.manager.order.OrderManager
import com.torlavia.trading.manager.order.OrderTypeOption
import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher
import android.app.Dialog
import android.widget.ScrollView
import app.TradeActivity
import app.TradingActivity
import trading.AskPricePopup

class TradingOrderPanel : BaseTradeFragment(),
    View.OnClickListener,
    OrderPresenter.Callback,
    TCPPacketDispatcher.Listener,
    TradeActivity.Listener,
    MessageSender.Listener {
    private var presenter: OrderPresenter? = null
    private var focusHandler: OrderFocusHandler? = null

    /**
     * Price of the row the sell panel was last laid over, stored just before the panel is made
     * visible.
     */
    var lastSelectedPrice: Long = 0

    /**
     * Buy-side counterpart of lastSelectedPrice, stored when the buy panel is laid over a row.
     */
    var lastClickedPrice: Long = 0

    private var pendingPrice: Long = 0

    /**
     * Activity used as the Context for result toasts and for the reflective call in
     * apiClickListener, and refreshed after a credit choice; it is nullable and must be set before
     * those paths run.
     */
    private var indicators: TradingActivity? = null

    /**
     * Receives the code of the OrderTypeOption whose name matches the entry picked in
     * confirmListener.
     */
    private var rootName: String? = null

    /**
     * Row count behind the centring scroll in layoutListener, which assumes each row is 20 pixels
     * high.
     */
    private var rowCount = 0

    /**
     * Entry names for the choice dialog; confirmListener indexes this array by the clicked
     * position, so it must be non-null and in the same order as the dialog items.
     */
    private var serviceComponents: Array<String>? = null

    // The panel's views and state; the code that builds the views is not in this tree.
    private var cancelView: PriceTable? = null
    private lateinit var scrollView: ScrollView
    private lateinit var popup: AskPricePopup
    private lateinit var actionDialog: Dialog
    private lateinit var sellPanel: View
    private lateinit var sellPanelLayout: View
    private lateinit var buyPanel: View
    private lateinit var buyPanelLayout: View
    private lateinit var sellLabel: TextView
    private lateinit var dateLabel: TextView
    /**
     * One button per row, indexed like the row tags; a sell tap hides the button at its index
     * while the panel covers that row.
     */
    private val sellButtons = ArrayList<Button>()
    private val buyButtons = ArrayList<Button>()
    /**
     * Reference price for the popup colour: a higher price gets the up colour, a lower one the
     * down colour, and an equal one the same colour.
     */
    private var basePrice: Long = 0
    /** The row picked for a move or cancel, -1 for none. */
    private var selectedIndex = -1
    /**
     * Set to true by confirmListener; apiClickListener picks the middle button's label from it.
     */
    private var creditMode = false

    /**
     * Runs on the next layout pass and removes itself first, so later layouts do not scroll again;
     * removeOnGlobalLayoutListener exists only from API 16, hence the older call below. The scroll
     * centres the rows: 40 rows make 800 pixels, and in a 500-pixel view that scrolls down by (800
     * - 500) / 2 = 150; if the rows are shorter than the view, the value is negative and scrolls
     * up.
     */
    @SuppressLint("NewApi")
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            } else {
                scrollView.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
            scrollView.height
            rowCount
            scrollView.height
            // Scroll so that the rows end up centred in the visible area
            scrollView.smoothScrollBy(0,
                (rowCount * 20 - scrollView.height) / 2
            )
        }
    }
    /**
     * Row tap that opens the order popup. It first asks a runtime-resolved object whether the path
     * is open. If that returns false, it calls cancelAll with the activity and returns without
     * showing a popup. Otherwise it fills the popup with the row's price, colour and zeroed
     * quantity labels.
     */
    private var apiClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            val position: Int = v.getTag() as Int
            if (cancelView == null) return
            val price: Long = cancelView!!.getItem(position).price
            if (price == 0L) return
            // The class is resolved at runtime, and its static field and methods are reached by
            // reflection. Each catch rethrows e.cause so the exception from the invoked method
            // surfaces, rather than the InvocationTargetException that wraps it.
            val serviceHolder: Any? = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                .getField("cancelAll").get(null)
            val service: Any? = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                    .getMethod("cancel").invoke(serviceHolder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val isTrading: Boolean = try {
                (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                    .getMethod("search").invoke(service) as Boolean
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // A false result takes the cancelAll branch; that branch returns or throws, so the
            // popup code below runs only on true.
            if (!isTrading) {
                val dispatcherHolder: Any? = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                    .getField("cancelAll").get(null)
                val dispatcher: Any? = try {
                    (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                        .getMethod("cancel").invoke(dispatcherHolder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val activity = indicators
                try {
                    (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                        .getMethod("cancelAll", Context::class.java).invoke(dispatcher, activity)
                    return
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // While the popup is already showing, further taps are ignored, so it is not
            // re-anchored to another row.
            if (popup.isShowing) return
            val layout: View = showPopup(v)
            val priceTextView: TextView = layout.findViewById<View>(R.id.askprice_traing_popup_price_textview) as TextView
            val sellButton: Button = layout.findViewById<View>(R.id.askprice_trading_popup_sell_btn) as Button
            val buyButton: Button = layout.findViewById<View>(R.id.askprice_trading_popup_buy_btn) as Button
            val maxSellButton: Button = layout.findViewById<View>(R.id.askprice_trading_popup_max_buy_btn) as Button
            priceTextView.setText(CommonUtil.formatPrice(price))
            priceTextView.setTextColor(resources.getColor(R.color.stockplus_trade_price_color_same))
            // With basePrice 10000, a price of 10050 gives diff 50 and the up colour, and 9950
            // gives -50 and the down colour. Equal prices keep the same colour set just above.
            val diff: Float = (price - basePrice).toFloat()
            if (diff > 0.0f) {
                priceTextView.setTextColor(resources.getColor(R.color.stockplus_trade_price_color_up))
            } else if (diff < 0.0f) {
                priceTextView.setTextColor(resources.getColor(R.color.stockplus_trade_price_color_down))
            }
            // Every label starts at a zero quantity; updateButtons receives the price and the
            // three buttons afterwards.
            sellButton.setText("매도가능수량\n0")
            if (this@TradingOrderPanel.isCreditMode()) {
                buyButton.setText("현금가능수량\n0")
                maxSellButton.setText("최대가능수량\n0")
            } else {
                buyButton.setText("신용가능수량\n0")
                maxSellButton.setText("최대가능수량\n0")
            }
            updateButtons(price, sellButton, buyButton, maxSellButton)
        }
    }

    /**
     * Sell-side row tap. It records the row as selected. If the sell panel is hidden and
     * upperOrders holds an order at this price, the panel is sized and placed exactly over the
     * tapped row, that row's sell button is hidden and the price is kept. Without an order there,
     * or while the panel is already open, it opens a new sell popup.
     */
    private var sellClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            val position: Int = v.getTag() as Int
            if (cancelView == null) return
            val price: Long = cancelView!!.getItem(position).price
            if (price == 0L) return
            selectRow(position)
            if (sellPanel.getVisibility() != View.VISIBLE) {
                // The shared PendingOrderCache instance is created on first use.
                if (PendingOrderCache.instance == null)
                    PendingOrderCache.instance = PendingOrderCache()
                val orders = PendingOrderCache.instance.upperOrders
                var existOrder: Boolean = false

                // A key mapped to null counts as no order, the same as a missing key.
                if (orders[price] != null) existOrder = true

                if (existOrder == true) {
                    sellButtons[position].setVisibility(View.INVISIBLE)
                    // Copying the tapped view's height and top makes the panel cover exactly this
                    // row within the shared parent layout.
                    val params: RelativeLayout.LayoutParams = sellPanelLayout.getLayoutParams() as RelativeLayout.LayoutParams
                    params.height = v.getHeight()
                    params.topMargin = v.getTop()
                    sellPanelLayout.setLayoutParams(params)
                    lastSelectedPrice = price
                    sellPanel.setVisibility(View.VISIBLE)
                } else {
                    this@TradingOrderPanel.showSellPopup(price)
                }
            } else {
                this@TradingOrderPanel.showSellPopup(price)
            }
        }
    }

    /**
     * Buy-side mirror of sellClickListener, using lowerOrders, buyPanel, buyButtons and
     * lastClickedPrice.
     */
    private var buyClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            val position: Int = v.getTag() as Int
            if (cancelView == null) return
            val price: Long = cancelView!!.getItem(position).price
            if (price == 0L) return
            selectRow(position)
            if (buyPanel.getVisibility() != View.VISIBLE) {
                if (PendingOrderCache.instance == null) PendingOrderCache.instance = PendingOrderCache()
                val orders = PendingOrderCache.instance.lowerOrders
                var existOrder: Boolean = false
                if (orders[price] != null) {
                    existOrder = true
                }
                if (existOrder == true) {
                    buyButtons[position].setVisibility(View.INVISIBLE)
                    val params: RelativeLayout.LayoutParams = buyPanelLayout.getLayoutParams() as RelativeLayout.LayoutParams
                    params.height = v.getHeight()
                    params.topMargin = v.getTop()
                    buyPanelLayout.setLayoutParams(params)
                    lastClickedPrice = price
                    buyPanel.setVisibility(View.VISIBLE)
                } else {
                    this@TradingOrderPanel.showBuyPopup(price)
                }
            } else {
                this@TradingOrderPanel.showBuyPopup(price)
            }
        }
    }

    /**
     * Second tap of a move: the selected row gives the source price and the tapped row the target,
     * both passed to handleSecondary. With no selection it only refreshes, and a target priced 0
     * returns without refreshing.
     */
    private var navClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            val position: Int = v.getTag() as Int
            if (cancelView == null) return
            if (selectedIndex < 0) {
                refresh()
                return
            }
            val fromPrice: Long = cancelView!!.getItem(selectedIndex).price
            val toPrice: Long = cancelView!!.getItem(position).price
            if (toPrice == 0L) return
            handleSecondary(fromPrice, toPrice)
            refresh()
        }
    }

    /**
     * Same flow as navClickListener, but it hands both prices to confirmSelection.
     */
    private var prevClickListener = View.OnClickListener { v ->
        val position: Int = v.getTag() as Int

        if (cancelView == null) return@OnClickListener
        if (selectedIndex < 0) {
            refresh()
            return@OnClickListener
        }

        val fromPrice: Long = cancelView!!.getItem(selectedIndex).price
        val toPrice: Long = cancelView!!.getItem(position).price
        if (toPrice == 0L) return@OnClickListener
        confirmSelection(fromPrice, toPrice)
        refresh()
    }

    /**
     * Cancels at the selected row, choosing the sell or buy cancel by the button's id. Another id
     * only refreshes, and with no selection it returns without refreshing.
     */
    private var cancelClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            if (cancelView == null) return
            if (selectedIndex < 0) return
            val vId: Int = v.getId()
            if (vId == R.id.askprice_sell_trading_cancel_btn) {
                val price: Long = cancelView!!.getItem(selectedIndex).price
                cancelSell(price)
            } else if (vId == R.id.askprice_buy_trading_cancel_btn) {
                val price: Long = cancelView!!.getItem(selectedIndex).price
                cancelBuy(price)
            }
            refresh()
        }
    }

    private var dismissClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            refresh()
        }
    }

    /**
     * Dialog actions for the sell side; each one runs its step and then dismisses actionDialog,
     * which must already be initialised.
     */
    private var baseActionsPrimary: TradeAdapters.AskPriceAdapter.Listener = object : TradeAdapters.AskPriceAdapter.Listener {
        override fun onCancelOrders(price: Long) {
            cancelSell(price)
            actionDialog.dismiss()
        }

        override fun onModify(fromPrice: Long, toPrice: Long) {
            handleSecondary(fromPrice, toPrice)
            actionDialog.dismiss()
        }

        override fun onNewOrder(price: Long) {
            this@TradingOrderPanel.showSellPopup(price)
            actionDialog.dismiss()
        }
    }

    /**
     * Buy-side dialog actions, routed to cancelBuy, confirmSelection and showBuyPopup before
     * dismissing actionDialog.
     */
    private var baseActionsSecondary: TradeAdapters.AskPriceAdapter.Listener = object : TradeAdapters.AskPriceAdapter.Listener {
        override fun onCancelOrders(price: Long) {
            cancelBuy(price)
            actionDialog.dismiss()
        }

        override fun onModify(fromPrice: Long, toPrice: Long) {
            confirmSelection(fromPrice, toPrice)
            actionDialog.dismiss()
        }

        override fun onNewOrder(bid: Long) {
            this@TradingOrderPanel.showBuyPopup(bid)
            actionDialog.dismiss()
        }
    }

    /**
     * Shows a toast only for a non-empty message. Whatever the state, it then clears the selection
     * and reloads the orders, so no row stays selected after a result.
     */
    private var baseOrderManager: OrderManager.OrderResultListener = object : OrderManager.OrderResultListener {
        override fun onResult(state: OrderManager.OrderResultState?, errorMessage: String?) {
            if (errorMessage!!.length > 0) Toast.makeText(
                indicators,
                errorMessage,
                Toast.LENGTH_SHORT
            ).show()
            clearSelection()
            reloadOrders()
        }

    }

    /**
     * Choice-dialog handler that switches the panel to credit mode. It hides the sell panel and
     * relabels the section and date fields. It then stores the code of the option named by the
     * clicked entry, sets creditMode and asks the activity to refresh its order info.
     */
    var confirmListener: DialogInterface.OnClickListener = object : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, position: Int) {
            dialog.dismiss()
            hideSellPanel()
            sellLabel.setText(resources.getString(R.string.stockplus_trade_order_sell_buy_section_credit))
            // The OrderTypeOption instance is fetched by reflection from a runtime-resolved class;
            // the catch rethrows the underlying cause.
            val optionHolder: Any? = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                .getField("cancel").get(null)
            val option: OrderTypeOption = try {
                (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                    .getMethod("asBinder").invoke(optionHolder) as OrderTypeOption
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            rootName = option.findByName(serviceComponents!![position]).code
            dateLabel.setText(getString(R.string.stockplus_trade_loan_date))
            setSellMode(true)
            val activity = indicators
            this@TradingOrderPanel.isCreditMode()
            activity!!.refreshOrderInfo()
        }
    }

    private var ServiceConnectionCallback: DatePickerDialog.OnDateSetListener = object : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            // DatePicker months are zero-based, hence the +1: month 0 and day 7 produce the suffix
            // "0107". The year uses %4d, so it is space-padded rather than zero-padded.
            val date: String = String.format("%4d%02d%02d", year, (month + 1), day)
            dateLabel.setText(date)
        }

    }

    private fun selectRow(position: Int) {
        selectedIndex = position
    }

    private fun clearSelection() {
        selectedIndex = -1
    }

    /**
     * Only confirmListener calls this, always with true.
     */
    private fun setSellMode(credit: Boolean) {
        creditMode = credit
    }

    private fun isCreditMode(): Boolean {
        return creditMode
    }

    private fun hideSellPanel() {
        sellPanel.visibility = View.GONE
    }

    /** Shows the order popup under the tapped row and gives its content. */
    private fun showPopup(anchor: View): View {
        popup.showAsDropDown(anchor)
        return popup.contentView
    }

    // The clicks, notifications and stock events this panel hears, and its order steps (orderable
    // quantities, sell/buy popups, moves, cancels, reloads), are handled in code that is not in this tree.
    override fun onClick(view: View) {
    }

    override fun onNotification(name: String?, data: Any?) {
    }

    override fun onStockChanged(stock: app.StockItem?, key: String?, value: Any?) {
    }

    override fun onRealtimeData(data: RecentStockData?) {
    }

    private fun refresh() {
    }

    private fun updateButtons(price: Long, sellButton: Button, buyButton: Button, maxButton: Button) {
    }

    private fun showSellPopup(price: Long) {
    }

    private fun showBuyPopup(price: Long) {
    }

    private fun handleSecondary(fromPrice: Long, toPrice: Long) {
    }

    private fun confirmSelection(fromPrice: Long, toPrice: Long) {
    }

    private fun cancelSell(price: Long) {
    }

    private fun cancelBuy(price: Long) {
    }

    private fun reloadOrders() {
    }
}
