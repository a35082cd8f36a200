/*
 * Drives an order-entry screen where a popup is placed beside a tapped row and its quantity
 * buttons fill a quantity holder, while other buttons switch between cash and credit buying, pick
 * a loan date, cancel pending orders, open the account page or refresh it. onClick dispatches on
 * the clicked view's id, records an analytics event for most buttons, and then updates the
 * fragment's fields and views. Session, login state and password bytes are not kept in the
 * fragment: each is fetched when needed through reflective calls on classes returned by
 * ClassResolver.resolve, and any invocation failure is rethrown as its cause. The companion's
 * requestOrder reads fields prepared here (stock, orderCode, loan-date views, host activity) to
 * fill an OrderRequest for OrderSender, so those fields must be set before an order is submitted.
 */
package app

import o.BaseFragment

import o.MessageSender

import o.EventTracker

import android.app.Activity
import android.app.DatePickerDialog
import android.content.res.Resources
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.torlavia.stockplus.trade.fcl.data.CommonUtil
import com.torlavia.trading.R
import com.torlavia.trading.manager.order.OrderManager
import com.torlavia.trading.manager.order.OrderTypeOption
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Event
import com.torlavia.trading.tracker.Page
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher
import android.content.Context
import android.widget.RelativeLayout
import com.torlavia.trading.manager.SecurityFirmManager
import o.OrderTypeListAdapter
import o.TradeAdapters
import o.AccountInfo
import o.ByteDecodeAction
import o.OrderRequest
import o.OrderSender
import o.PendingOrderCache
import o.PendingRequest
import o.RecentStockData
import o.PostCreateHandler
import o.StockInfo
import o.TextDecodeAction
import fcl.garnetec.ChartCommon
import trading.AskPricePopup

/**
 * Implements listeners for clicks, order context, TCP packets, the trading activity and
 * MessageSender, but only onClick carries logic here; the companion functions take the fragment as
 * a parameter and read its private fields directly, which a companion object is allowed to do.
 */
