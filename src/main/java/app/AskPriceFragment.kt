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
import o.EventTracker
import o.BaseFragment

/**
 * Click handler for the ask-price screen: the quantity popup buttons, the cash/credit toggle, the
 * credit date picker, bulk cancel of pending sell or buy orders, switching the account panel, and
 * refresh. Every branch returns or falls to the end, so one click runs exactly one action.
 */
open class AskPriceFragment : BaseFragment(), View.OnClickListener, OrderContext.Listener,
    TCPPacketDispatcher.PacketListener, TradingActivity.Callback, MessageSender.Listener {
    /**
     * Public and never changed in this handler.
     */
    var selectedPrice: Long = 0
    private var itemViews: ArrayList<View>? = null
    private var selectedRoot: String? = null
    private var isCashMode: Boolean = true
    private var quantityPopup: QuantityPopup? = null
    private var buttons: ArrayList<Button>? = null
    private var creditDateText: TextView? = null
    private var datePickerDialog: DatePickerDialog? = null
    private var appResources: Resources? = null
    private var obj: View? = null
    private var contentLayout: LinearLayout? = null
    private var creditDateLayout: LinearLayout? = null
    private var orderTypeButton: Button? = null
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    private var priceHolder: QuantityHolder? = null
    private var CustomerListAdapterOrderManager: OrderManager.Callback? = null
    private var connectionState: OrderContext? = null
    private var tradingActivity: TradingActivity? = null
    private var thumb: View? = null
    private var accountInfo: AccountInfo? = null

    override fun onClick(v: View) {
        if (v.id == com.torlavia.trading.R.id.askprice_buy_trading_other) {
            val mainActivity2 = EventTracker.getInstance()
            val mainPage2 = Page.TRADING
            val mainCategory2 = Category.OTHER_TRADING
            val buttonEvent2: Event? = Event.REQUEST_CLICK
            // Every tracked click sends an empty params map. The null-event branches pass null as
            // the event name.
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
            showOtherTrading(v)
        } else {
            // The sell-side other-trading button reaches showOtherTrading at 445 without tracking,
            // unlike the buy side at 48.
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
                    // The button label is a fixed caption line followed by the number. Only the
                    // caption is stripped, so the rest must be a form that parseNumber accepts.
                    val quantity = CommonUtil.parseNumber(
                        (v as Button).text.toString()
                            .replace("매도가능수량\n", "")
                    )
                    // The popup closes before the holder is updated. The holder keeps the parsed
                    // value, and its view shows the same value reformatted.
                    quantityPopup!!.dismiss()
                    priceHolder!!.quantity = quantity.toLong()
                    priceHolder!!.quantityView.text =
                        CommonUtil.formatNumber(quantity.toLong())
                    return
                }

                if (v.id == com.torlavia.trading.R.id.askprice_trading_popup_buy_btn) {
                    val mainActivity31 = EventTracker.getInstance()
                    val mainPage31 = Page.ASK_PRICE
                    val mainCategory31 = Category.QUANTITY
                    val buttonEvent31: Event? =
                        if (isCashMode) Event.CASH_BUY_QUANTITY else Event.CREDIT_BUY_QUANTITY
                    val params31 = HashMap<String, Any>()
                    if (buttonEvent31 != null) {
                        mainActivity31.track(mainPage31, mainCategory31, buttonEvent31.toString(), null, params31)
                    } else {
                        mainActivity31.track(mainPage31, mainCategory31, null, null, params31)
                    }
                    // The caption differs by mode. Using the other mode's caption would leave it
                    // in the text passed to parseNumber.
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
                    // Max quantity uses its own caption but is stored the same way as the buy and
                    // sell quantities.
                    val maxQuantity = CommonUtil.parseNumber(
                        (v as Button).text.toString()
                            .replace("최대가능수량\n", "")
                    )
                    quantityPopup!!.dismiss()
                    priceHolder!!.quantity = maxQuantity.toLong()
                    priceHolder!!.quantityView.text =
                        CommonUtil.formatNumber(maxQuantity.toLong())
                } else {
                    if (v.id != com.torlavia.trading.R.id.button_cash_credit_toggle_button) {
                        if (v.id == com.torlavia.trading.R.id.askprice_trading_credit_date_textview) {
                             var y = 0
                             var m = 0
                             var d = 0
                            var strBaseDate = ""
                            val dateText = creditDateText!!.text.toString()
                            if (dateText == this.getString(com.torlavia.trading.R.string.stockplus_trade_loan_date)) {
                                // the placeholder text means no date has been picked yet
                                val next = branchSeed + 93
                                branchCounter = next % 128
                            } else {
                                strBaseDate = dateText
                            }

                             // Without a picked date the picker opens on today. Calendar.MONTH is
                             // zero-based, so +1 here keeps m in 1..12 on both paths.
                             if (strBaseDate.isEmpty()) {
                                 val c = Calendar.getInstance()
                                 y = c.get(Calendar.YEAR)
                                 m = c.get(Calendar.MONTH) + 1
                                 d = c.get(Calendar.DAY_OF_MONTH)

                            } else {
                                // the date text is formatted as yyyyMMdd
                                y = Integer.parseInt(strBaseDate.substring(0, 4))
                                // Text shorter than 8 characters throws
                                // StringIndexOutOfBoundsException, and non-digits throw
                                // NumberFormatException. Either exception escapes the click.
                                m = Integer.parseInt(strBaseDate.substring(4, 6))
                                d = Integer.parseInt(strBaseDate.substring(6, 8))
                            }
                            // The listener is captured at click time, so a later change to
                            // dateSetListener does not affect a dialog already built.
                            val listener = dateSetListener
                            // A new dialog is built only when none is showing, so repeated taps
                            // cannot stack pickers. A dismissed dialog is replaced, not reused.
                            if (datePickerDialog == null || !datePickerDialog!!.isShowing) {
                                // DatePickerDialog takes a zero-based month, so m - 1 undoes the
                                // +1 above.
                                datePickerDialog = DatePickerDialog(
                                    tradingActivity!!, android.R.style.Theme_Dialog,
                                    listener, y, m - 1, d
                                )
                                datePickerDialog!!.show()
                            }
                        } else if (v.id == com.torlavia.trading.R.id.askprice_cancel_sell_btn) {
                            // The store is created on first use, so an empty store yields an empty
                            // list, which is still passed to cancelOrders. Every list under every
                            // key is flattened, so all pending sell orders are cancelled together.
                            val rs = ArrayList<com.torlavia.trading.R.PendingOrder>()
                            if (PendingOrderStore.instance == null) {
                                PendingOrderStore.instance = PendingOrderStore()
                            }
                            for (r_list in PendingOrderStore.instance.sellOrders.values) {
                                rs.addAll(r_list)
                            }
                            this.cancelOrders("10000", 3, 0L, rs, this.CustomerListAdapterOrderManager)
                        } else if (v.id == com.torlavia.trading.R.id.askprice_cancel_buy_btn) {
                            // Same as the sell path, but over buyOrders and with its own first
                            // argument.
                            val rs = ArrayList<com.torlavia.trading.R.PendingOrder>()
                            if (PendingOrderStore.instance == null) {
                                PendingOrderStore.instance = PendingOrderStore()
                            }
                            for (r_list in PendingOrderStore.instance.buyOrders.values) {
                                rs.addAll(r_list)
                            }
                            this.cancelOrders("100", 3, 0L, rs, this.CustomerListAdapterOrderManager)
                        }
                        else if (v.id == R.id.fragment_askprice_view_item1 || v.id == R.id.fragment_askprice_view_item2_request) {
                            val clickedId = v.id
                            if (clickedId == R.id.fragment_askprice_view_item1) {
                                // When PageLauncher is unavailable, clicking item1 does nothing at
                                // all, not even tracking.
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

                                    // The panel switches before the login and password checks, so
                                    // it stays switched even when one of those checks returns
                                    // early.
                                    obj!!.visibility = View.GONE
                                    thumb!!.visibility = View.VISIBLE

                                    // login state and account password are read through reflective lookups
                                    val NotificationObj = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                                        .getField("cancelAll").get(null)
                                    val instanceNotification = try {
                                        (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                                            .getMethod("cancel").invoke(NotificationObj)
                                    } catch (e: Throwable) {
                                        // Reflective calls wrap the target's failure in an
                                        // InvocationTargetException. Rethrowing its cause lets
                                        // callers see the original exception, and any other
                                        // failure is rethrown unchanged.
                                        throw e.cause ?: e
                                    }

                                    val isLogin = try {
                                        (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                                            .getMethod("search").invoke(instanceNotification) as Boolean
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }

                                    // Without login, this returns before verification and before
                                    // PageLauncher.launch, so the page is not opened.
                                    if (!isLogin) {
                                        showToast("로그인 후에 확인할 수 있습니다.")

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

                                    // An empty password byte array counts as not entered. Like the
                                    // login check, this returns after the send and skips the
                                    // launch.
                                    if (password.isEmpty()) {
                                        showToast("계좌 비밀번호를 입력하세요.")
                                        MessageSender.send((decodeString(28, '\ufc2b', 225) as java.lang.String).intern(), null)
                                        return
                                    }

                                    if (AuthManager.getInstance().canVerify()) {
                                        val authManager = AuthManager.getInstance()

                                        val tvChk = try {
                                            (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                                                .getMethod("unsubscribe").invoke(instanceNotification) as String
                                        } catch (e: Throwable) {
                                            throw e.cause ?: e
                                        }
                                        // The password is read again here rather than reusing the
                                        // value checked at 274, so verify receives whatever the
                                        // lookup returns at this moment.
                                        val moveX = try {
                                            (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                                                .getMethod("MediaBrowserCompat\$CallbackHandler")
                                                .invoke(instanceNotification) as ByteArray
                                        } catch (e: Throwable) {
                                            throw e.cause ?: e
                                        }

                                        // hostActivity may be null, and verify is called with it
                                        // anyway.
                                        val activity1: Activity? = hostActivity
                                        val callback = ByteDecodeAction()
                                        PasswordVerifier.verify(tvChk, moveX, null, activity1, null, AuthCallbackWrapper(authManager, callback))

                                    } else {
                                        MessageSender.send((decodeString(28, '\ufc2b', 225) as java.lang.String).intern(), null)
                                    }

                                    // The launch runs in the same click right after verify returns
                                    // or the message is sent. It does not wait for the
                                    // verification callback. activity!! throws if the fragment is
                                    // detached.
                                    val blocked: FragmentActivity = activity!!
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


                                // This is the inverse of item1: the request view shows obj and
                                // hides thumb.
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
                            // accountInfo and activity are passed as they are and may be null.
                            AuthManager.getInstance().refresh(this.accountInfo, this.activity, TextDecodeAction())
                        }

                        return
                    } else {
                        // toggled ends up true only when the screen was in credit mode. Assigning
                        // it to isCashMode therefore flips the mode: credit goes to cash and
                        // returns at 377, cash goes to false and falls through to the credit setup
                        // below.
                        var toggled = false
                        if (!isCashMode) {
                            val next = branchSeed + 99
                            branchCounter = next % 128
                            toggled = true
                        } else toggled = false
                        isCashMode = toggled
                        if (toggled) {
                            orderTypeButton!!.text = appResources!!.getString(com.torlavia.trading.R.string.stockplus_trade_order_sell_buy_section_cash)
                            // Cash mode always resets selectedRoot to one fixed value; credit mode
                            // takes it from the order-type entry instead.
                            selectedRoot = (decodeString(1, '\u0000', 184) as java.lang.String).intern()
                            creditDateLayout!!.visibility = View.GONE
                            // Leaving credit mode also resets the date text to the placeholder, so
                            // the next switch to credit starts with no date.
                            creditDateText!!.text = this.getString(com.torlavia.trading.R.string.stockplus_trade_loan_date)
                            showCreditViews(false)
                            // refresh runs last, after the mode, root and views are all updated.
                            tradingActivity!!.refresh()
                            return
                        }

                        // switching to credit: cancel a pending request if one is waiting
                        val getLogonField = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel")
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
                        // Any pending request is cancelled before credit mode is set. The instance
                        // is looked up again and cast to PendingRequest, so a null on that second
                        // lookup fails the cast.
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

                            waitingInvokeInstance.cancelRequest()

                        }

                        isCashMode = false

                        val optionProcessClass = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                            .getField("cancel").get(null)
                        // The order-type option comes from the same reflective holder as the
                        // pending-request lookup, through asBinder.
                        val orderTypeOption = try {
                            (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                                .getMethod("asBinder").invoke(optionProcessClass) as OrderTypeOption
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // connectionState!! throws if the order context was never set.
                        val entry = orderTypeOption.find(connectionState!!.currentCode())
                            // When no entry matches the current code, selectedRoot keeps its
                            // previous value, which may still be the cash-mode value set at 372.
                            if (entry != null) {
                                selectedRoot = entry.code
                            }
                        // Credit mode shows the date row and resets its text to the placeholder,
                        // so a date picked earlier is not carried over.
                        orderTypeButton!!.text = appResources!!.getString(R.string.stockplus_trade_order_sell_buy_section_credit)
                        creditDateLayout!!.visibility = View.VISIBLE
                        creditDateText!!.text = this.getString(R.string.stockplus_trade_loan_date)
                        showCreditViews(true)
                        tradingActivity!!.refresh()

                        return
                    }
                }

            } else {
                showOtherTrading(v)
                return

            }
        }
    }

    /**
     * Companion fields are shared by every instance of this fragment. The % 128 steps keep them in
     * 0..127 while the sums stay non-negative.
     */
    private companion object {
        // obfuscator branch counters, stepped on some click paths
        private var branchCounter: Int = 0
        private var branchSeed: Int = 1
    }

}
