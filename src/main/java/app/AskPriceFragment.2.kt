package app

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.torlavia.trading.R
import com.torlavia.trading.manager.SecurityFirmManager
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Event
import com.torlavia.trading.tracker.Page
import java.util.ArrayList
import java.util.HashMap
import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher
import o.AppCompatActivity
import o.`MediaSessionCompat$2`
import o.`PlaybackStateCompat$Actions`

open class AskPriceFragment : BaseFragment(), View.OnClickListener, CommandHandler.Listener, TCPPacketDispatcher.PacketListener, HostActivity.Callback, `MediaSessionCompat$2`.cancelAll {

    private var popupButtonHeight = 0
    private var postCreateHandler: PostCreateHandler? = null
    private var stateActions: `PlaybackStateCompat$Actions`? = null
    private var actionsDefault: `PlaybackStateCompat$Actions`.Default? = null
    private var orderCode: String? = null
    private var loanDateView: TextView? = null
    private var selectedPosition = 0
    private var bottomButton: Button? = null
    private var stock: StockItem? = null
    private var tradingPopup: TradingPopupWindow? = null
    private var priceRows: ArrayList<LinearLayout>? = null
    private var skipLoanDate = true
    private var cachedResources: Resources? = null
    private var hostActivity: HostActivity? = null
    var timestamp: Long = 0

