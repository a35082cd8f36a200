/*
 * Drives an ask-price order screen for one set of order arguments. onCreateView parses the
 * arguments, builds the quantity panel, the cash/credit toggle, the type combo box, the sell and
 * buy button areas and the popups. It also subscribes the fragment to the activity's tab and
 * dispatcher listener lists and to four MessageSender keys, and onDestroyView releases all of
 * these. Each onTabSelected resets the session, the shared PlaybackCache and the cash/credit
 * display, registers two more keys, and loads order type items when a reflectively read flag
 * allows it. It then picks the expanded or collapsed layout and schedules a delayed update.
 * onNotification acts only while the tab is active and posts most of its view changes through
 * timers.
 */
package trading

import o.MessageSender

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry
import com.torlavia.stockplus.trade.fcl.data.CommonUtil
import com.torlavia.trading.R
import com.torlavia.trading.manager.order.OrderTypeOption
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Page
import java.util.ArrayList

import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher
import o.PopupDismissListener
import app.ChartLoader
import app.TradingActivity
import fcl.garnetec.ChartCommon
import o.AskPriceOtherPopup
import o.ComboBox
import o.FocusChangedData
import o.PrefsHolder
import o.QuantityInput
import o.TradeAdapters
import app.AccountInfoQuery
import trade.OrderNotificationCallback

