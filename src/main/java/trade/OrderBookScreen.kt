/*
 * Shows a ten-level order book ladder for one focused stock and keeps it in step with quote, book
 * and order-notice callbacks. A quote fixes the stock's cached high and low bounds (130% and 70%
 * of its base price, snapped to the tick) the first time they are zero, records the trade price
 * and highlights the row holding the current or expected price. A book update rewrites twenty row
 * layouts (ten sell rows in reverse level order above ten buy rows), fills reusable entry lists
 * for the bar layout and a snapshot, and shows the side totals and their difference. Quotes, books
 * and notices for any key other than stockInfo.key are dropped, and currentPrice from the last
 * quote feeds the quantity panel on the next book. Every lateinit view and stockInfo must be set
 * before any callback arrives.
 */
package trade

import o.MessageSender

import android.app.Activity
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.torlavia.stockplus.trade.fcl.data.CommonUtil
import com.torlavia.trading.R
import java.util.ArrayList
import java.util.Collections
import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher
import app.TickSizeUtil
import app.TradeOrderActivity
import o.BaseFragment
import o.FocusChangedData
import o.PendingOrderCache
import o.QuantityInput
import o.QuoteSizeData
import o.RecentStockData

class OrderBookScreen : BaseFragment(), CommandRelay.Listener,
    TCPPacketDispatcher.PacketListener, MessageSender.Listener,
    TradeOrderActivity.StockEventListener, View.OnClickListener {

    private lateinit var defaultLayout: LinearLayout
    private lateinit var containerLayout: LinearLayout
    /**
     * Host activity; every callback returns early while it is null or finishing, and onOrderBook
     * reads the typed price from its priceText.
     */
    private var scrollIndicators: TradeOrderActivity? = null
    /**
     * Focused stock: key filters incoming data, step is passed as the tick unit, and high and low
     * act as a cache where zero means not yet computed.
     */
    private lateinit var stockInfo: FocusChangedData
    private lateinit var itemLayout: LinearLayout
    private lateinit var resourceRef: Resources
    /**
     * Twenty rows: indices 0 to 9 are sell rows and 10 to 19 buy rows, so the best ask (index 9)
     * sits directly above the best bid (index 10).
     */
    private lateinit var cellLayouts: ArrayList<LinearLayout>
    /**
     * Only the first view's width is read, as the bar width.
     */
    private lateinit var anchorViews: ArrayList<View>
    private lateinit var footerViews: ArrayList<View>
    /**
     * Ten sell entries (primary) and ten buy entries (secondary), allocated on the first book and
     * then reused, with values rewritten on each update.
     */
    private var browserItemsPrimary: ArrayList<QuoteBook.Entry>? = null
    private var browserItemsSecondary: ArrayList<QuoteBook.Entry>? = null
    private var browserCancel: QuoteSnapshot? = null
    /**
     * Last trade price from onQuote; stays 0 until a quote for this stock has arrived, and that 0
     * is what the quantity panel gets.
     */
    private var currentPrice: Long = 0
    private lateinit var orderPanel: QuantityInput
    /**
     * Trade price minus previous close, e.g. 10500 - 10000 gives 500.
     */
    private var priceDiff: Float = 0f
    /**
     * Zero means not measured yet; it is read again on each book until the anchor view reports a
     * non-zero width after layout.
     */
    private var itemWidth: Int = 0
    /**
     * Sell-size labels, written at index 9 - n for level n to match the sell rows.
     */
    private lateinit var priceViews: ArrayList<TextView>
    /**
     * Buy-size labels, written at index n for level n.
     */
    private lateinit var volumeLabels: ArrayList<TextView>
    private lateinit var highLabel: TextView
    /**
     * Its visibility is the only input to isReady.
     */
    private lateinit var statusView: View
    private lateinit var lowLabel: TextView
    private lateinit var browserLabel: TextView
    var trackedValue: Long = 0


    /**
     * Handles a quote for the focused stock; null quotes and quotes for other codes change
     * nothing.
     */
    override fun onQuote(quote: RecentStockData?) {
        val step = flowCounter + 87
        flowSeed = step % 128
        if (step % 2 == 0) {
            val zero = 54 / 0
            if (quote == null) {
                return
            }
        } else if (quote == null) {
            return
        }
        val f: Activity? = scrollIndicators
        if (f == null || f.isFinishing) return
        // A quote for another code leaves the cached bounds and the highlight untouched.
        if (stockInfo.key != quote.code) {
            val mismatchStep = flowSeed + 33
            flowCounter = mismatchStep % 128
            if (mismatchStep % 2 != 0) {
                val zero = 31 / 0
            }
            return
        }

        val qty: Long = quote.standardPrice.toLong()
        var df: Long

        // Computed only while high is still zero, so the first matching quote fixes it and later
        // quotes leave it alone.
        if (stockInfo.high == 0L) {
            val baseStep = flowCounter + 11
            flowSeed = baseStep % 128
            val unit = stockInfo.step.toInt()

            df = (qty.toDouble() * 1.3).toLong()
            // Rounds down to a multiple of the step for df itself; with a base price of 10000 and a
            // step of 50, df is 13000 and stays 13000.
            df -= (df % TickSizeUtil.getTickSize(df, unit))
            stockInfo.high = df

        }

        // Same one-time rule as high: a non-zero low is never recomputed here.
        if (stockInfo.low == 0L) {

            val unit = stockInfo.step.toInt()
            // Seventy percent rounded up to a multiple of the step for df itself; with 10000 and a
            // step of 10, this gives 7000, and with 1001 (700.7, a step of 1) it gives 701.
            df = Math.ceil(qty.toDouble() * 0.7).toLong()
            val tick = TickSizeUtil.getTickSize(df, unit)
            // The outer modulo turns a full tick back into zero, so a value already on the tick is
            // unchanged; with a tick of 5, 7003 becomes 7005 and 7000 stays 7000.
            df += (tick - df % tick) % tick
            stockInfo.low = df
        }

        currentPrice = quote.tradePrice.toLong()
        priceDiff = (currentPrice - quote.prevClosingPrice.toLong()).toFloat()

        // The match below is textual, which works because bindRow writes row prices with the same
        // formatter.
        var price = CommonUtil.formatNumber(quote.tradePrice.toLong())
        var background = R.drawable.stockplus_trade_background_sell_current
        var backgroundBuy = R.drawable.stockplus_trade_background_buy_current
        // A positive expected price replaces the price to highlight and switches to the expected-price
        // backgrounds.
        if (quote.expectedTradePrice > 0.0) {

            price = CommonUtil.formatNumber(quote.expectedTradePrice.toLong())
            background = R.drawable.stockplus_trade_background_sell_current_expected
            backgroundBuy = R.drawable.stockplus_trade_background_buy_current_expected

        }


        // Every row is reset to its plain background first, so at most one sell or buy row stays
        // highlighted; the sell row is checked first and wins when both match.
        for (n in 0 until 10) {
            val sellLayout = cellLayouts[n]
            sellLayout.setBackgroundResource(R.drawable.stockplus_trade_background_sell)

            val buyLayout = cellLayouts[10 + n]
            buyLayout.setBackgroundResource(R.drawable.stockplus_trade_background_buy)

            val sellPriceView = sellLayout.findViewById<TextView>(R.id.view_ask_price_btn)
            val buyPriceView = buyLayout.findViewById<TextView>(R.id.view_ask_price_btn)

            // Highlights the row whose price equals the current (or expected) price.
            if (price == sellPriceView!!.text.toString()) {
                var markStep = flowSeed + 61
                flowCounter = markStep % 128
                sellLayout.setBackgroundResource(background)
                markStep = flowSeed + 7
                flowCounter = markStep % 128
            } else if (price == buyPriceView!!.text.toString()) {
                buyLayout.setBackgroundResource(backgroundBuy)
            }
        }

    }


    /**
     * True only while statusView is visible.
     */
    private fun isReady(): Boolean {
        val step = flowCounter + 91
        flowSeed = step % 128
        if (statusView.visibility == View.VISIBLE) {
            val visibleStep = flowCounter + 25
            flowSeed = visibleStep % 128
            if (visibleStep % 2 == 0) {
                val zero = 56 / 0
                return true
            }
            return true
        }
        val hiddenStep = flowCounter + 17
        flowSeed = hiddenStep % 128
        return false
    }
    /**
     * Rebuilds the ladder from a book update for the focused stock; null books and other codes are
     * ignored.
     */
    override fun onOrderBook(name: QuoteSizeData?) {
        val step = flowSeed + 15
        flowCounter = step % 128
        if (step % 2 != 0) {
            val zero = 59 / 0
            if (name == null) {
                return
            }
        } else if (name == null) {
            return
        }
        val f: Activity? = scrollIndicators
        if (f == null || f.isFinishing) return


        if (stockInfo.key != name.code) {

            return
        }

        // Recomputed on each book with the typed quantity, the last trade price and the stock's
        // step.
        orderPanel.refresh(CommonUtil.parseNumber(orderPanel.input.getText().toString()),
            currentPrice,
            stockInfo.step.toInt(),
            52,
            stockInfo.stockCode(),
            stockInfo.exchangeCode(),
            false)

        if (itemWidth == 0) {

            itemWidth = anchorViews[0].getWidth()
        }


        if (browserItemsPrimary == null) {

            browserItemsPrimary = ArrayList()

            browserItemsSecondary = ArrayList()
            for (n in 0 until 10) {
                browserItemsPrimary!!.add(QuoteBook.Entry())
                browserItemsSecondary!!.add(QuoteBook.Entry())
            }
        }

        var topPrice: QuoteSizeData.QuoteSizeUnit

        val actions = name.quoteSizeUnits
        // Number of levels received; levels from this count up to 9 are cleared instead of filled.
        val indexer = actions.size

        val host = scrollIndicators!!
        var price: Long
        // The price to highlight comes from the host's price field, or 0 when it has none; 0 never
        // matches because only positive prices are compared.
        if (host.priceText == null) {
            price = 0L
        } else {
            price = CommonUtil.parseNumber(host.priceText!!.getText().toString())
            val priceStep = flowCounter + 57
            flowSeed = priceStep % 128
        }

        var background = R.drawable.stockplus_trade_background_sell_current
        var backgroundBuy = R.drawable.stockplus_trade_background_buy_current
        if (name.expectedTradePrice > 0.0) {

            price = name.expectedTradePrice.toLong()
            background = R.drawable.stockplus_trade_background_sell_current_expected
            backgroundBuy = R.drawable.stockplus_trade_background_buy_current_expected
        }

        for (n in 0 until 10) {

            // Level n of the sell side goes to index 9 - n, so level 0 lands on row 9 and level 9
            // on row 0.
            val sellLayout = cellLayouts[10 - n - 1]
            sellLayout.setBackgroundResource(R.drawable.stockplus_trade_background_sell)

            val buyLayout = cellLayouts[10 + n]
            buyLayout.setBackgroundResource(R.drawable.stockplus_trade_background_buy)

            if (n < indexer) {


                topPrice = actions[n]
                // diff holds the level's ask price and indexMax its bid price.
                val diff = topPrice.askPrice.toLong()
                val indexMax = topPrice.bidPrice.toLong()
                // A matching sell row takes the highlight; the buy row is then left as is.
                var sellMarked = false
                if (diff > 0L) {
                    val sellStep = flowCounter + 87
                    flowSeed = sellStep % 128
                    if (diff == price) {
                        val markStep = flowCounter + 23
                        flowSeed = markStep % 128
                        sellLayout.setBackgroundResource(background)
                        sellMarked = true
                    }
                }
                if (!sellMarked && indexMax > 0L) {
                    if (indexMax == price) {
                        buyLayout.setBackgroundResource(backgroundBuy)
                    }
                }


                // Prices that are not positive show as empty rows.
                bindRow(diff, sellLayout)
                bindRow(indexMax, buyLayout)


                // bidPrice here holds the level's askSize, shown beside the sell row of the same
                // level.
                val bidPrice = topPrice.askSize
                if (bidPrice > 0L) {
                    val labelStep = flowCounter + 97
                    flowSeed = labelStep % 128
                    (if (labelStep % 2 == 0) priceViews[22 ushr n] else priceViews[10 - n - 1]).text =
                        CommonUtil.formatNumber(bidPrice)

                } else {
                    priceViews[10 - n - 1].text = ""
                }
                // askPrice here holds the level's bidSize, shown beside the buy row at index n.
                val askPrice = topPrice.bidSize
                if (askPrice > 0L) {
                    volumeLabels[n].text = CommonUtil.formatNumber(askPrice)
                } else {
                    volumeLabels[n].text = ""
                }

                // Index n still means level n here; the sell list is reordered only after the
                // loop.
                browserItemsPrimary!![n].price = diff
                browserItemsPrimary!![n].quantity = bidPrice

                browserItemsSecondary!![n].price = indexMax
                browserItemsSecondary!![n].quantity = askPrice
            } else {
                bindRow(0L, sellLayout)
                bindRow(0L, buyLayout)

                browserItemsPrimary!![n].price = 0L
                browserItemsPrimary!![n].quantity = 0L
                browserItemsSecondary!![n].price = 0L
                browserItemsSecondary!![n].quantity = 0L
            }
        }

        // Reversing puts sell level 9 first, so the sell entries run top to bottom like
        // cellLayouts 0 to 9; since values are rewritten by index before each reversal, the
        // alternating object order between updates does not matter.
        Collections.reverse(browserItemsPrimary!!)
        QuoteBars.layoutLists(itemWidth, anchorViews, browserItemsPrimary!!, footerViews, browserItemsSecondary!!)

        // Built from the lists after the reversal, so it holds the sell side in display order.
        browserCancel = QuoteSnapshot(browserItemsPrimary!!, browserItemsSecondary!!)

        // The shown difference is always non-negative and the color marks the larger side; with
        // asks 1200 and bids 800 it shows 400 in the down color.
        val sellTotal = name.totalAskSize
        val buyTotal = name.totalBidSize
        highLabel.setText(CommonUtil.formatNumber(sellTotal))
        lowLabel.setText(CommonUtil.formatNumber(buyTotal))
        if (sellTotal > buyTotal) {
            browserLabel.setTextColor(resources.getColorStateList(R.color.stockplus_trade_price_color_down))
            browserLabel.setText(CommonUtil.formatNumber(sellTotal - buyTotal))
        } else if (sellTotal < buyTotal) {
            browserLabel.setTextColor(resources.getColorStateList(R.color.stockplus_trade_price_color_up))
            browserLabel.setText(CommonUtil.formatNumber(buyTotal - sellTotal))
        } else {
            browserLabel.setTextColor(resources.getColorStateList(R.color.stockplus_trade_price_color_same))
            browserLabel.setText(CommonUtil.formatNumber(buyTotal - sellTotal))
        }
        afterOrderBookUpdate()
    }

    /**
     * Applies an order notice to the shared pending-order cache and then schedules a list refresh;
     * inactive screens ignore notices.
     */
    override fun onPacket(any: String?, target: Any?) {
        val step = flowCounter + 103
        flowSeed = step % 128

        if (!active) {

            return
        }

        val readStep = flowCounter + 11
        flowSeed = readStep % 128
        // The notice is read from the packet through reflection.
        val detail: Any?
        if (readStep % 2 != 0) {
            val body = (ClassTable.lookup(6, 2239, '\u0000') as Class<*>)
                .getField("cancel").get(target)
            detail = (ClassTable.lookup(19, 2174, '\u0000') as Class<*>)
                .getField("onConnectionSuspended").get(body)
        } else {
            val body = (ClassTable.lookup(6, 2239, '\u0000') as Class<*>)
                .getField("cancel").get(target)
            detail = (ClassTable.lookup(19, 2174, '\u0000') as Class<*>)
                .getField("onConnectionSuspended").get(body)
            (null as OrderBookScreen?)!!.baseHashCode()
        }
        // A packet without a notice changes nothing and schedules no refresh.
        if (detail == null) {
            val emptyStep = flowSeed + 83
            flowCounter = emptyStep % 128
            if (emptyStep % 2 != 0) {
                (null as OrderBookScreen?)!!.baseHashCode()
            }
            return
        }
        // An empty match key lets the notice through for any stock; a non-empty one must equal
        // stockInfo.key.
        if (!TextUtils.isEmpty((ClassTable.lookup(37, 3953, '\u55f9') as Class<*>)
                .getField("cancelAll").get(detail) as CharSequence?)) {
            if (!(ClassTable.lookup(37, 3953, '\u55f9') as Class<*>)
                    .getField("cancelAll").get(detail).equals(stockInfo.key)) {
                return
            }
        }

        // The cache is created on first use and shared through PendingOrderCache.instance.
        if (PendingOrderCache.instance == null) {

            PendingOrderCache.instance = PendingOrderCache()
            val cacheStep = flowSeed + 83
            flowCounter = cacheStep % 128
        }

        val cache = PendingOrderCache.instance!!
        // The notice's notify field is the key into ordersByNumber; an unknown key skips the cache
        // update but the refresh is still posted.
        val byName = cache.ordersByNumber[(ClassTable.lookup(37, 3953, '\u55f9') as Class<*>)
            .getField("notify").get(detail)]
        if (byName != null) {
            val entryStep = flowSeed + 45
            flowCounter = entryStep % 128
            // itemCode longer than three characters selects the upper map and shorter the lower
            // one, both keyed by the order's price; a price with no list there throws on the !!
            // unwrap.
            if (byName.itemCode.length > 3) {

                val existingList = cache.upperOrders[byName.price]!!
                cache.attach(existingList, detail)
                // Lists left empty are removed, so each map keeps only prices that still have
                // orders.
                if (existingList.size == 0) {
                    cache.upperOrders.remove(byName.price)
                }
            } else {

                val existingList = cache.lowerOrders[byName.price]!!
                cache.attach(existingList, detail)
                if (existingList.size == 0) {
                    cache.lowerOrders.remove(byName.price)
                }
            }
        }

        // Queued through timers, so the list refresh runs after this call returns rather than
        // inside it.
        timers.post(Runnable {
            refreshOrderList()
        })
    }

    /** Shows the price on a row of the ladder; a row without a price shows none. */
    private fun bindRow(price: Long, row: LinearLayout) {
        // The text written here is what onQuote compares against when choosing the row to
        // highlight.
        row.findViewById<TextView>(R.id.view_ask_price_btn)!!.text = if (price > 0L) CommonUtil.formatNumber(price) else ""
    }

    private fun baseHashCode(): Int = super.hashCode()

    // not in this tree
    private fun afterOrderBookUpdate() {
    }

    // not in this tree
    private fun refreshOrderList() {
    }

    // not in this tree
    override fun onNotification(name: String?, data: Any?) {
    }

    // not in this tree
    override fun onStockEvent(stock: app.StockItem?, key: String?, value: Any?) {
    }

    // not in this tree
    override fun onClick(v: View?) {
    }

    companion object {

        // Control-flow counters shared by the whole class.
        private var flowCounter = 0
        private var flowSeed = 1
    }
}