open class AskPriceFragment : BaseFragment(), View.OnClickListener, OrderContext.Listener,
    TCPPacketDispatcher.PacketListener, TradeActivity.Listener, MessageSender.Listener {
    var selectedPrice: Long = 0
    private var itemViews: ArrayList<View>? = null
    /**
     * Set to the matched order type option's code when switching to credit, and to a fixed decoded
     * constant when switching to cash.
     */
    private var selectedRoot: String? = null
    /**
     * True while buying with cash; the toggle button flips it, and it decides which label is
     * stripped from the buy-quantity button and which analytics event that button sends.
     */
    internal var isCashMode: Boolean = true
    /**
     * Quantity chooser whose sell, buy and max-buy buttons are handled in onClick; each of those
     * handlers dismisses it after copying the chosen number into priceHolder.
     */
    private var quantityPopup: AskPricePopup? = null
    private var buttons: ArrayList<Button>? = null
    /**
     * Shows either the loan-date placeholder string or a picked date as yyyyMMdd text; onClick
     * compares it with the placeholder to choose between today and the parsed date.
     */
    private var creditDateText: TextView? = null
    /**
     * Kept so a second tap on the date text does not open another dialog while one is still
     * showing.
     */
    private var datePickerDialog: DatePickerDialog? = null
    private var appResources: Resources? = null
    /**
     * Shown and hidden opposite to thumb: the account button hides this and shows thumb, and the
     * request button does the reverse.
     */
    private var obj: View? = null
    private var contentLayout: LinearLayout? = null
    private var creditDateLayout: LinearLayout? = null
    private var orderTypeButton: Button? = null
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    /**
     * Receives the quantity chosen in the popup, both as a number and as formatted text in its
     * quantityView.
     */
    private var priceHolder: QuantityHolder? = null
    /**
     * Callback handed to cancelOrders by both cancel buttons.
     */
    private var CustomerListAdapterOrderManager: OrderManager.Callback? = null
    /**
     * Its currentCode() is the key used to look up the order type option when switching to credit.
     */
    private var connectionState: OrderContext? = null
    private var tradingActivity: TradingActivity? = null
    private var thumb: View? = null
    private var accountInfo: AccountInfo? = null

    /**
     * Height given to each popup button; showTradingPopup also uses it to center the sell button
     * on the tapped row.
     */
    private var popupButtonHeight = 0
    private var postCreateHandler: PostCreateHandler? = null
    private var stateActions: OrderTypeListAdapter? = null
    private var actionsDefault: TradeAdapters.AskPriceAdapter.Listener? = null
    /**
     * Written into the order request's onTransact field by requestOrder.
     */
    private var orderCode: String? = null
    /**
     * Read by requestOrder as the loan date unless skipLoanDate is set or it still shows the
     * placeholder.
     */
    private var loanDateView: TextView? = null
    private var selectedPosition = 0
    /**
     * Its window top is the lower limit in showTradingPopup; buttons that would reach past it are
     * moved up.
     */
    private var bottomButton: Button? = null
    /**
     * Source of the code, name and market code put into each order; requestOrder throws a
     * NullPointerException if it is unset.
     */
    private var stock: StockInfo? = null
    private var tradingPopup: AskPricePopup? = null
    private var priceRows: ArrayList<LinearLayout>? = null
    /**
     * While true, requestOrder sends an empty loan date whatever loanDateView shows.
     */
    private var skipLoanDate = true
    private var cachedResources: Resources? = null
    /**
     * Passed to the login prompt, the authenticator and the order's progress handler.
     */
    private var hostActivity: Activity? = null
    var timestamp: Long = 0

    /**
     * Blanks the rate text on each price row for which isRateHidden() is true and skips the
     * others. priceRows must already be set, since the loop dereferences it with !!. The shared
     * companion counters are stepped on each pass as a side effect.
     */
    private fun clearPriceRates() {
        for (rowView in priceRows!!) {
            val next = counter + 95
            nextCounter = next % 128
            val rateView: TextView
            if (next % 2 != 0) {
                rateView = rowView.findViewById<View>(R.id.view_ask_price_rate) as TextView
                if (!isRateHidden()) {
                    continue
                }
            } else {
                rateView = rowView.findViewById<View>(R.id.view_ask_price_rate) as TextView
                val hidden = isRateHidden()
                // Always throws ArithmeticException
                val trap = 61 / 0
                if (!hidden) {
                    continue
                }
            }
            // Reached only when the rate is hidden; the empty string clears whatever the row
            // showed.
            rateView.text = ""
            nextCounter = (counter + 103) % 128
        }
        val next = counter + 119
        nextCounter = next % 128
        if (next % 2 == 0) {
            // Always throws ArithmeticException
            val trap = 8 / 0
        }
    }


    /**
     * Dispatches on the clicked view's id. Most branches first record an analytics event through
     * EventTracker with a page, a category and an event name, passing a null name if the event is
     * null, and then act on the fragment's state. The two other-trading buttons end in
     * showOtherTrading, the quantity buttons fill priceHolder, the toggle switches cash and
     * credit, and the rest handle the loan date, order cancelling, the account page and refresh.
     */
    override fun onClick(v: View) {
        if (v.id == com.torlavia.trading.R.id.askprice_buy_trading_other) {
            val mainActivity2 = EventTracker.getInstance()
            val mainPage2 = Page.TRADING
            val mainCategory2 = Category.OTHER_TRADING
            val buttonEvent2: Event? = Event.REQUEST_CLICK
            val params = HashMap<String, Any>()
            if (buttonEvent2 != null) {
                mainActivity2.track(
                    mainPage2,
                    mainCategory2,
                    buttonEvent2.toString(),
                    null,
                    params
                )
            } else {
                mainActivity2.track(
                    mainPage2,
                    mainCategory2,
                    null,
                    null,
                    params
                )
            }
            // Only the buy-side other-trading button records an event; the sell-side one, handled
            // in the final else, goes straight to showOtherTrading.
            showOtherTrading(v)
        } else {
            // Any id other than the sell-side other-trading button enters this branch; that button
            // falls through to the last else.
            if (v.id != com.torlavia.trading.R.id.askprice_sell_trading_other) {
                if (v.id == com.torlavia.trading.R.id.askprice_trading_popup_sell_btn) {
                    val mainActivity2 = EventTracker.getInstance()
                    val mainPage2 = Page.ASK_PRICE
                    val mainCategory2 = Category.QUANTITY
                    val buttonEvent2: Event? = Event.SELL_QUANTITY
                    val params = HashMap<String, Any>()
                    if (buttonEvent2 != null) {
                        mainActivity2.track(
                            mainPage2,
                            mainCategory2,
                            buttonEvent2.toString(),
                            null,
                            params
                        )
                    } else {
                        mainActivity2.track(mainPage2, mainCategory2, null, null, params)
                    }
                    // The button text holds a label line before the number, so the label and its
                    // newline are removed and only the number line, for example "1,200", reaches
                    // parseNumber.
                    val quantity = CommonUtil.parseNumber(
                        (v as Button).text.toString()
                            .replace("매도가능수량\n", "")
                    )
                    // The popup is dismissed before the holder is updated; quantityPopup and
                    // priceHolder must both be set or these !! calls throw.
                    quantityPopup!!.dismiss()
                    // The parsed value is stored as a Long and written back formatted, so the
                    // shown text follows the stored number rather than the button's raw text.
                    priceHolder!!.quantity = quantity.toLong()
                    priceHolder!!.quantityView.text =
                        CommonUtil.formatNumber(quantity.toLong())
                    // Returns early so the remaining id checks are not evaluated.
                    return
                }

                if (v.id == com.torlavia.trading.R.id.askprice_trading_popup_buy_btn) {
                    val mainActivity31 = EventTracker.getInstance()
                    val mainPage31 = Page.ASK_PRICE
                    val mainCategory31 = Category.QUANTITY
                    // The event depends on the current mode, so the same button is reported
                    // separately for cash and credit buys.
                    val buttonEvent31: Event? =
                        if (isCashMode) Event.CASH_BUY_QUANTITY else Event.CREDIT_BUY_QUANTITY
                    val params31 = HashMap<String, Any>()
                    if (buttonEvent31 != null) {
                        mainActivity31.track(mainPage31, mainCategory31, buttonEvent31.toString(), null, params31)
                    } else {
                        mainActivity31.track(mainPage31, mainCategory31, null, null, params31)
                    }
                    // The label removed matches the current mode; if the button text carries the
                    // other mode's label, that label stays in the string handed to parseNumber.
                    val quantity = if (!isCashMode)
                        CommonUtil.parseNumber(
                            (v as Button).text.toString()
                                .replace("신용가능수량\n", "")
                        )
                    else
                        CommonUtil.parseNumber(
                            (v as Button).text.toString()
                                .replace("현금가능수량\n", "")
                        )
                    quantityPopup!!.dismiss()
                    priceHolder!!.quantity = quantity.toLong()
                    priceHolder!!.quantityView.text =
                        CommonUtil.formatNumber(quantity.toLong())

                }
                else if (v.id == com.torlavia.trading.R.id.askprice_trading_popup_max_buy_btn) {
                    val mainActivity41 = EventTracker.getInstance()
                    val mainPage41 = Page.ASK_PRICE
                    val mainCategory41 = Category.QUANTITY
                    val buttonEvent41: Event? = Event.MAX_BUY_QUANTITY
                    val params41 = HashMap<String, Any>()
                    if (buttonEvent41 != null) {
                        mainActivity41.track(
                            mainPage41,
                            mainCategory41,
                            buttonEvent41.toString(),
                            null,
                            params41
                        )
                    } else {
                        mainActivity41.track(mainPage41, mainCategory41, null, null, params41)
                    }
                    // Parsed the same way as the other quantity buttons, with the max-quantity
                    // label removed.
                    val maxQuantity = CommonUtil.parseNumber(
                        (v as Button).text.toString()
                            .replace("최대가능수량\n", "")
                    )
                    quantityPopup!!.dismiss()
                    priceHolder!!.quantity = maxQuantity.toLong()
                    priceHolder!!.quantityView.text =
                        CommonUtil.formatNumber(maxQuantity.toLong())
                } else {
                    // Every id except the cash/credit toggle is handled in this branch, which ends
                    // in a shared return.
                    if (v.id != com.torlavia.trading.R.id.button_cash_credit_toggle_button) {
                        if (v.id == com.torlavia.trading.R.id.askprice_trading_credit_date_textview) {
                             var y = 0
                             var m = 0
                             var d = 0
                            var strBaseDate = ""
                            // The placeholder resource string marks an unpicked date; any other
                            // text is treated as a picked date.
                            val dateText = creditDateText!!.text.toString()
                            if (dateText == this.getString(com.torlavia.trading.R.string.stockplus_trade_loan_date)) {
                                // the placeholder text means no date has been picked yet
                                val next = branchSeed + 93
                                branchCounter = next % 128
                            } else {
                                strBaseDate = dateText
                            }

                             // With no picked date the dialog opens on today; Calendar.MONTH is
                             // zero-based, hence the + 1 to match the one-based month parsed from
                             // text.
                             if (strBaseDate.isEmpty()) {
                                 val c = Calendar.getInstance()
                                 y = c.get(Calendar.YEAR)
                                 m = c.get(Calendar.MONTH) + 1
                                 d = c.get(Calendar.DAY_OF_MONTH)

                            } else {
                                // the date text is formatted as yyyyMMdd
                                y = Integer.parseInt(strBaseDate.substring(0, 4))
                                // Reads the fixed-width text by position: characters 4 and 5 give
                                // the month, 6 and 7 the day. A shorter string throws
                                // StringIndexOutOfBoundsException and non-digits throw
                                // NumberFormatException.
                                m = Integer.parseInt(strBaseDate.substring(4, 6))
                                d = Integer.parseInt(strBaseDate.substring(6, 8))
                            }
                            // A null listener still lets the dialog show, but the picked date is
                            // then delivered nowhere.
                            val listener = dateSetListener
                            // A new dialog is built only when none exists or the last one is
                            // closed, so repeated taps do not stack dialogs; the month goes in
                            // zero-based, so a parsed month of 3 becomes 2.
                            if (datePickerDialog == null || !datePickerDialog!!.isShowing) {
                                datePickerDialog = DatePickerDialog(
                                    tradingActivity!!, android.R.style.Theme_Dialog,
                                    listener, y, m - 1, d
                                )
                                datePickerDialog!!.show()
                            }
                        } else if (v.id == com.torlavia.trading.R.id.askprice_cancel_sell_btn) {
                            // Cancel-sell gathers every pending order held in the cache's
                            // upperOrders map, flattening its list values into one list.
                            val rs = ArrayList<PendingOrder>()
                            // The cache singleton is created on first use here so the loop always
                            // has an instance to read.
                            if (PendingOrderCache.instance == null) {
                                PendingOrderCache.instance = PendingOrderCache()
                            }
                            for (r_list in PendingOrderCache.instance.upperOrders.values) {
                                rs.addAll(r_list)
                            }
                            // Differs from the cancel-buy call only in the first string and the
                            // source map; the list is empty when nothing is pending.
                            this.cancelOrders("10000", 3, 0L, rs, this.CustomerListAdapterOrderManager)
                        } else if (v.id == com.torlavia.trading.R.id.askprice_cancel_buy_btn) {
                            val rs = ArrayList<PendingOrder>()
                            if (PendingOrderCache.instance == null) {
                                PendingOrderCache.instance = PendingOrderCache()
                            }
                            // Cancel-buy reads lowerOrders instead, with the same flattening.
                            for (r_list in PendingOrderCache.instance.lowerOrders.values) {
                                rs.addAll(r_list)
                            }
                            this.cancelOrders("100", 3, 0L, rs, this.CustomerListAdapterOrderManager)
                        }
                        else if (v.id == R.id.fragment_askprice_view_item1 || v.id == R.id.fragment_askprice_view_item2_request) {
                            val clickedId = v.id
                            if (clickedId == R.id.fragment_askprice_view_item1) {
                                // The account button does nothing at all unless PageLauncher
                                // reports it is available.
                                if (PageLauncher.Companion.isAvailable()) {
                                    val activ = EventTracker.getInstance()
                                    val conn = Page.ASK_PRICE
                                    val cate = Category.ACCOUNT

                                    val evnt: Event? = Event.ACCOUNT_CLICK

                                    val agrs = HashMap<String, Any>()

                                    if (evnt != null) {
                                        // obfuscator branch counter; the even case ends in a division by zero
                                        val next = branchCounter + 77
                                        branchSeed = next % 128
                                        if (next % 2 == 0) {
                                            activ.track(conn, cate, evnt.toString(), null, agrs)
                                            val trap = 37 / 0
                                        } else {
                                            activ.track(conn, cate, evnt.toString(), null, agrs)
                                        }
                                    } else {
                                        activ.track(conn, cate, null, null, agrs)
                                        val next = branchSeed + 13
                                        branchCounter = next % 128
                                    }

                                    // The views are swapped before the login and password checks,
                                    // so they stay swapped even when those checks return early.
                                    obj!!.visibility = View.GONE
                                    thumb!!.visibility = View.VISIBLE

                                    // login state and account password are read through reflective lookups
                                    val NotificationObj = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                                        .getField("cancelAll").get(null)
                                    // A static field gives a singleton whose cancel method returns
                                    // the session object used by the checks below. Method.invoke
                                    // wraps a failure of the target in InvocationTargetException,
                                    // so rethrowing the cause surfaces the original exception.
                                    val instanceNotification = try {
                                        (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                                            .getMethod("cancel").invoke(NotificationObj)
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }

                                    val isLogin = try {
                                        (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                                            .getMethod("search").invoke(instanceNotification) as Boolean
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }

                                    // Without a login a message is shown, another is posted
                                    // through MessageSender, and the page is not launched.
                                    if (!isLogin) {
                                        showMessage("로그인 후에 확인할 수 있습니다.")

                                        MessageSender.send((decodeString(28, '\ufc2b', 225) as java.lang.String).intern(), null)

                                        return
                                    }

                                    val password = try {
                                        (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                                            .getMethod("MediaBrowserCompat\$CallbackHandler")
                                            .invoke(instanceNotification) as ByteArray
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }

                                    // An empty password array stops the flow in the same way as a
                                    // missing login.
                                    if (password.isEmpty()) {
                                        showMessage("계좌 비밀번호를 입력하세요.")
                                        MessageSender.send((decodeString(28, '\ufc2b', 225) as java.lang.String).intern(), null)
                                        return
                                    }

                                    // When the auth manager can verify, the session's token and
                                    // password bytes go to the authenticator with a wrapper around
                                    // the auth manager; otherwise only the MessageSender message
                                    // is posted.
                                    if (AuthManager.getInstance().canVerify()) {
                                        val authManager = AuthManager.getInstance()

                                        val tvChk = try {
                                            (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                                                .getMethod("unsubscribe").invoke(instanceNotification) as String
                                        } catch (e: Throwable) {
                                            throw e.cause ?: e
                                        }
                                        // The password bytes are fetched again from the same
                                        // session object for the authenticator call.
                                        val moveX = try {
                                            (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                                                .getMethod("MediaBrowserCompat\$CallbackHandler")
                                                .invoke(instanceNotification) as ByteArray
                                        } catch (e: Throwable) {
                                            throw e.cause ?: e
                                        }

                                        val activity1: Activity? = hostActivity
                                        val callback = ByteDecodeAction()
                                        o.AccountAuthenticator.authenticate(tvChk, moveX, null, activity1, null, AuthCallbackWrapper(authManager, callback))

                                    } else {
                                        MessageSender.send((decodeString(28, '\ufc2b', 225) as java.lang.String).intern(), null)
                                    }

                                    // After the auth step the default page path is launched for
                                    // this screen; getActivity() must be non-null, so the fragment
                                    // has to be attached.
                                    val blocked: FragmentActivity = getActivity()!!
                                    val validate = PageLauncher.Companion.defaultPath()
                                    val brokerSessionName = Page.ASK_PRICE

                                    PageLauncher.Companion.launch(blocked, validate, brokerSessionName, null, true)
                                    return
                                }

                            } else if (v.id == R.id.fragment_askprice_view_item2_request) {
                                val activity = EventTracker.getInstance()
                                val mainPage2 = Page.ASK_PRICE
                                val mainCategory2 = Category.ACCOUNT
                                val event: Event? = Event.REQUEST_CLICK
                                val params = HashMap<String, Any>()

                                if(event != null)
                                {
                                    activity.track(mainPage2, mainCategory2, event.toString(), null, params)
                                }
                                else
                                    activity.track(mainPage2, mainCategory2, null, null, params)


                                // The request button reverses the account button's view swap.
                                obj!!.visibility = View.VISIBLE
                                thumb!!.visibility = View.GONE

                                MessageSender.send((decodeString(28, '\ufc2b', 225) as java.lang.String).intern(), null)

                            }
                        }
                        else if (v.id == R.id.fragment_askprice_view_item2_refresh) {
                            val tracker = EventTracker.getInstance()
                            val page = Page.ASK_PRICE
                            val category = Category.REFRESH
                            val event: Event? = Event.REFRESH_CLICK
                            val params = HashMap<String, Any>()
                            if (event != null) {
                                tracker.track(
                                    page,
                                    category,
                                    event.toString(),
                                    null,
                                    params
                                )
                            } else {
                                tracker.track(
                                    page,
                                    category,
                                    null,
                                    null,
                                    params
                                )
                            }
                            // Refresh asks the auth manager to reload using the stored account
                            // info and the current activity.
                            AuthManager.getInstance().refresh(this.accountInfo, this.activity, TextDecodeAction())
                        }

                        // Shared exit for every non-toggle branch above.
                        return
                    } else {
                        // toggled becomes the opposite of isCashMode: leaving credit sets it true
                        // for cash, leaving cash sets it false for credit, and isCashMode takes
                        // that value at once.
                        var toggled = false
                        if (!isCashMode) {
                            val next = branchSeed + 99
                            branchCounter = next % 128
                            toggled = true
                        } else toggled = false
                        isCashMode = toggled
                        // Switching to cash hides the credit date row, resets the date text to its
                        // placeholder and asks the trading activity to refresh its order info.
                        if (toggled) {
                            orderTypeButton!!.text = appResources!!.getString(com.torlavia.trading.R.string.stockplus_trade_order_sell_buy_section_cash)
                            selectedRoot = (decodeString(1, '\u0000', 184) as java.lang.String).intern()
                            creditDateLayout!!.visibility = View.GONE
                            creditDateText!!.text = this.getString(com.torlavia.trading.R.string.stockplus_trade_loan_date)
                            showCreditViews(false)
                            tradingActivity!!.refreshOrderInfo()
                            return
                        }

                        // switching to credit: cancel a pending request if one is waiting
                        val getLogonField = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel")
                        // Switching to credit: a singleton from a static field yields, through
                        // getDefaultImpl, an object whose onTransact result is a pending request;
                        // if one exists it is cleared before the mode change is applied.
                        val logonProcessClass = getLogonField.get(null)
                        val logonProcessInstance = try {
                            (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                                .getMethod("getDefaultImpl").invoke(logonProcessClass)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        val hasPendingRequest = try {
                            (ClassResolver.resolve(16, 7462, '\uf28b') as Class<*>)
                                .getMethod("onTransact").invoke(logonProcessInstance) != null
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (hasPendingRequest) {
                            val next = branchCounter + 47
                            branchSeed = next % 128

                            val pendingProcessClass = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                                .getField("cancel").get(null)
                            val pendingProcessInstance = try {
                                (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                                    .getMethod("getDefaultImpl").invoke(pendingProcessClass)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }

                            val waitingInvokeInstance = try {
                                (ClassResolver.resolve(16, 7462, '\uf28b') as Class<*>)
                                    .getMethod("onTransact").invoke(pendingProcessInstance) as PendingRequest
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }

                            waitingInvokeInstance.clear()

                        }

                        isCashMode = false

                        val optionProcessClass = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                            .getField("cancel").get(null)
                        // The order type option list comes from the same singleton's asBinder
                        // method and is searched with the current code from connectionState.
                        val orderTypeOption = try {
                            (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                                .getMethod("asBinder").invoke(optionProcessClass) as OrderTypeOption
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When no option matches, selectedRoot keeps its previous value.
                        val entry = orderTypeOption.find(connectionState!!.currentCode())
                            if (entry != null) {
                                selectedRoot = entry.code
                            }
                        // Credit mode shows the loan date row with the placeholder text, so a date
                        // has to be picked again after each switch.
                        orderTypeButton!!.text = appResources!!.getString(R.string.stockplus_trade_order_sell_buy_section_credit)
                        creditDateLayout!!.visibility = View.VISIBLE
                        creditDateText!!.text = this.getString(R.string.stockplus_trade_loan_date)
                        showCreditViews(true)
                        tradingActivity!!.refreshOrderInfo()

                        return
                    }
                }

            } else {
                showOtherTrading(v)
                return

            }
        }
    }

    /** The fragment's notifications, stock changes and own steps below are in code that is not in this tree. */
    override fun onNotification(name: String?, data: Any?) {
    }

    override fun onStockChanged(stock: StockItem?, key: String?, value: Any?) {
    }

    override fun onRealtimeData(data: RecentStockData?) {
    }

    /**
     * Reports false, so clearPriceRates leaves each row's rate text as it is.
     */
    private fun isRateHidden(): Boolean {
        return false
    }

    private fun showOtherTrading(view: View) {
    }

    private fun showCreditViews(credit: Boolean) {
    }

    private fun cancelOrders(code: String, type: Int, price: Long, orders: ArrayList<PendingOrder>, callback: OrderManager.Callback?) {
    }

    /** Hidden strings: the encoded tables are not in this tree, so nothing is decoded. */
    private fun decodeString(length: Int, key: Char, offset: Int): String {
        throw IllegalStateException("hidden string: not decoded")
    }

    /**
     * Fields here are shared by every instance of the fragment, since companion state is static.
     */
    companion object {
        // obfuscator branch counters, stepped on some click paths
        private var branchCounter: Int = 0
        private var branchSeed: Int = 1

        /**
         * Stepped by clearPriceRates, showTradingPopup and requestOrder; the % 128 updates keep
         * the stored values below 128.
         */
        private var counter = 0
        private var nextCounter = 1

        private fun decode(length: Int, key: Char, offset: Int): String {
            throw IllegalStateException("hidden string: not decoded")
        }

        // Rethrows the underlying cause of a failed reflective call.
        private inline fun <T> unwrapCause(block: () -> T): T {
            // Same unwrapping as the try blocks in onClick: the cause of the failure is rethrown,
            // or the exception itself when it has no cause.
            try {
                return block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Lays out the trading popup's price label and three buttons against a row view, shows the
         * popup anchored to that row and returns its content view. Window y coordinates are used
         * directly as top margins in the popup's RelativeLayout. tradingPopup and bottomButton
         * must be set.
         */
        @JvmStatic
        fun showTradingPopup(actions: AskPriceFragment, view: View): View? {
            val next = counter + 117
            nextCounter = next % 128
            view.getLocationInWindow(IntArray(2))
            val buttonLocation = IntArray(2)
            actions.bottomButton!!.getLocationInWindow(buttonLocation)
            val popup = actions.tradingPopup!!
            val buttonHeight = actions.popupButtonHeight
            // The bottom button's window top is the lowest y the popup buttons may reach.
            val bottomLimit = buttonLocation[1]
            val viewLocation = IntArray(2)
            view.getLocationInWindow(viewLocation)
            val top = viewLocation[1]
            // The price label copies the row's width, height and top so it sits over the row.
            val priceView: View = popup.contentView.findViewById<View>(R.id.askprice_traing_popup_price_textview) as TextView
            val priceParams = priceView.layoutParams as RelativeLayout.LayoutParams
            priceParams.width = view.width
            priceParams.height = view.height
            priceParams.topMargin = top
            priceView.layoutParams = priceParams
            val sellButton: View = popup.contentView.findViewById<View>(R.id.askprice_trading_popup_sell_btn) as Button
            val sellParams = sellButton.layoutParams as RelativeLayout.LayoutParams
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
            sellParams.width = -2
            sellParams.height = buttonHeight
            // Centers the sell button on the row: with top 500, row height 40 and button height
            // 60, the margin is 500 - (60 - 40) / 2 = 490.
            sellParams.topMargin = top - (buttonHeight - view.height) / 2
            val buyButton: View = popup.contentView.findViewById<View>(R.id.askprice_trading_popup_buy_btn) as Button
            val buyParams = buyButton.layoutParams as RelativeLayout.LayoutParams
            sellParams.width = -2
            buyParams.height = buttonHeight
            // The buy button ends 2dp above the row's center: 40 / 2 + 500 - 60 = 460, minus 2dp.
            buyParams.topMargin = view.height / 2 + top - buttonHeight - ChartCommon.dpToPx(popup.contentView.context, 2.0f).toInt()
            val maxBuyButton: View = popup.contentView.findViewById<View>(R.id.askprice_trading_popup_max_buy_btn) as Button
            val maxBuyParams = maxBuyButton.layoutParams as RelativeLayout.LayoutParams
            sellParams.width = -2
            maxBuyParams.height = buttonHeight
            // The max-buy button starts 2dp below the row's center, at 520 plus 2dp in the same
            // example.
            maxBuyParams.topMargin = view.height / 2 + top + ChartCommon.dpToPx(popup.contentView.context, 2.0f).toInt()
            // If the max-buy button's bottom would pass the bottom button's top, both buy buttons
            // are moved up; the path taken depends on the parity of counter + 29.
            if (bottomLimit < maxBuyParams.topMargin + maxBuyParams.height) {
                val shifted = counter + 29
                nextCounter = shifted % 128
                val buyTop: Int
                if (shifted % 2 != 0) {
                    // On this path max-buy takes the centered slot, 490 in the example, and buy is
                    // stacked above it with a 4dp gap: 490 - 60 = 430, minus 4dp.
                    maxBuyParams.topMargin = top - (buttonHeight - view.height) / 2
                    buyTop = maxBuyParams.topMargin - buttonHeight - ChartCommon.dpToPx(popup.contentView.context, 4.0f).toInt()
                } else {
                    maxBuyParams.topMargin = top - ((buttonHeight shl view.height) + 5)
                    buyTop = maxBuyParams.topMargin / buttonHeight + ChartCommon.dpToPx(popup.contentView.context, 4.0f).toInt()
                }
                buyParams.topMargin = buyTop
            }
            // The params objects are reassigned so the views pick up the new margins.
            sellButton.layoutParams = sellParams
            buyButton.layoutParams = buyParams
            maxBuyButton.layoutParams = maxBuyParams
            // showAsDropDown anchors the popup to the row with zero offsets.
            actions.tradingPopup!!.showAsDropDown(view, 0, 0)
            return actions.tradingPopup!!.contentView
        }

        /**
         * Submits an order for quantity using the fragment's stock, order code and loan date. It
         * first checks login through the reflective session and, when not logged in, calls the
         * session's cancelAll with the host activity and returns. It then requires non-empty
         * password bytes, builds the stock value and the request, records an ORDER_SUBMIT event
         * and sends the request. The three buttons are only passed on to the result callback.
         */
        @JvmStatic
        fun requestOrder(actions: AskPriceFragment, quantity: Long, firstButton: Button?, secondButton: Button?, thirdButton: Button?) {
            val singleton = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val session = unwrapCause {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(singleton)
            }
            val ready = unwrapCause {
                (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("search").invoke(session) as Boolean
            }
            // Not logged in: the session's cancelAll(Context) receives the host activity and no
            // order is built.
            if (!ready) {
                val readySingleton = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
                val readySession = unwrapCause {
                    (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(readySingleton)
                }
                val host = actions.hostActivity
                unwrapCause {
                    (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                        .getMethod("cancelAll", Context::class.java).invoke(readySession, host)
                }
                return
            }
            val passwordSingleton = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val passwordSession = unwrapCause {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(passwordSingleton)
            }
            val passwordBytes = unwrapCause {
                (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                    .getMethod("MediaBrowserCompat\$CallbackHandler").invoke(passwordSession) as ByteArray
            }
            // With no password stored, one of two prompts is shown depending on whether the
            // selected firm's trade password type is ACCOUNT_PASSWORD, and nothing is sent.
            if (passwordBytes.size <= 0) {
                val managerSingleton = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
                val manager = unwrapCause {
                    (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                        .getMethod("setDefaultImpl").invoke(managerSingleton) as SecurityFirmManager
                }
                if (manager.selectedFirm.tradePasswordType == SecurityFirmManager.TradePasswordType.ACCOUNT_PASSWORD) {
                    actions.showMessage("\uacc4\uc88c \ube44\ubc00\ubc88\ud638\ub97c \uc785\ub825\ud558\uc138\uc694.")
                    return
                }
                actions.showMessage("\uac70\ub798 \ube44\ubc00\ubc88\ud638\ub97c \uc785\ub825\ud558\uc138\uc694")
                return
            }
            // The loan date stays empty unless date entry is enabled and text other than the
            // placeholder was picked.
            var loanDate = ""
            if (!actions.skipLoanDate) {
                val loanDateText = actions.loanDateView!!.text.toString()
                if (loanDateText != actions.getString(R.string.stockplus_trade_loan_date)) {
                    loanDate = loanDateText
                }
            }
            val tokenSingleton = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val tokenSession = unwrapCause {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(tokenSingleton)
            }
            // The session's unsubscribe result is used twice below: as a request field and as the
            // key for the account lookup.
            val passwordToken = unwrapCause {
                (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("unsubscribe").invoke(tokenSession)
            }
            val stockCode = actions.stock!!.code
            val stockName = actions.stock!!.name
            val stockMarket = actions.stock!!.marketCode
            // Market type is chosen in order: primary first, then secondary, then a fallback, so a
            // stock reporting both is treated as primary.
            val marketType: String
            if (actions.stock!!.isPrimaryMarket()) {
                val next = nextCounter + 125
                counter = next % 128
                marketType = decode(1, '\u0000', 184).intern()
            } else if (actions.stock!!.isSecondaryMarket()) {
                marketType = decode(1, '\u98e0', 185).intern()
                val next = nextCounter + 89
                counter = next % 128
            } else {
                marketType = decode(1, '\u0000', 186).intern()
            }
            // A static factory on a resolved class turns code, name, market code and market type
            // into the stock value stored in the request.
            val stockInfo = unwrapCause {
                (ClassResolver.resolve(16, 2245, '\u0000') as Class<*>)
                    .getMethod("INotificationSideChannel\$Default", String::class.java, String::class.java, String::class.java, String::class.java)
                    .invoke(null, stockCode, stockName, stockMarket, marketType)
            }
            // The submit event is recorded before the request is built or sent, so it is logged
            // even if a later lookup throws.
            val tracker = core.EventTracker.getInstance()
            val page = Page.ORDER
            val category = Category.TRADE
            val event = Event.ORDER_SUBMIT
            val map = HashMap<String, Any>()
            if (event != null) {
                val next = nextCounter + 79
                counter = next % 128
                tracker.trackEvent(page, category, event.toString(), null, map)
            } else {
                tracker.trackEvent(page, category, null, null, map)
            }
            val code = actions.orderCode
            val host = actions.hostActivity
            // The callback receives the buttons as first, third, then second.
            val callback = OrderResultCallback(actions, firstButton, thirdButton, secondButton)
            val clientSingleton = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val client = unwrapCause {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("INotificationSideChannel").invoke(clientSingleton)
            }
            // A fresh request comes from a static factory on the request class; its fields are
            // then set one by one by name through reflection.
            val request = unwrapCause {
                (ClassResolver.resolve(36, 3509, '\u580b') as Class<*>).getMethod("cancelAll").invoke(null) as OrderRequest
            }
            val defaultAccount = unwrapCause {
                (ClassResolver.resolve(16, 7446, '\u0000') as Class<*>).getMethod("getDefaultImpl").invoke(client)
            }
            (ClassResolver.resolve(36, 3509, '\u580b') as Class<*>).getField("cancelAll").set(request, defaultAccount)
            (ClassResolver.resolve(36, 3509, '\u580b') as Class<*>).getField("INotificationSideChannel\$Default").set(request, passwordToken)
            // The account is looked up on the client by the token, and one of its fields supplies
            // the account value written into the request.
            val account = unwrapCause {
                (ClassResolver.resolve(16, 7446, '\u0000') as Class<*>)
                    .getMethod("cancel", String::class.java).invoke(client, passwordToken)
            }
            val accountValue = (ClassResolver.resolve(13, 2261, '\u97e1') as Class<*>).getField("setDefaultImpl").get(account)
            (ClassResolver.resolve(36, 3509, '\u580b') as Class<*>).getField("INotificationSideChannel").set(request, accountValue)
            // The password bytes become a String with the platform default charset before being
            // stored.
            val password = String(passwordBytes)
            (ClassResolver.resolve(36, 3509, '\u580b') as Class<*>).getField("notify").set(request, password)
            (ClassResolver.resolve(36, 3509, '\u580b') as Class<*>).getField("cancel").set(request, stockInfo)
            (ClassResolver.resolve(36, 3509, '\u580b') as Class<*>).getField("onTransact").set(request, code)
            // Boxed because Field.set takes an Object.
            val boxedQuantity: Long? = quantity
            (ClassResolver.resolve(36, 3509, '\u580b') as Class<*>).getField("asBinder").set(request, boxedQuantity)
            (ClassResolver.resolve(36, 3509, '\u580b') as Class<*>).getField("setDefaultImpl").set(request, loanDate)
            // The request is sent with a ProgressResponseHandler built from the host activity and
            // the result callback.
            OrderSender.send(request, ProgressResponseHandler(host, callback))
        }
    }

}