open class AskPriceTradingFragment : BaseTradingFragment(), View.OnClickListener, ComboBox.OnItemSelectListener,
        TCPPacketDispatcher.Listener, TradingActivity.TabListener, MessageSender.Receiver {
    /**
     * Whole-pixel size converted from 35dp in onCreateView; sizeLarge holds the 40dp value
     * converted the same way.
     */
    private var sizeSmall = 0
    private var sessionPosition: Long = 0
    private var buyCancelBtn: Button? = null
    private lateinit var cashCreditToggle: Button
    private var sellModifyButtonLayout: LinearLayout? = null
    private var sellModifyLayout: LinearLayout? = null
    private var sellCancelButton: Button? = null
    private var buyButtonLayout: LinearLayout? = null
    private var buyModifyButtons: ArrayList<Button>? = null
    private lateinit var buyOtherView: View
    private var buyCancelButton: Button? = null
    private var buyResidualLayout: LinearLayout? = null
    private lateinit var scrollView: ScrollView
    private lateinit var argsLayout: View
    private lateinit var xLabel: TextView
    private lateinit var quoteView: View
    private var sizeLarge = 0
    /**
     * Parsed from the fragment's arguments in onCreateView and read everywhere afterwards: it is
     * the single entry of the item list, the data of both price adapters, the owner stored in
     * PlaybackCache, and the source of market type, stock code and exchange code for quantity
     * refreshes.
     */
    private lateinit var orderArgs: FocusChangedData
    private lateinit var infoTypeLayout: LinearLayout
    private var sellCancelBtn: Button? = null
    private lateinit var quantityLayout: LinearLayout
    private lateinit var resources: Resources
    private var sellButtons: ArrayList<Button>? = null
    private var rootTag: String? = null
    private var sellButtonLayout: LinearLayout? = null
    private lateinit var typeCombo: ComboBox
    internal var notifyValue: Long = 0
    private var sellResidualLayout: LinearLayout? = null
    private lateinit var sellOtherView: View
    private var sellViews: ArrayList<View>? = null
    private var buyModifyLayout: LinearLayout? = null
    private var buyLabels: ArrayList<TextView>? = null
    private var sellTotalResidual: TextView? = null
    private var buyButtonsList: ArrayList<Button>? = null
    private var buyViews: ArrayList<View>? = null
    private var buyModifyButtonLayout: LinearLayout? = null
    private var buyTotalResidual: TextView? = null
    private lateinit var quantityPanel: QuantityInput
    private lateinit var toggleLayout: View
    private var sellModifyButtons: ArrayList<Button>? = null
    private lateinit var activity: TradingActivity
    private var sellLabels: ArrayList<TextView>? = null
    /**
     * Set back to true on each onTabSelected.
     */
    private var firstUpdate = true
    /**
     * Built once in onCreateView; each reload of the order type items replaces its item list with
     * the split items, handled by itemClickListener.
     */
    private var optionDialogBuilder: AlertDialog.Builder? = null
    private var creditDateView: TextView? = null
    private var actionDialog: AskPricePopup? = null
    /**
     * Given a PopupDismissListener at creation in onCreateView.
     */
    private var itemDialog: AskPriceOtherPopup? = null
    /**
     * Sell and buy price list adapters, each built with its own row layout, orderArgs and the
     * value its select listener field holds at creation time.
     */
    private var sellPriceSelector: TradeAdapters.AskPriceAdapter? = null
    private var buyPriceSelector: TradeAdapters.AskPriceAdapter? = null
    @SuppressLint("NewApi")
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var cancelClickListener: View.OnClickListener? = null
    private var closeClickListener: View.OnClickListener? = null
    private var sellPriceSelectListener: TradeAdapters.AskPriceAdapter.Listener? = null
    private var buyPriceSelectListener: TradeAdapters.AskPriceAdapter.Listener? = null
    internal var itemClickListener: DialogInterface.OnClickListener? = null

    @SuppressLint("UseSparseArrays")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // hostActivity must be a TradingActivity, or this cast throws ClassCastException; the
        // typed reference serves the listener lists, priceInput and refreshLayout.
        activity = hostActivity as TradingActivity
        // Parsed first because the item list, the price adapters and every quantity refresh read
        // orderArgs.
        orderArgs = FocusChangedData.fromBundle(getArguments())
        resources = getResources()
        // The list holds exactly one entry, this fragment's orderArgs, because setItems takes
        // a list.
        orderArgsList = ArrayList()
        orderArgsList.add(orderArgs)
        setItems(orderArgsList)

        // subscribe
        activity.tabListeners.add(this)
        // Both additions are removed in onDestroyView; the adds and removes must stay paired so
        // the activity holds no reference to a destroyed view.
        activity.dispatcherListeners.add(this)
        // The dp value is converted to pixels and truncated by toInt; for example, 35dp at density
        // 3.0 gives 105 and 40dp gives 120.
        sizeSmall = ChartCommon.dpToPx(hostActivity, 35f).toInt()
        sizeLarge = ChartCommon.dpToPx(hostActivity, 40f).toInt()

        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val fragmentView: View = inflater.inflate(R.layout.stockplus_trade_fragment_trading_askprice, container, false)
        quantityLayout = fragmentView.findViewById<View>(R.id.askprice_trading_increment_decrement_count) as LinearLayout
        quantityPanel = QuantityInput(hostActivity, quantityLayout)
        val quantityLabel = resources.getString(R.string.stockplus_trade_order_sell_buy_label_quantity)
        quantityPanel.label.visibility = View.VISIBLE
        quantityPanel.label.text = quantityLabel
        // Tags the quantity panel with the ask-price page and the quantity category from the
        // tracker package.
        quantityPanel.page = Page.ASK_PRICE
        quantityPanel.category = Category.QUANTITY

        // 현금/신용
        val cashCreditToggleLayout: FrameLayout = fragmentView.findViewById<View>(R.id.askprice_trading_type_btn) as FrameLayout
        cashCreditToggle = cashCreditToggleLayout.findViewById<View>(R.id.button_cash_credit_toggle_button) as Button
        cashCreditToggle.setOnClickListener(this)
        infoTypeLayout = fragmentView.findViewById<View>(R.id.askprice_trading_info_type_layout) as LinearLayout

        typeCombo = fragmentView.findViewById<View>(R.id.askprice_trading_type_combobox) as ComboBox
        // Starts empty; the order type items are filled in later by onTabSelected or by a
        // notification.
        typeCombo.setItem("", 0)
        typeCombo.setOnComboBoxSelectedListener(this)
        optionDialogBuilder = AlertDialog.Builder(activity)
        creditDateView = fragmentView.findViewById<View>(R.id.askprice_trading_credit_date_textview) as TextView
        creditDateView!!.setOnClickListener(this)
        sellCancelBtn = fragmentView.findViewById<View>(R.id.askprice_cancel_sell_btn) as Button
        sellCancelBtn!!.setOnClickListener(this)
        buyCancelBtn = fragmentView.findViewById<View>(R.id.askprice_cancel_buy_btn) as Button
        buyCancelBtn!!.setOnClickListener(this)
        sellOtherView = fragmentView.findViewById<View>(R.id.askprice_sell_trading_other) as View
        // The tags tell the sell and buy "other" views apart, because both use this fragment as
        // their click listener.
        sellOtherView.setTag("SELL_OTHER")
        sellOtherView.setOnClickListener(this)
        sellButtonLayout = fragmentView.findViewById<View>(R.id.askprice_sell_trading_btn_layout) as LinearLayout
        sellResidualLayout = fragmentView.findViewById<View>(R.id.askprice_sell_residual_layout) as LinearLayout
        sellButtons = ArrayList<Button>()
        sellLabels = ArrayList<TextView>()
        sellViews = ArrayList<View>()

        // 매도 정정/취소 속성
        sellModifyLayout = fragmentView.findViewById<View>(R.id.askprice_sell_trading_modify_layout) as LinearLayout
        sellModifyButtonLayout = fragmentView.findViewById<View>(R.id.askprice_sell_modify_btn_layout) as LinearLayout
        sellModifyButtons = ArrayList()
        sellCancelButton = fragmentView.findViewById<View>(R.id.askprice_sell_trading_cancel_btn) as Button
        sellCancelButton!!.setOnClickListener(cancelClickListener)
        val sellCancelLayout: RelativeLayout = fragmentView.findViewById<View>(R.id.askprice_sell_trading_cancel_layout) as RelativeLayout
        sellCancelLayout.setOnClickListener(closeClickListener)
        buyOtherView = fragmentView.findViewById<View>(R.id.askprice_buy_trading_other) as View
        buyOtherView.setTag("BUY_OTHER")
        buyOtherView.setOnClickListener(this)
        buyButtonLayout = fragmentView.findViewById<View>(R.id.askprice_buy_trading_btn_layout) as LinearLayout
        buyResidualLayout = fragmentView.findViewById<View>(R.id.askprice_buy_residual_layout) as LinearLayout
        buyButtonsList = ArrayList<Button>()
        buyLabels = ArrayList<TextView>()
        buyViews = ArrayList<View>()

        // 매수 정정/취소 속성
        buyModifyLayout = fragmentView.findViewById<View>(R.id.askprice_buy_trading_modify_layout) as LinearLayout
        buyModifyButtonLayout = fragmentView.findViewById<View>(R.id.askprice_buy_modify_btn_layout) as LinearLayout
        buyModifyButtons = ArrayList()
        buyCancelButton = fragmentView.findViewById<View>(R.id.askprice_buy_trading_cancel_btn) as Button
        buyCancelButton!!.setOnClickListener(cancelClickListener)
        val buyCancelLayout: RelativeLayout = fragmentView.findViewById<View>(R.id.askprice_buy_trading_cancel_layout) as RelativeLayout
        buyCancelLayout.setOnClickListener(closeClickListener)
        // Runs only after every view reference above has been assigned.
        initLayout()
        scrollView = fragmentView.findViewById<View>(R.id.askprice_scrollview) as ScrollView
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener)
        bindViews(fragmentView)
        sellTotalResidual = fragmentView.findViewById<View>(R.id.askprice_trading_total_residual_sell) as TextView
        buyTotalResidual = fragmentView.findViewById<View>(R.id.askprice_trading_total_residual_buy) as TextView
        xLabel = fragmentView.findViewById<TextView>(R.id.askprice_trading_residual_gap)!!
        argsLayout = fragmentView.findViewById<View>(R.id.fragment_askprice_view_item)!!
        quoteView = fragmentView.findViewById<View>(R.id.fragment_askprice_view_item1)!!
        toggleLayout = fragmentView.findViewById<View>(R.id.fragment_askprice_view_item2)!!
        quoteView.setOnClickListener(this)

        val levelView = fragmentView.findViewById<View>(R.id.fragment_askprice_view_item2_refresh)!!
        levelView.setOnClickListener(this)
        val requestView = fragmentView.findViewById<View>(R.id.fragment_askprice_view_item2_request)!!
        requestView.setOnClickListener(this)
        actionDialog = AskPricePopup(activity, this)
        itemDialog = AskPriceOtherPopup(activity)
        itemDialog!!.setOnDismissListener(PopupDismissListener())
        // Both adapters take orderArgs, so it must already be set at this point.
        sellPriceSelector = TradeAdapters.AskPriceAdapter(activity, R.layout.stockplus_trade_list_select_sell_price, this.orderArgs, sellPriceSelectListener)
        buyPriceSelector = TradeAdapters.AskPriceAdapter(activity, R.layout.stockplus_trade_list_select_buy_price, this.orderArgs, buyPriceSelectListener)
        // Four keys are registered to this receiver. onDestroyView unregisters them with the same
        // decryptString arguments, so any change here has to be made there too.
        MessageSender.register(decryptString(19, '\u0000', 0).intern(), this)
        MessageSender.register(decryptString(34, '\ufa72', 19).intern(), this)
        MessageSender.register(decryptString(30, '\u0000', 53).intern(), this)
        MessageSender.register(decryptString(29, '\uef19', 83).intern(), this)
        flowIndex = (flowCounter + 31) % 128
        return fragmentView
    }

    /**
     * Listeners and keys are removed before super.onDestroyView tears the view down.
     */
    override fun onDestroyView() {
        flowIndex = (flowCounter + 33) % 128
        activity.tabListeners.remove(this)
        activity.dispatcherListeners.remove(this)
        MessageSender.unregister(this, decryptString(19, '\u0000', 0).intern())
        MessageSender.unregister(this, decryptString(34, '\ufa72', 19).intern())
        MessageSender.unregister(this, decryptString(30, '\u0000', 53).intern())
        MessageSender.unregister(this, decryptString(29, '\uef19', 83).intern())
        super.onDestroyView()
        flowIndex = (flowCounter + 39) % 128
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        flowCounter = (flowIndex + 43) % 128
        super.onActivityCreated(savedInstanceState)
        flowIndex = (flowCounter + 9) % 128
    }

    final override fun onTabSelected() {
        flowCounter = (flowIndex + 91) % 128
        TabTracking.getInstance().track(this)
        super.onTabSelected()
        // Sends one key with false before the two tab-level keys below are registered.
        MessageSender.send(decryptString(28, '\u0000', 112).intern(), false)
        // These two keys are registered on every selection. In onNotification, they lead to the
        // full cash reset and the order type reload.
        MessageSender.register(decryptString(18, '\u0000', 140).intern(), this)
        MessageSender.register(decryptString(26, '\u0000', 158).intern(), this)
        resetSession()

        // Empties the shared cache and then makes this tab's orderArgs its owner, so quotes,
        // orders and trades from an earlier session are dropped.
        if (PlaybackCache.instance == null) {
            PlaybackCache.instance = PlaybackCache()
        }
        val stateCache: PlaybackCache = PlaybackCache.instance!!
        stateCache.quotes.clear()
        stateCache.orders.clear()
        stateCache.trades.clear()
        stateCache.owner = null
        if (PlaybackCache.instance == null) {
            PlaybackCache.instance = PlaybackCache()
        }
        PlaybackCache.instance!!.owner = orderArgs

        // Clears the ask-price data and the symbol, then returns the screen to cash mode: cash
        // text on the toggle, a hidden info type layout and the default loan-date text.
        clearAskpriceData()
        setSymbol(null)
        firstUpdate = true
        rootTag = decryptString(1, '\u0000', 184).intern()
        setBusy(false)
        cashCreditToggle.setText(resources.getString(R.string.stockplus_trade_order_sell_buy_section_cash))
        infoTypeLayout.setVisibility(View.GONE)
        creditDateView!!.setText(getString(R.string.stockplus_trade_loan_date))
        activity.refreshLayout()

        val instance = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
        // Method.invoke wraps a thrown exception in InvocationTargetException, so the cause is
        // rethrown to surface the real error. A failure without a cause, such as a missing method,
        // is rethrown unchanged.
        val component: Any? = try {
            (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(instance)
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        val optionEnabled: Boolean = try {
            (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("search").invoke(component) as Boolean
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        if (optionEnabled) {
            // Posted through timers, so the dialog items, combo box and quantity panel change
            // after onTabSelected has returned.
            timers.post(Runnable {
                val optionHolder = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                val option: OrderTypeOption = try {
                    (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getMethod("asBinder")
                            .invoke(optionHolder) as OrderTypeOption
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The regex [|] matches a literal pipe. For example, "A|B|C" becomes three dialog
                // items A, B and C, while the combo box below receives the unsplit string.
                optionItems = "[|]".toPattern().split(option.typeItems())
                optionDialogBuilder!!.setItems(optionItems, itemClickListener)
                val currentHolder = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                val currentOption: OrderTypeOption = try {
                    (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getMethod("asBinder")
                            .invoke(currentHolder) as OrderTypeOption
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                typeCombo.setItem(currentOption.typeItems(), 0)
                // The price comes from the activity's priceInput text through CommonUtil.toLong,
                // and is 0 when there is no price input. The onNotification path parses the same
                // field with CommonUtil.parseAmount.
                val price: Long = activity.priceInput?.let { CommonUtil.toLong(it.text.toString()) } ?: 0L
                // The refresh uses quantity 0, the parsed price, the market type, the fixed value
                // 52, and the stock and exchange codes. Integer.parseInt throws
                // NumberFormatException if marketType is not numeric.
                quantityPanel.refresh(
                        0L,
                        price,
                        Integer.parseInt(orderArgs.marketType), 52, orderArgs.stockCode(),
                        orderArgs.exchangeCode(), false)
            })
        } else {
            // Without the flag the combo box is emptied, so items from an earlier selection don't
            // remain.
            typeCombo.setItem("", 0)
        }
        // Expanded shows the argument layout and hides xLabel; collapsed does the reverse.
        val onOff: Boolean = AskPriceSettings.isExpanded()
        if (onOff) {
            argsLayout.setVisibility(View.VISIBLE)
            xLabel.setVisibility(View.GONE)
            flowCounter = (flowIndex + 89) % 128
        } else {
            argsLayout.setVisibility(View.GONE)
            xLabel.setVisibility(View.VISIBLE)
        }
        // Acts only while toggleLayout is showing and the setting is collapsed; in every other
        // case the quote and toggle views keep their current visibility.
        if (toggleLayout.getVisibility() == View.VISIBLE) {
            val onOff1: Boolean = AskPriceSettings.isExpanded()
            if (!onOff1) {
                val step = flowCounter + 21
                flowIndex = step % 128
                // The visibility chosen here depends on the parity of the shared counter
                if (step % 2 == 0) {
                    quoteView.setVisibility(View.VISIBLE)
                    toggleLayout.setVisibility(33)
                } else {
                    quoteView.setVisibility(View.VISIBLE)
                    toggleLayout.setVisibility(View.GONE)
                }
            }
        }
        // Uses the same reflective owner as above, this time calling cancelAll for a PrefsHolder,
        // whose handler runs DelayedUpdateRunnable 100 ms later, after this method's layout
        // changes.
        val schedulerOwner = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
        val scheduler: PrefsHolder = try {
            (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancelAll")
                    .invoke(schedulerOwner) as PrefsHolder
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        scheduler.handler.postDelayed(DelayedUpdateRunnable(), 100L)
        // A third method on that owner returns a ChartLoader, which is set back to the domestic
        // exchange country, with a null second argument, on each selection.
        val selectorOwner = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
        val exchangeSelector: ChartLoader = try {
            (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("INotificationSideChannel\$Stub")
                    .invoke(selectorOwner) as ChartLoader
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        exchangeSelector.setExchangeCountry(StockplusTradeExchangeCountry.DOMESTIC, null)
    }

    override fun onClick(v: View) {
        // not in this tree
    }

    override fun onItemSelected(v: View?, position: Int, item: String?) {
        // not in this tree
    }

    override fun onNotification(name: String?, data: Any?) {
        // Notifications that reach an inactive tab change nothing except the step counter.
        if (!active) {
            flowCounter = (flowIndex + 85) % 128
            return
        }
        // The two keys onTabSelected registers fall through to the full cash reset below; the
        // four of onCreateView are handled here.
        if (name != decryptString(18, '\u0000', 140).intern() && name != decryptString(26, '\u0000', 158).intern()) {
            // First key: cash mode with an empty combo box and a hidden info layout right away,
            // then the cash text, the loan date and the cache are reset in a posted block.
            if (name == decryptString(19, '\u0000', 0).intern()) {
                rootTag = decryptString(1, '\u0000', 184).intern()
                typeCombo.setItem("", 0)
                infoTypeLayout.visibility = View.GONE
                timers.post {
                    cashCreditToggle.text = resources.getString(R.string.stockplus_trade_order_sell_buy_section_cash)
                    creditDateView!!.text = getString(R.string.stockplus_trade_loan_date)
                    clearPlaybackCache()
                }
                return
            }
            // Second key resets only the loan-date text and clears the cache, leaving the toggle
            // and the combo box as they are.
            if (name == decryptString(34, '\ufa72', 19).intern()) {
                timers.post {
                    creditDateView!!.text = getString(R.string.stockplus_trade_loan_date)
                    clearPlaybackCache()
                }
                return
            }
            // The skipped key is excluded first, so only the later key shows the quotes again.
            if (name != decryptString(30, '\u0000', 53).intern() && name == decryptString(29, '\uef19', 83).intern()
                    && quoteView.visibility != View.VISIBLE) {
                quoteView.visibility = View.VISIBLE
                toggleLayout.visibility = View.GONE
            }
            // Every key not handled above returns here without any change.
            return
        }
        // Reached only for the two keys registered in onTabSelected.
        rootTag = decryptString(1, '\u0000', 184).intern()
        timers.post {
            cashCreditToggle.text = resources.getString(R.string.stockplus_trade_order_sell_buy_section_cash)
            creditDateView!!.text = getString(R.string.stockplus_trade_loan_date)
            // The same reload as in onTabSelected, but run without the flag check, and with the
            // price parsed by CommonUtil.parseAmount instead of toLong.
            val option = orderTypeOption()
            optionItems = "[|]".toPattern().split(option.typeItems())
            optionDialogBuilder!!.setItems(optionItems, itemClickListener)
            infoTypeLayout.visibility = View.GONE
            typeCombo.setItem(option.typeItems(), 0)
            quantityPanel.refresh(0L, activity.priceInput?.let { CommonUtil.parseAmount(it.text.toString()) } ?: 0L,
                    Integer.parseInt(orderArgs.marketType), 52, orderArgs.stockCode(), orderArgs.exchangeCode(), false)
        }
        // Only the first key also asks for the account info after the reset.
        if (name == decryptString(18, '\u0000', 140).intern()) {
            // The request is made at once, not inside the posted block.
            AccountInfoQuery.request(activity, OrderNotificationCallback())
        }
    }

    /** Empties the shared playback cache and this tab's ask-price data. */
    private fun clearPlaybackCache() {
        // Creates and stores the singleton on first use, so the clears below never see null.
        val cache = PlaybackCache.instance ?: PlaybackCache().also { PlaybackCache.instance = it }
        cache.quotes.clear()
        cache.orders.clear()
        cache.trades.clear()
        cache.owner = null
        clearAskpriceData()
    }

    /** The order type option, read through its hidden holder class. */
    private fun orderTypeOption(): OrderTypeOption {
        val holder = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
        return try {
            (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getMethod("asBinder").invoke(holder) as OrderTypeOption
        } catch (e: Throwable) {
            // Unwraps the invocation exception to its cause, or rethrows e when it has none; this
            // is the same rule as the longer try/catch blocks in onTabSelected.
            throw e.cause ?: e
        }
    }

    private fun initLayout() {
        // not in this tree
    }

    private fun bindViews(view: View) {
        // not in this tree
    }

    private fun clearAskpriceData() {
        // not in this tree
    }

    /** The update onTabSelected schedules once the tab's layout is set. */
    internal inner class DelayedUpdateRunnable : Runnable {
        override fun run() {
            // not in this tree
        }
    }

    companion object {
        // Counters stepped by the class's methods; one branch in onTabSelected depends on their parity
        private var flowCounter = 0
        private var flowIndex = 1
    }
}
