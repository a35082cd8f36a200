/*
 * Collects the current account's pending orders page by page, files them by price into the shared
 * PendingOrderCache on an upper and a lower side, and shows per-price and total counts on the
 * panel's labels and batch-cancel buttons. requestPendingOrders reads a readiness flag, a string
 * and a byte array through reflective lookups, builds request parameters from the account codes
 * and passes them to OrderApi.fetchPendingOrders. Its callback fills the cache, requests the next
 * page with the returned key and, after the last page, calls refreshPendingCounts.
 * refreshPendingCounts matches the cache against the rows of browserCancel and moves a selection
 * marker onto the row of the selected price. Each method that reads the cache singleton creates it
 * first if it is null.
 */
package o

import app.BasePanel
import app.PendingOrder
import android.content.res.Resources
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.torlavia.trading.R
import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher

/**
 * Registered as a click, message, packet and quote listener; the onClick and onNotification bodies
 * here are empty, so the cache and labels change through requestPendingOrders and
 * refreshPendingCounts.
 */
open class BatchCancelPanel : BasePanel(),
    View.OnClickListener,
    MessageSender.Receiver,
    TCPPacketDispatcher.PacketListener,
    QuoteFeed.Listener,
    MessageSender.Listener {

    companion object {
        private var CustomerListAdapter = 0
        private var branchCounter = 1
    }

    /**
     * Price of the selected upper-side row; refreshPendingCounts moves the upper marker only while
     * this is above 0 and upperPanel is visible, and this side takes precedence over the lower
     * one.
     */
    internal var upperSelectedPrice = 0L
    private var mode = 0
    private var lastPrice = 0L
    /**
     * Shows the total lower-side count under the batch-cancel heading, or just the heading when
     * that count is 0.
     */
    private var lowerCancelAllButton: Button? = null
    private var upperPanel: LinearLayout? = null
    /**
     * Overlay laid over the selected upper row; its height and top margin are copied from that
     * row's count label.
     */
    private var upperSelectionMarker: Button? = null
    /**
     * One button per row, indexed like browserCancel.rowAt(i); the button of the selected row is
     * made invisible and all others visible.
     */
    private var lowerPriceButtons: ArrayList<Button>? = null
    private var lowerSelectionMarker: Button? = null
    /**
     * Supplies the price of each displayed row; while it is null, refreshPendingCounts returns at
     * once without touching any label.
     */
    private var browserCancel: PriceTable? = null
    /**
     * Must be set before requestPendingOrders or bindPriceRow runs, since both dereference it with
     * !!.
     */
    private var account: AccountInfo? = null
    private var upperCancelAllButton: Button? = null
    private var contentLayout: LinearLayout? = null
    private var appResources: Resources? = null
    /**
     * Per-row count labels for the upper side; they are indexed by the same loop as
     * lowerCountLabels, so they need at least as many entries.
     */
    private var upperCountLabels: ArrayList<Button>? = null
    /**
     * Price of the selected lower-side row; it is used only when the upper-side condition fails.
     */
    internal var lowerSelectedPrice = 0L
    private var lowerCountLabels: ArrayList<Button>? = null
    private var lowerPanel: LinearLayout? = null
    private var upperPriceButtons: ArrayList<Button>? = null
    private var quoteFeed: QuoteFeed? = null
    private var labels: Array<String>? = null
    /**
     * Index of the row whose price matched the selection in the last refresh, or -1 when no row
     * matched.
     */
    private var browserSelection = -1

    /**
     * Requests one page of pending orders; pageKey is passed through unchanged, and the callback
     * calls this method again with the key the server returns, so each page triggers at most one
     * more request.
     */
    private fun requestPendingOrders(pageKey: PageKey?) {
        // Reflective calls rethrow the invoked method's own exception.
        val readyHolder = (ClassTable.get(9, 4295, '\u7e7a') as Class<*>)
                .getField("cancelAll").get(null)
        // The holder is read from the same static field before each of the three reads, and
        // "cancel" is invoked on it every time instead of reusing the earlier result.
        val readySession = try {
            (ClassTable.get(9, 4295, '\u7e7a') as Class<*>)
                    .getMethod("cancel").invoke(readyHolder)
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        val sessionReady = try {
            (ClassTable.get(45, 6140, '\u0000') as Class<*>)
                    .getMethod("search").invoke(readySession) as Boolean
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // When the readiness flag is false, no request is sent and the counts are not refreshed.
        if (!sessionReady) {
            return
        }
        val idHolder = (ClassTable.get(9, 4295, '\u7e7a') as Class<*>)
                .getField("cancelAll").get(null)
        val idSession = try {
            (ClassTable.get(9, 4295, '\u7e7a') as Class<*>)
                    .getMethod("cancel").invoke(idHolder)
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        val sessionId = try {
            (ClassTable.get(45, 6140, '\u0000') as Class<*>)
                    .getMethod("unsubscribe").invoke(idSession) as String?
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        val dataHolder = (ClassTable.get(9, 4295, '\u7e7a') as Class<*>)
                .getField("cancelAll").get(null)
        val dataSession = try {
            (ClassTable.get(9, 4295, '\u7e7a') as Class<*>)
                    .getMethod("cancel").invoke(dataHolder)
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        val sessionData = try {
            (ClassTable.get(45, 6140, '\u0000') as Class<*>)
                    .getMethod("MediaBrowserCompat\$CallbackHandler").invoke(dataSession) as ByteArray?
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // A null byte array throws here; an empty one ends the fetch silently with no request and
        // no refresh.
        val length = sessionData!!.size
        if (length <= 0) {
            val next = CustomerListAdapter + 47
            branchCounter = next % 128
            if (next % 2 == 0) {
                val trap = 30 / 0
                return
            }
            return
        }
        val accountNo = account!!.accountNo
        val productCode = account!!.productCode
        val branchCode = account!!.branchCode
        // Exactly one of three type codes is chosen: general type first, then special type, and
        // every other account falls through to the third.
        val typeCode: String
        if (account!!.isGeneralType()) {
            typeCode = decodeString(1, '\u0000', 184).intern()
        } else if (account!!.isSpecialType()) {
            typeCode = decodeString(1, '\u98e0', 185).intern()
            val next = branchCounter + 9
            CustomerListAdapter = next % 128
        } else {
            typeCode = decodeString(1, '\u0000', 186).intern()
        }
        // Parameters are built by a static method taking the four codes in this order: account
        // number, product code, branch code, type code.
        val requestParams = try {
            (ClassTable.get(16, 2245, '\u0000') as Class<*>)
                    .getMethod("INotificationSideChannel\$Default", String::class.java, String::class.java,
                    String::class.java, String::class.java).invoke(null, accountNo, productCode, branchCode, typeCode)
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        OrderApi.fetchPendingOrders(false, sessionId, sessionData, requestParams, 1, pageKey, quoteFeed,
                object : ResponseCallback {
            override fun onResponse(response: Any?) {
                // Both the next page key and the order list are read as fields of the response
                // object.
                val nextKey = (ClassTable.get(16, 3895, '\u0000') as Class<*>)
                        .getField("notify").get(response) as PageKey?
                for (order in (ClassTable.get(16, 3895, '\u0000') as Class<*>)
                        .getField("cancelAll").get(response) as List<OrderData.ItemInfo>) {
                    // The match is a substring test, so an order account "5678" is accepted for a
                    // panel account "12345678"; orders that fail it are neither cached nor
                    // counted.
                    if (account!!.accountNo.contains(order.accountNo)) {
                        if (PendingOrderCache.instance == null) {
                            PendingOrderCache.instance = PendingOrderCache()
                        }
                        val cache = PendingOrderCache.instance
                        var price = order.price
                        // Orders without a price are filed under the cache's default price.
                        if (price == 0L) {
                            // Item codes longer than 3 characters go to the upper side and the
                            // rest to the lower side; for example, "ABCD" is upper and "ABC" is
                            // lower.
                            if (order.itemCode.length > 3) {
                                // Unpriced upper orders whose type ends in 10005, 10006, 10007 or
                                // 10017 are skipped before they reach ordersByNumber, so they
                                // never appear in the cache.
                                if (order.orderType != null
                                        && (order.orderType.endsWith("10005")
                                        || order.orderType.endsWith("10006")
                                        || order.orderType.endsWith("10007")
                                        || order.orderType.endsWith("10017"))) {
                                    continue
                                }
                                price = cache.currentPrices.upperPrice
                            } else {
                                // The lower side skips unpriced orders by the short suffixes 105,
                                // 106, 107 and 117 instead.
                                if (order.orderType != null
                                        && (order.orderType.endsWith("105")
                                        || order.orderType.endsWith("106")
                                        || order.orderType.endsWith("107")
                                        || order.orderType.endsWith("117"))) {
                                    continue
                                }
                                price = cache.currentPrices.lowerPrice
                            }
                        }
                        // Every order that gets past the checks above is recorded by its trimmed
                        // number; a repeated number overwrites the earlier entry. This happens
                        // before the 107/10007 check, so such orders stay findable by number but
                        // are left out of the per-price lists.
                        cache.ordersByNumber.put(order.orderNo.trim(),
                                PendingOrderCache.Entry(order.itemCode, price))
                        if (order.itemCode.length > 3) {
                            if (order.orderType != null
                                    && (order.orderType.endsWith("107")
                                    || order.orderType.endsWith("10007"))) {
                                continue
                            }
                            // Appends to the list already stored for this price, or starts a new
                            // one; for example, two orders at price 1500 end up in one list of
                            // size 2 under key 1500.
                            var collection = ArrayList<PendingOrder>()
                            if (cache.upperOrders.get(price) == null) {
                                collection.add(PendingOrder(order.quantity, order.orderNo.trim(),
                                        order.orderType, order.remaining))
                            } else {
                                collection = cache.upperOrders.get(price) as ArrayList<PendingOrder>
                                collection.add(PendingOrder(order.quantity, order.orderNo.trim(),
                                        order.orderType, order.remaining))
                            }
                            cache.upperOrders.put(price, collection)
                            continue
                        }
                        if (order.orderType != null
                                && (order.orderType.endsWith("107")
                                || order.orderType.endsWith("10007"))) {
                            continue
                        }
                        // Same append-or-create step for the lower side's per-price lists.
                        var collection = ArrayList<PendingOrder>()
                        if (cache.lowerOrders.get(price) == null) {
                            collection.add(PendingOrder(order.quantity, order.orderNo.trim(),
                                    order.orderType, order.remaining))
                        } else {
                            collection = cache.lowerOrders.get(price) as ArrayList<PendingOrder>
                            collection.add(PendingOrder(order.quantity, order.orderNo.trim(),
                                    order.orderType, order.remaining))
                        }
                        cache.lowerOrders.put(price, collection)
                    }
                }
                // Fetches the next page until the returned key is empty.
                if (!PageKeys.isEmpty(nextKey)) {
                    // The return keeps refreshPendingCounts from running for each intermediate
                    // page; the counts are refreshed once, after the last page.
                    requestPendingOrders(nextKey)
                    return
                }
                refreshPendingCounts()
            }
        })
    }

    /**
     * Rewrites every count label and both batch-cancel captions from the cache, then repositions
     * the marker for whichever side has a visible selection.
     */
    private fun refreshPendingCounts() {
        if (browserCancel == null) return
        // The loop is bounded by lowerCountLabels, and row i of browserCancel and upperCountLabels
        // is read for every index in that range.
        for (i in 0 until lowerCountLabels!!.size) {
            val delay = browserCancel!!.rowAt(i).price.toInt()
            // countUpper fills both counters for the row's price; the label reads first(second),
            // for example "3(1)", and stays blank whenever the first count is 0, even if the
            // second is not.
            var forSellCount = Counter(0.toByte())
            var forBuyCount = Counter(0.toByte())
            if (PendingOrderCache.instance == null) {
                PendingOrderCache.instance = PendingOrderCache()
            }
            val cache = PendingOrderCache.instance
            val price = delay.toLong()
            cache.countUpper(price, forSellCount, forBuyCount)
            if (forSellCount.count != 0) {
                upperCountLabels!![i].text =
                        String.format("%d(%d)", forSellCount.count, forBuyCount.count)
                val next = CustomerListAdapter + 89
                branchCounter = next % 128
            } else {
                upperCountLabels!![i].text = ""
            }

            // Fresh counters for the lower side, so the upper counts are not added to the lower
            // totals.
            forSellCount = Counter(0.toByte())
            forBuyCount = Counter(0.toByte())
            if (PendingOrderCache.instance == null) {
                PendingOrderCache.instance = PendingOrderCache()
            }
            PendingOrderCache.instance.countLower(price, forSellCount, forBuyCount)
            if (forSellCount.count != 0) {
                lowerCountLabels!![i].text =
                        String.format("%d(%d)", forSellCount.count, forBuyCount.count)
            } else {
                lowerCountLabels!![i].text = ""
            }
        }

        // Totals over every price on the upper side; the caption is the underlined heading, a line
        // break, then first(second), or nothing after the break when the first total is 0.
        var forSellCount = Counter(0.toByte())
        var forBuyCount = Counter(0.toByte())
        if (PendingOrderCache.instance == null) {
            PendingOrderCache.instance = PendingOrderCache()
        }
        PendingOrderCache.instance.countAllUpper(forSellCount, forBuyCount)
        if (forSellCount.count == 0) {
            val next = CustomerListAdapter + 57
            branchCounter = next % 128
            val button: TextView?
            val text: String
            if (next % 2 == 0) {
                button = upperCancelAllButton
                val args = arrayOfNulls<Any>(1)
                args[1] = ""
                text = String.format("<u>일괄취소</u><br>%s", *args)
            } else {
                button = upperCancelAllButton
                text = String.format("<u>일괄취소</u><br>%s", "")
            }
            button!!.text = Html.fromHtml(text)
        } else {
            upperCancelAllButton!!.text = Html.fromHtml(String.format("<u>일괄취소</u><br>%s",
                "${forSellCount.count}(${forBuyCount.count})"))
        }

        forSellCount = Counter(0.toByte())
        forBuyCount = Counter(0.toByte())
        if (PendingOrderCache.instance == null) {
            PendingOrderCache.instance = PendingOrderCache()
        }
        // Same total for the lower side, written to the lower batch-cancel button.
        PendingOrderCache.instance.countAllLower(forSellCount, forBuyCount)
        if (forSellCount.count == 0) {
            val next = CustomerListAdapter + 73
            branchCounter = next % 128
            lowerCancelAllButton!!.text = Html.fromHtml(String.format("<u>일괄취소</u><br>%s", ""))
        } else {
            lowerCancelAllButton!!.text = Html.fromHtml(String.format("<u>일괄취소</u><br>%s",
                "${forSellCount.count}(${forBuyCount.count})"))
        }

        if (upperSelectedPrice > 0 && upperPanel!!.visibility == View.VISIBLE) {
            if (PendingOrderCache.instance == null) {
                PendingOrderCache.instance = PendingOrderCache()
            }
            val cache = PendingOrderCache.instance
            // If no orders remain at the selected price, for example after they were cancelled,
            // both markers are hidden.
            if (cache.upperOrders.get(upperSelectedPrice) == null) {
                hideSelectionMarkers()
            } else {
                var buyPos = -1
                // When several rows share the selected price, the last one becomes the selection
                // and all matching buttons are hidden.
                for (i in 0 until upperPriceButtons!!.size) {
                    val buyCount = upperPriceButtons!![i]
                    val delay = browserCancel!!.rowAt(i).price
                    if (delay == upperSelectedPrice) {
                        val next = CustomerListAdapter + 59
                        branchCounter = next % 128
                        buyCount.visibility = View.INVISIBLE
                        buyPos = i
                        continue
                    }

                    buyCount.visibility = View.VISIBLE
                }

                browserSelection = buyPos
                if (buyPos != -1) {
                    val buyCount: View = upperCountLabels!![buyPos]
                    // Uses the label's current height and top, which are 0 until the label has
                    // been laid out.
                    val lp = upperSelectionMarker!!.layoutParams as RelativeLayout.LayoutParams
                    lp.height = buyCount.height
                    lp.topMargin = buyCount.top
                    upperSelectionMarker!!.layoutParams = lp
                } else {
                    hideSelectionMarkers()
                }
            }
        } else {
            // Returns when there is no lower selection or the lower panel is not visible.
            if (lowerSelectedPrice <= 0 || lowerPanel!!.visibility != View.VISIBLE) return

            if (PendingOrderCache.instance == null) {
                PendingOrderCache.instance = PendingOrderCache()
            }
            val cache = PendingOrderCache.instance
            // If nothing is cached at the lower selected price, the markers are hidden and the
            // refresh ends.
            if (cache.lowerOrders.get(lowerSelectedPrice) == null) {
                hideSelectionMarkers()
                return
            }

            val start = CustomerListAdapter + 79
            branchCounter = start % 128
            var buyPos = -1
            // Same matching as on the upper side: matching row buttons are hidden, the others are
            // shown, and the last match is kept.
            for (i in 0 until lowerPriceButtons!!.size) {
                val step = CustomerListAdapter + 21
                branchCounter = step % 128
                val buyCount: View = lowerPriceButtons!![i]
                val delay = browserCancel!!.rowAt(i).price
                if (step % 2 == 0) {
                    (null as BatchCancelPanel?)!!.superHashCode()
                }
                if (delay == lowerSelectedPrice) {
                    buyCount.visibility = View.INVISIBLE
                    buyPos = i
                    continue
                }

                buyCount.visibility = View.VISIBLE
            }

            browserSelection = buyPos
            if (buyPos != -1) {
                val buyCount: View = lowerCountLabels!![buyPos]
                val lp = lowerSelectionMarker!!.layoutParams as RelativeLayout.LayoutParams
                lp.height = buyCount.height
                lp.topMargin = buyCount.top
                lowerSelectionMarker!!.layoutParams = lp
                val next = branchCounter + 23
                CustomerListAdapter = next % 128
                if (next % 2 != 0) {
                    val trap = 1 / 0
                }
            } else {
                hideSelectionMarkers()
            }
        }
    }

    /**
     * Fills one price row: it finds the ask price and rate views in v and passes them to
     * PriceBinder together with the latest quote and the account's entry from AccountStore.
     * quoteFeed and account must be non-null.
     */
    private fun bindPriceRow(li: Long, v: LinearLayout) {
        val start = branchCounter + 93
        CustomerListAdapter = start % 128
        val buyCost: TextView?
        val buyTarget: TextView?
        val sellTarget: TextView?
        sellTarget = v.findViewById(R.id.view_ask_price_btn)
        val rateMode = isRateMode()
        if (start % 2 != 0) {
            (null as BatchCancelPanel?)!!.superHashCode()
        }
        // In rate mode the rate view goes in the last argument and buyTarget is null; otherwise
        // the same view goes in the buyTarget position and the last argument is null.
        if (rateMode) {
            buyCost = v.findViewById(R.id.view_ask_price_rate)
            buyTarget = null
        } else {
            buyTarget = v.findViewById(R.id.view_ask_price_rate)
            buyCost = null
        }

        val quoteFeed = this.quoteFeed
        PriceBinder.bind(quoteFeed,
            li, quoteFeed!!.latest(),
            sellTarget, buyTarget, account,
            AccountStore.getInstance().find(account!!.accountNo), buyCost)
        val next = branchCounter + 47
        CustomerListAdapter = next % 128
    }

    /** The clicks and notifications this panel listens to are handled in code that is not in this tree. */
    override fun onClick(view: View) {
    }

    override fun onNotification(name: String?, data: Any?) {
    }

    /**
     * Hides both markers together, whichever side was selected; a marker that is still null is
     * left alone.
     */
    private fun hideSelectionMarkers() {
        upperSelectionMarker?.visibility = View.INVISIBLE
        lowerSelectionMarker?.visibility = View.INVISIBLE
    }

    /** Its body is not in this tree: the price rows show the change rate. */
    private fun isRateMode(): Boolean {
        return false
    }

    /**
     * Returns the hashCode inherited from the superclass, bypassing any override in this class.
     */
    private fun superHashCode(): Int {
        return super.hashCode()
    }

    /** Hidden strings: the encoded tables are not in this tree, so nothing is decoded. */
    private fun decodeString(length: Int, key: Char, offset: Int): String {
        throw IllegalStateException("hidden string: not decoded")
    }
}
