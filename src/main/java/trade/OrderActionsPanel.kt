/*
 * Drives the order panel of a trading screen: it keeps a ten-level sell and buy quote ladder,
 * switches the panel between cash and loan trading, and checks the loan date before an order is
 * placed. The stock item feed calls onStockItemChanged, which blanks the ladder, binds the new
 * item and asks QuantityInput for fresh quotes. The dispatcher calls onNotification, which resets
 * the panel to cash, reloads loans or shows the content view, depending on the key. Both handlers
 * share isCash, tradeTypeCode, the loan selector and the loan date text, and post much of their UI
 * work to timers, so that work runs after the handler returns. The companion's access functions
 * let those posted blocks reach private members, and its counters are advanced on many paths, with
 * their parity choosing between branches.
 */
package trade

import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.torlavia.stockplus.trade.fcl.data.CommonUtil
import com.torlavia.trading.manager.order.OrderTypeOption
import java.util.ArrayList
import java.util.Collections
import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher
import android.app.AlertDialog
import app.AccountInfoQuery
import app.ChartLoader
import app.TradingActivity
import o.ComboBox
import o.FocusChangedData
import o.QuantityInput
import trading.BaseTradingFragment
import trading.PlaybackCache

/**
 * Listens to clicks, combo selections, dispatcher notifications, tab changes and the stock item
 * feed; quoteRows holds the sell rows at indexes 0 to 9 and the buy rows at 10 to 19.
 */