    /**
     * This blanks the rate text of each row, but only while isRateHidden() is true. Otherwise rows
     * keep their text. priceRows must be set, or the !! throws.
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

    companion object {
        private var counter = 0
        private var nextCounter = 1

        // Rethrows the underlying cause of a failed reflective call.
        private inline fun <T> unwrapCause(block: () -> T): T {
            try {
                return block()
            } catch (e: Throwable) {
                // When the failure has no cause, the original throwable is rethrown unchanged, so
                // errors not raised by a reflective call pass through as they are.
                throw e.cause ?: e
            }
        }

        @JvmStatic
        fun showTradingPopup(actions: AskPriceFragment, view: View): View? {
            val next = counter + 117
            nextCounter = next % 128
            view.getLocationInWindow(IntArray(2))
            val buttonLocation = IntArray(2)
            actions.bottomButton!!.getLocationInWindow(buttonLocation)
            val popup = actions.tradingPopup!!
            val buttonHeight = actions.popupButtonHeight
            // This is the window y of the bottom button. The stacked popup buttons are kept from
            // extending past it.
            val bottomLimit = buttonLocation[1]
            val viewLocation = IntArray(2)
            view.getLocationInWindow(viewLocation)
            val top = viewLocation[1]
            val priceView: View = popup.rootLayout.findViewById<View>(R.id.askprice_traing_popup_price_textview) as TextView
            val priceParams = priceView.layoutParams as RelativeLayout.LayoutParams
            priceParams.width = view.width
            priceParams.height = view.height
            // The price overlay copies the row's size and window y, so it covers the tapped row
            // exactly.
            priceParams.topMargin = top
            priceView.layoutParams = priceParams
            val sellButton: View = popup.rootLayout.findViewById<View>(R.id.askprice_trading_popup_sell_btn) as Button
            val sellParams = sellButton.layoutParams as RelativeLayout.LayoutParams
            sellParams.width = -2
            sellParams.height = buttonHeight
            // This centers the sell button on the row. With top 500, row height 80 and button
            // height 120, the margin is 500 - 20 = 480, so the button spans 480 to 600 around the
            // row's center at 540.
            sellParams.topMargin = top - (buttonHeight - view.height) / 2
            val buyButton: View = popup.rootLayout.findViewById<View>(R.id.askprice_trading_popup_buy_btn) as Button
            val buyParams = buyButton.layoutParams as RelativeLayout.LayoutParams
            sellParams.width = -2
            buyParams.height = buttonHeight
            // The buy button's bottom edge sits 2dp above the row's vertical center. With the
            // numbers above, that is 540 - 120 - 2dp.
            buyParams.topMargin = view.height / 2 + top - buttonHeight - DisplayUtil.dpToPx(popup.context, 2.0f)
            val maxBuyButton: View = popup.rootLayout.findViewById<View>(R.id.askprice_trading_popup_max_buy_btn) as Button
            val maxBuyParams = maxBuyButton.layoutParams as RelativeLayout.LayoutParams
            sellParams.width = -2
            maxBuyParams.height = buttonHeight
            // The max-buy button starts 2dp below the row's vertical center, at 540 + 2dp.
            maxBuyParams.topMargin = view.height / 2 + top + DisplayUtil.dpToPx(popup.context, 2.0f)
            // When the max-buy button would reach past the bottom button's top, the buttons are
            // rearranged. On the odd branch, max-buy takes the sell button's centered slot and buy
            // moves 4dp above it. With top 480 and a 120px button, buy's top is 480 - 120 - 4dp.
            if (bottomLimit < maxBuyParams.topMargin + maxBuyParams.height) {
                val shifted = counter + 29
                nextCounter = shifted % 128
                val buyTop: Int
                if (shifted % 2 != 0) {
                    maxBuyParams.topMargin = top - (buttonHeight - view.height) / 2
                    buyTop = maxBuyParams.topMargin - buttonHeight - DisplayUtil.dpToPx(popup.context, 4.0f)
                } else {
                    maxBuyParams.topMargin = top - ((buttonHeight shl view.height) + 5)
                    buyTop = maxBuyParams.topMargin / buttonHeight + DisplayUtil.dpToPx(popup.context, 4.0f)
                }
                buyParams.topMargin = buyTop
            }
            // The params are assigned back so that the changed sizes and margins are applied.
            sellButton.layoutParams = sellParams
            buyButton.layoutParams = buyParams
            maxBuyButton.layoutParams = maxBuyParams
            // Zero offsets anchor the popup directly at the tapped view.
            actions.tradingPopup!!.showAsDropDown(view, 0, 0)
            return actions.tradingPopup!!.contentView
        }

        @JvmStatic
        fun requestOrder(actions: AskPriceFragment, quantity: Long, firstButton: Button?, secondButton: Button?, thirdButton: Button?) {
            val singleton = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val session = unwrapCause {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(singleton)
            }
            val ready = unwrapCause {
                (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("search").invoke(session) as Boolean
            }
            // When "search" returns false, the host activity is passed to "cancelAll" and nothing
            // is sent.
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
            // A zero-length password stops the order here. The prompt shown depends on the
            // selected firm's trade password type.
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
            // loanDate stays empty when skipLoanDate is true, its default, or when the view still
            // shows the placeholder loan-date string.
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
            val passwordToken = unwrapCause {
                (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("unsubscribe").invoke(tokenSession)
            }
            val stockCode = actions.stock!!.code
            val stockName = actions.stock!!.name
            val stockMarket = actions.stock!!.market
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
            val stockInfo = unwrapCause {
                (ClassResolver.resolve(16, 2245, '\u0000') as Class<*>)
                    .getMethod("INotificationSideChannel\$Default", String::class.java, String::class.java, String::class.java, String::class.java)
                    .invoke(null, stockCode, stockName, stockMarket, marketType)
            }
            val activity = AppCompatActivity.INotificationSideChannel()
            val page = Page.ORDER
            val category = Category.TRADE
            val event = Event.ORDER_SUBMIT
            val map = HashMap<String, Any>()
            if (event != null) {
                val next = nextCounter + 79
                counter = next % 128
                activity.INotificationSideChannel(page, category, event.toString(), null, map)
            } else {
                activity.INotificationSideChannel(page, category, null, null, map)
            }
            val code = actions.orderCode
            val host = actions.hostActivity
            // The callback receives thirdButton before secondButton, which is the reverse of this
            // method's parameter order.
            val callback = OrderResultCallback(actions, firstButton, thirdButton, secondButton)
            val clientSingleton = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val client = unwrapCause {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("INotificationSideChannel").invoke(clientSingleton)
            }
            val request = unwrapCause {
                (ClassResolver.resolve(36, 3509, '\u580b') as Class<*>).getMethod("cancelAll").invoke(null) as OrderRequest
            }
            val defaultAccount = unwrapCause {
                (ClassResolver.resolve(16, 7446, '\u0000') as Class<*>).getMethod("getDefaultImpl").invoke(client)
            }
            (ClassResolver.resolve(36, 3509, '\u580b') as Class<*>).getField("cancelAll").set(request, defaultAccount)
            (ClassResolver.resolve(36, 3509, '\u580b') as Class<*>).getField("INotificationSideChannel\$Default").set(request, passwordToken)
            val account = unwrapCause {
                (ClassResolver.resolve(16, 7446, '\u0000') as Class<*>)
                    .getMethod("cancel", String::class.java).invoke(client, passwordToken)
            }
            val accountValue = (ClassResolver.resolve(13, 2261, '\u97e1') as Class<*>).getField("setDefaultImpl").get(account)
            (ClassResolver.resolve(36, 3509, '\u580b') as Class<*>).getField("INotificationSideChannel").set(request, accountValue)
            // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
            val password = String(passwordBytes)
            (ClassResolver.resolve(36, 3509, '\u580b') as Class<*>).getField("notify").set(request, password)
            (ClassResolver.resolve(36, 3509, '\u580b') as Class<*>).getField("cancel").set(request, stockInfo)
            (ClassResolver.resolve(36, 3509, '\u580b') as Class<*>).getField("onTransact").set(request, code)
            // The quantity is boxed because a reflective field set takes an object.
            val boxedQuantity: Long? = quantity
            (ClassResolver.resolve(36, 3509, '\u580b') as Class<*>).getField("asBinder").set(request, boxedQuantity)
            (ClassResolver.resolve(36, 3509, '\u580b') as Class<*>).getField("setDefaultImpl").set(request, loanDate)
            // Sending comes after all fields are set. The response is routed through
            // ProgressResponseHandler with the host and the callback.
            OrderSender.send(request, ProgressResponseHandler(host, callback))
        }
    }
}