open class OrderActionsPanel : BaseTradingFragment(), View.OnClickListener, ComboBox.OnItemSelectListener,
        TCPPacketDispatcher.NotificationListener, TradingActivity.TabListener, StockItemFeed.Listener {

    private var panelState = 0
    private lateinit var tradeTypeButton: Button
    /**
     * Twenty rows in all: index i is a sell level and index i + 10 is the buy level shown beside
     * it.
     */
    private lateinit var quoteRows: ArrayList<LinearLayout>
    private var contentView: View? = null
    private var quoteSnapshot: QuoteSnapshot? = null
    /**
     * sellQuotes and buyQuotes are created together, with ten entries each, on the first item
     * change, and are then reused and zeroed on every later change.
     */
    private var sellQuotes: ArrayList<QuoteBook.Entry>? = null
    private var buyQuotes: ArrayList<QuoteBook.Entry>? = null
    private lateinit var stockItem: FocusChangedData
    private lateinit var loanSection: LinearLayout
    private lateinit var res: Resources
    /**
     * Reset to the cash code on each switch to cash; resolveLoanDate reads it to find the trade
     * type.
     */
    private var tradeTypeCode: String? = null
    private lateinit var loanTypeSelector: ComboBox
    internal var timestamp = 0L
    private lateinit var sellBarViews: ArrayList<View>
    private lateinit var buyQuantityTexts: ArrayList<TextView>
    private lateinit var buyBarViews: ArrayList<View>
    private lateinit var quoteRequester: QuantityInput
    private lateinit var emptyView: View
    private lateinit var orderScreen: TradingActivity
    private lateinit var sellQuantityTexts: ArrayList<TextView>
    private var scrollOffset = 0.0f
    /**
     * True means cash trading; the loan date is checked only when this is false.
     */
    private var isCash = true
    /**
     * Holds the placeholder string until a date is chosen, and resolveLoanDate treats that
     * placeholder as "no date".
     */
    private var loanDateText: TextView? = null
    private var loanListDialog: LoanListDialog? = null
    /**
     * Passed to QuoteBars.layoutLists when the ladder is laid out.
     */
    private var quoteMode = 0
    /**
     * Handed to the loan type dialog together with the loan type items.
     */
    internal var loanTypeClickListener: DialogInterface.OnClickListener? = null
    /**
     * access$5200 unwraps this with !!, so it must be set before any posted block that rebuilds
     * the loan type list runs.
     */
    private var loanTypeDialog: AlertDialog.Builder? = null

    // Returns the entered loan date for a loan order, null after warning that it is missing,
    // or "" when no loan date applies.
    private fun resolveLoanDate(mode: Int): String? {
        // Advances the shared counter: the mirror keeps step mod 128, and the parity of step picks
        // the branch, though both branches read the option and the code in the same way.
        val step = flowCounter + 41
        flowCounterMirror = step % 128
        val parity = step % 2
        val option: OrderTypeOption
        var code: String?
        if (parity != 0) {
            // Loads a class at run time, reads its static field "cancel" and calls that value's
            // no-argument "asBinder" to obtain the OrderTypeOption.
            val holder = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
            option = try {
                (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getMethod("asBinder")
                        .invoke(holder) as OrderTypeOption
            } catch (e: Throwable) {
                // Rethrows the exception raised inside the invoked method rather than the
                // reflection wrapper around it.
                throw e.cause ?: e
            }
            code = tradeTypeCode
        } else {
            val holder = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
            option = try {
                (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getMethod("asBinder")
                        .invoke(holder) as OrderTypeOption
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            code = tradeTypeCode
        }
        // Mode 1 uses the related code of the current option; for example, with mode 1 the detail
        // lookup below gets optionFor(tradeTypeCode).relatedCode instead of tradeTypeCode.
        if (mode == 1) {
            code = option.optionFor(tradeTypeCode).relatedCode
        }
        // The trade type of the chosen code decides whether a loan date is required.
        val type = option.detailFor(code).tradeType
        // Only a non-cash order with trade type LOAN needs a date; every other case falls through
        // to return "".
        if (!isCash && type == OrderTypeOption.TradeType.LOAN) {
            val dateStep = flowCounter + 95
            flowCounterMirror = dateStep % 128
            val text: String
            if (dateStep % 2 == 0) {
                text = loanDateText!!.text.toString()
                // Any text other than the placeholder counts as the chosen date and is returned
                // unchanged.
                if (text != getString(com.torlavia.trading.R.string.stockplus_trade_loan_date)) {
                    return text
                }
            } else {
                text = loanDateText!!.text.toString()
                val isPlaceholder = text == getString(com.torlavia.trading.R.string.stockplus_trade_loan_date)
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val trap = 42 / 0
                if (!isPlaceholder) {
                    return text
                }
            }
            // A duration of 0 is Toast.LENGTH_SHORT; after the warning null is returned so the
            // caller can stop the order.
            Toast.makeText(orderScreen,
                    getString(com.torlavia.trading.R.string.stockplus_trade_require_loan_date), 0).show()
            val warnStep = flowCounter + 13
            flowCounterMirror = warnStep % 128
            if (warnStep % 2 == 0) {
                return null
            }
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val trap = 87 / 0
            return null
        }
        return ""
    }

    override fun onNotification(s: String?, o1: Any?) {
        // While inactive, a notification only advances the counter and is otherwise ignored.
        if (!active) {
            val step = flowCounterMirror + 85
            flowCounter = step % 128
            return
        }
        // The two keys tested here skip this block and fall through to the full cash reset below;
        // any other key is handled inside.
        if (s != decryptString(18, '\u0000', 140).intern() && s != decryptString(26, '\u0000', 158).intern()) {
            // Switch to cash: the selector is cleared and the loan section hidden at once, while
            // the label, the date placeholder and the cache reset are posted.
            if (s == decryptString(19, '\u0000', 0).intern()) {
                isCash = true
                tradeTypeCode = decryptString(1, '\u0000', 184).intern()
                loanTypeSelector.setItem("", 0)
                loanSection.visibility = View.GONE
                timers.post {
                    tradeTypeButton.text = res.getString(com.torlavia.trading.R.string.stockplus_trade_order_sell_buy_section_cash)
                    loanDateText!!.text = getString(com.torlavia.trading.R.string.stockplus_trade_loan_date)
                    toggleLoanSection(false)
                    // The PlaybackCache is created on demand, then its quotes, orders and trades
                    // are cleared and its owner is dropped.
                    if (PlaybackCache.instance == null) {
                        PlaybackCache.instance = PlaybackCache()
                    }
                    val cache = PlaybackCache.instance!!
                    cache.quotes.clear()
                    cache.orders.clear()
                    cache.trades.clear()
                    cache.owner = null
                    OrderActionsPanel.`access$4900`(this)
                }
                // Runs at once, before the posted block above.
                reloadLoans()
                val dialog = loanListDialog
                if (dialog != null) {
                    val step = flowCounterMirror + 41
                    flowCounter = step % 128
                    // A loan list dialog that is on screen gets its adapter refreshed so that it
                    // reflects the reload.
                    if (dialog.isShowing) {
                        dialog.adapter.notifyDataSetChanged()
                        return
                    }
                }
                return
            }
            // This key only resets the loan date and the cache; the cash or loan mode is left as
            // it is.
            if (s == decryptString(34, '\ufa72', 19).intern()) {
                timers.post {
                    loanDateText!!.text = getString(com.torlavia.trading.R.string.stockplus_trade_loan_date)
                    if (PlaybackCache.instance == null) {
                        PlaybackCache.instance = PlaybackCache()
                    }
                    val cache = PlaybackCache.instance!!
                    cache.quotes.clear()
                    cache.orders.clear()
                    cache.trades.clear()
                    cache.owner = null
                    OrderActionsPanel.`access$4900`(this)
                }
                return
            }
            val skipped = decryptString(30, '\u0000', 53)
            // For this key, loans are reloaded and a hidden content view is shown with the empty
            // view hidden; a view that is already visible is left alone.
            if (s != skipped.intern() && s == decryptString(29, '\uef19', 83).intern()) {
                reloadLoans()
                val view = contentView
                if (view != null && view.visibility != View.VISIBLE) {
                    view.visibility = View.VISIBLE
                    emptyView.visibility = View.GONE
                    return
                }
            }
            return
        }
        // Full cash reset: the flag and code change at once, and the loan type list is rebuilt in
        // the posted block.
        isCash = true
        tradeTypeCode = decryptString(1, '\u0000', 184).intern()
        timers.post {
            tradeTypeButton.text = res.getString(com.torlavia.trading.R.string.stockplus_trade_order_sell_buy_section_cash)
            loanDateText!!.text = getString(com.torlavia.trading.R.string.stockplus_trade_loan_date)
            toggleLoanSection(false)
            val holder = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
            val option = try {
                (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getMethod("asBinder")
                        .invoke(holder) as OrderTypeOption
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Splits the loan type codes on "|" and drops trailing empty entries; for example
            // "A|B|" becomes ["A", "B"].
            OrderActionsPanel.`access$3200`(this,
                    option.loanTypeCodes().split("[|]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
            OrderActionsPanel.`access$5200`(this)
                    .setItems(OrderActionsPanel.`access$4000`(this), loanTypeClickListener)
            OrderActionsPanel.`access$5500`(this).visibility = View.GONE
            val selector = loanTypeSelector
            val holder1 = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
            val option1 = try {
                (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getMethod("asBinder")
                        .invoke(holder1) as OrderTypeOption
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The selector gets the whole code string, at index 0, not the split items.
            selector.setItem(option1.loanTypeCodes(), 0)
            val requester = quoteRequester
            val screen = orderScreen
            // The price is the screen's price input parsed by CommonUtil.parseAmount, or 0 without
            // an input; a market type that is not numeric makes Integer.parseInt throw.
            requester.refresh(0L,
                    if (screen.priceInput == null) 0L
                    else CommonUtil.parseAmount(screen.priceInput.text.toString()),
                    Integer.parseInt(stockItem.marketType),
                    52, stockItem.stockCode(), stockItem.exchangeCode(), false)
        }
        // Only the first of the two keys also requests account information, after the reset has
        // been posted.
        if (s == decryptString(18, '\u0000', 140).intern()) {
            AccountInfoQuery.request(activity, OrderNotificationCallback())
        }
    }

    /**
     * Resets the ladder, binds the new item, requests quotes and, for one key while the buy tab is
     * shown, resets the panel to cash.
     */
    override fun onStockItemChanged(item: FocusChangedData, s: String?, o1: Any?) {
        try {
            if (sellQuotes == null) {
                sellQuotes = ArrayList()
                buyQuotes = ArrayList()
                for (i in 0 until 10) {
                    sellQuotes!!.add(QuoteBook.Entry())
                    buyQuotes!!.add(QuoteBook.Entry())
                }
            }
            val step = flowCounter + 63
            flowCounterMirror = step % 128
            var index = 0
            while (true) {
                // After all ten levels the lists are laid out and captured in a new snapshot.
                if (index >= 10) {
                    // Sell quotes are shown highest first.
                    Collections.reverse(sellQuotes)
                    QuoteBars.layoutLists(quoteMode, sellBarViews, sellQuotes, buyBarViews, buyQuotes)
                    quoteSnapshot = QuoteSnapshot(sellQuotes, buyQuotes)
                    break
                }
                // Level i uses sell row i and buy row i + 10; both get their background again, and
                // their price and quantity texts are blanked.
                val sellRow = quoteRows[index]
                sellRow.setBackgroundResource(com.torlavia.trading.R.drawable.stockplus_trade_background_sell)
                val buyRow = quoteRows[index + 10]
                buyRow.setBackgroundResource(com.torlavia.trading.R.drawable.stockplus_trade_background_buy)
                // A price of 0 leaves the row's price text empty.
                bindQuoteRow(0L, sellRow)
                bindQuoteRow(0L, buyRow)
                sellQuantityTexts[index].text = ""
                buyQuantityTexts[index].text = ""
                val sell = sellQuotes!![index]
                sell.price = 0L
                sell.quantity = 0L
                val buy = buyQuotes!![index]
                buy.price = 0L
                buy.quantity = 0L
                index++
                val loopStep = flowCounter + 23
                flowCounterMirror = loopStep % 128
            }
        } catch (e: Exception) {
            // A failed reset of the quote rows does not stop the item switch.
        }
        stockItem = item
        // The order argument list is replaced by a one-element list holding the new item before
        // setItems.
        orderArgsList = ArrayList()
        orderArgsList.add(stockItem)
        setItems(orderArgsList)
        val requester = quoteRequester
        val screen = orderScreen
        requester.refresh(0L,
                if (screen.priceInput != null) CommonUtil.parseAmount(screen.priceInput.text.toString()) else 0L,
                Integer.parseInt(item.marketType), 52, item.stockCode(), item.exchangeCode(), false)
        // This reset applies only when the key matches and the current tab is the buy tab.
        if (decryptString(38, '\u0000', 187).intern() == s) {
            val currentItem = orderScreen.currentIndex
            if (currentItem == ChartLoader.buyTabIndex()) {
                resetSession()
                isCash = true
                tradeTypeCode = decryptString(1, '\u0000', 184).intern()
                toggleLoanSection(false)
                tradeTypeButton.text = res.getString(com.torlavia.trading.R.string.stockplus_trade_order_sell_buy_section_cash)
                loanSection.visibility = View.GONE
                loanDateText!!.text = getString(com.torlavia.trading.R.string.stockplus_trade_loan_date)
                orderScreen.refreshOrderInfo()
                // Reads the static field "cancelAll", calls "cancel" on it, then calls "search" on
                // that result to get a Boolean flag.
                val source = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
                val target = try {
                    (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(source)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val enabled = try {
                    (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("search")
                            .invoke(target) as Boolean
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // When the flag is true the loan type list is rebuilt in a posted block and the
                // method returns; otherwise the selector is just cleared.
                if (enabled) {
                    timers.post {
                        val holder = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                        val option = try {
                            (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getMethod("asBinder")
                                    .invoke(holder) as OrderTypeOption
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        OrderActionsPanel.`access$3200`(this,
                                option.loanTypeCodes().split("[|]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
                        OrderActionsPanel.`access$5200`(this)
                                .setItems(OrderActionsPanel.`access$4000`(this), loanTypeClickListener)
                        val selector = loanTypeSelector
                        val holder1 = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                        val option1 = try {
                            (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getMethod("asBinder")
                                    .invoke(holder1) as OrderTypeOption
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        selector.setItem(option1.loanTypeCodes(), 0)
                        val quoteSource = quoteRequester
                        val currentScreen = orderScreen
                        quoteSource.refresh(0L,
                                if (currentScreen.priceInput == null) 0L
                                else CommonUtil.parseAmount(currentScreen.priceInput.text.toString()),
                                Integer.parseInt(stockItem.marketType),
                                52, stockItem.stockCode(), stockItem.exchangeCode(), false)
                    }
                    return
                }
                loanTypeSelector.setItem("", 0)
            }
        }
        // Advances the shared counter on the way out.
        val endStep = flowCounter + 101
        flowCounterMirror = endStep % 128
        if (endStep % 2 != 0) {
            val absent: OrderActionsPanel? = null
            absent!!.`super$hashCode`()
            return
        }
    }

    // not in this tree
    override fun onClick(v: View?) {
    }

    // not in this tree
    override fun onItemSelected(v: View?, position: Int, item: String?) {
    }

    // not in this tree
    private fun toggleLoanSection(show: Boolean) {
    }

    // not in this tree
    private fun reloadLoans() {
    }

    /** Shows the price on a row of the ladder; a row without a price shows none. */
    private fun bindQuoteRow(price: Long, row: LinearLayout) {
        // Any price of 0 or less shows an empty string; the row must contain the
        // view_ask_price_btn child, because !! throws when it is absent.
        row.findViewById<TextView>(com.torlavia.trading.R.id.view_ask_price_btn)!!.text = if (price > 0L) CommonUtil.formatNumber(price) else ""
    }

    /**
     * Lets code outside the class reach the inherited hashCode.
     */
    private fun `super$hashCode`(): Int = super.hashCode()

    /**
     * The loan type items are kept in optionItems, which access$3200 and access$4000 write and
     * read.
     */
    private fun loanTypeItems(): Array<String>? = optionItems

    private fun setLoanTypeItems(items: Array<String>) {
        optionItems = items
    }

    companion object {
        // Step counters; an odd step selects the alternate branch.
        private var flowCounterMirror = 0
        /**
         * Starts at 1; for example, in resolveLoanDate 1 + 41 = 42, so the mirror becomes 42 and
         * the even branch runs.
         */
        private var flowCounter = 1

        // The accessors the panel's posted blocks reach its private state through.
        @JvmStatic
        fun `access$3200`(panel: OrderActionsPanel, items: Array<String>) = panel.setLoanTypeItems(items)

        /**
         * Returns null until items have been set.
         */
        @JvmStatic
        fun `access$4000`(panel: OrderActionsPanel): Array<String>? = panel.loanTypeItems()

        /**
         * Throws when loanTypeDialog has not been set.
         */
        @JvmStatic
        fun `access$5200`(panel: OrderActionsPanel): AlertDialog.Builder = panel.loanTypeDialog!!

        /**
         * loanSection is lateinit, so this throws if it is called before that field is assigned.
         */
        @JvmStatic
        fun `access$5500`(panel: OrderActionsPanel): View = panel.loanSection

        // not in this tree
        @JvmStatic
        fun `access$4900`(panel: OrderActionsPanel) {
        }
    }
}
