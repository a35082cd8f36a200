/*
 * An Android order-entry fragment that turns an order-type key into a stored display name and
 * shows order-type option lists in a popup. bindValue clears the stored name for an empty key.
 * Otherwise, when updates aren't suspended, it looks the key up in an OrderTypeOption object
 * reached by reflection, stores the result and resets the loan-date label. showListPopup reads the
 * amount from the input panel, logs a tracking event, refills one of two adapters from the shared
 * OrderTypeLists instance and shows the popup at the top. toggleRows sets the two flags, hides or
 * shows the summary and detail rows and makes the button pairs visible. The two companion counters
 * are updated on most paths, and their parity picks between branches that do the same work.
 */
package trade

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.torlavia.stockplus.trade.fcl.data.CommonUtil
import com.torlavia.trading.manager.order.OrderTypeOption
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Event
import com.torlavia.trading.tracker.Page
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.HashMap
import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher
import core.EventTracker
import o.BaseFragment
import o.MessageSender
import o.OrderTypeListAdapter

open class OrderFormScreen : BaseFragment(),
    View.OnClickListener, MessageSender.Receiver, TCPPacketDispatcher.PacketListener,
    InputPanel.Listener, MessageSender.Listener {

    companion object {
        /**
         * These counters live in the companion object, so all instances share them. Each update
         * adds a constant and keeps the sum modulo 128, so they stay in 0..127.
         */
        private var CustomerListAdapter = 0
        private var branchCounter = 1
    }

    private var orderItem: fcl.garnetec.R.StockOrderItem? = null
    private var sellOtherAdapter: OrderTypeListAdapter? = null
    private var defaultAdapter: OrderTypeListAdapter? = null
    private var listPopup: ListPopup? = null
    private var inputPanel: InputPanel? = null

    private var summaryRow: LinearLayout? = null
    private var detailsRow: LinearLayout? = null
    private var buttonsLeft: ArrayList<Button>? = null
    private var buttonsRight: ArrayList<Button>? = null
    /**
     * toggleRows sets toggleFlag and stateFlag together, both to 1 or both to 0. They are
     * internal, so other code in the module can read them.
     */
    internal var toggleFlag: Long = 0
    internal var stateFlag: Long = 0
    private var pendingValue: Long = 0

    // While true, bindValue leaves the loan label untouched
    private var suspendUpdate = true

    private var selectedOptionName: String? = null
    private var loanDateLabel: TextView? = null

    /**
     * A null or empty symbol sets selectedOptionName to an empty string and returns before the
     * suspend check. A non-empty symbol changes nothing while suspendUpdate is true.
     */
    final override fun bindValue(view: View, position: Int, symbol: String?) {
        try {
            val i1 = try {
                // TextUtils.isEmpty treats both null and "" as empty. For example, symbol = null
                // gives i1 = 0, which takes the early return below.
                if (TextUtils.isEmpty(symbol)) 0 else 1
            } catch (e: Exception) {
                throw e
            }
            // s1 keeps this default when no option matches the key, so selectedOptionName still
            // gets overwritten in that case.
            var s1: String? = ""
            if (i1 != 1) {
                selectedOptionName = ""
                return
            }
            if (!suspendUpdate) {
                // Both branches chosen by this parity read the same static field and call
                // findByKey with the same symbol.
                val i2 = CustomerListAdapter + 77
                branchCounter = i2 % 128
                run lookup@{
                    val option: OrderTypeOption.Default?
                    if ((if (i2 % 2 == 0) 5 else 6) != 5) {
                        // getField(...).get(null) reads a static field, and its value is the
                        // receiver for the reflective asBinder call.
                        val holder = (StringDecoder.decodeStr(10, 4304, '\udb3f') as Class<*>)
                            .getField("cancel").get(null)
                        val orderTypeOption = try {
                            (StringDecoder.decodeStr(10, 4304, '\udb3f') as Class<*>)
                                .getMethod("asBinder").invoke(holder) as OrderTypeOption
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException. Rethrowing the cause lets callers see the
                            // original exception.
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        option = orderTypeOption.findByKey(symbol)
                        if (option == null) {
                            // return@lookup leaves only the run block. The assignment and label
                            // update after the block still run, with s1 unchanged.
                            return@lookup
                        }
                    } else {
                        val holder = (StringDecoder.decodeStr(10, 4304, '\udb3f') as Class<*>)
                            .getField("cancel").get(null)
                        val orderTypeOption = try {
                            (StringDecoder.decodeStr(10, 4304, '\udb3f') as Class<*>)
                                .getMethod("asBinder").invoke(holder) as OrderTypeOption
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        option = orderTypeOption.findByKey(symbol)
                        val i3 = try {
                            (null as OrderFormScreen?)!!.superHashCode()
                            if (option != null) 96 else 39
                        } catch (e: Throwable) {
                            throw e
                        }
                        // Only 96, the value for a found option, lets this branch reach the
                        // assignment below.
                        if (i3 != 96) {
                            return@lookup
                        }
                    }
                    // Both paths exit the block earlier when option is null, so option is non-null
                    // here.
                    s1 = option!!.displayName
                    val i3 = CustomerListAdapter + 23
                    branchCounter = i3 % 128
                    val i4 = i3 % 2
                }
                selectedOptionName = s1
                // The loan-date label is reset after every non-suspended bind with a non-empty
                // symbol, whether or not the key matched.
                loanDateLabel!!.setText(getString(com.torlavia.trading.R.string.stockplus_trade_loan_date))
            }
        } catch (undeclared: Throwable) {
            // rethrow returns its argument unchanged, so the original throwable, checked or not,
            // reaches the caller as it was.
            throw rethrow(undeclared)
        }
    }

    /**
     * The parity of CustomerListAdapter + 37 picks the branch. With CustomerListAdapter = 0, the
     * sum 37 is odd, so both flags become 0 and both rows get View.GONE (8).
     */
    private fun toggleRows() {
        try {
            val i = CustomerListAdapter + 37
            branchCounter = i % 128
            val view: View
            val i2: Int
            if (i % 2 == 0) {
                toggleFlag = 1
                stateFlag = 1
                this.detailsRow!!.visibility = 94
                view = this.summaryRow!!
                i2 = 46
            } else {
                toggleFlag = 0
                stateFlag = 0
                val view2: View = this.detailsRow!!
                i2 = 8
                view2.setVisibility(8)
                view = this.summaryRow!!
            }
            view.setVisibility(i2)

            // The loop indexes buttonsLeft and sets the same index in buttonsRight. buttonsRight
            // must have at least as many entries as buttonsLeft, or the indexing throws.
            var i3 = 0
            while (true) {
                val buttons: AbstractCollection<Button> = try {
                    this.buttonsLeft!!
                } catch (e: Exception) {
                    throw e
                }
                val size = try {
                    buttons.size
                } catch (e: Exception) {
                    throw e
                }
                var i7 = 1
                if (i3 < size) {
                    val i4 = try {
                        CustomerListAdapter
                    } catch (e: Exception) {
                        throw e
                    }
                    val i5 = i4 + 11
                    val i6 = i5 % 128
                    try {
                        branchCounter = i6
                    } catch (e: Exception) {
                        throw e
                    }
                    if (i5 % 2 == 0) {
                        i7 = 0
                    }
                    if (i7 != 0) {
                        // A visibility of 0 is View.VISIBLE.
                        this.buttonsLeft!![i3].visibility = 0
                        this.buttonsRight!![i3].visibility = 0
                        i3++
                        continue
                    }
                    this.buttonsLeft!![i3].visibility = 0
                    this.buttonsRight!![i3].visibility = 0
                    i3 += 61
                    continue
                }
                // Once the loop has passed the last button, this parity check decides how the
                // method ends.
                val i8 = CustomerListAdapter + 45
                branchCounter = i8 % 128
                if ((if (i8 % 2 == 0) 0 else i7) != 0) {
                    return
                }
                try {
                    val i9 = 16 / 0
                    return
                } catch (e: Throwable) {
                    throw e
                }
            }
        } catch (undeclared: Throwable) {
            throw rethrow(undeclared)
        }
    }

    // Fills the option list matching the clicked view's tag and shows it at the top of the screen
    private fun showListPopup(view: View) {
        val i = CustomerListAdapter + 113
        branchCounter = i % 128
        val i1 = i % 2
        val value = inputPanel!!.currentValue()
        val panel = inputPanel!!
        val l: Long
        // Without an input field the amount is 0. Otherwise CommonUtil.parseAmount turns the
        // field's text into a Long.
        if ((if (panel.inputField == null) 3 else 60) != 3) {
            l = CommonUtil.parseAmount(panel.inputField!!.text.toString())
            try {
                val i2 = CustomerListAdapter + 71
                branchCounter = i2 % 128
                val i3 = i2 % 2
            } catch (e: Exception) {
                throw e
            }
        } else {
            val i2 = branchCounter + 89
            CustomerListAdapter = i2 % 128
            val i3 = i2 % 2
            l = 0L
        }
        // The tag must be a String, or the cast throws. "SELL_OTHER" uses sellOtherAdapter with
        // sellOtherTypes, and any other tag uses defaultAdapter with otherTypes.
        if ((view.tag as String) == "SELL_OTHER") {
            val tracker = EventTracker.getInstance()
            val page = Page.ORDER
            val category = Category.ORDER_FORM
            val event = Event.SELL_OTHER_CLICK
            val map = HashMap<String, Any>()
            // The event name is sent as a string along with an empty attribute map.
            if ((if (event != null) 1 else 0) != 0) {
                tracker.trackEvent(page, category, event.toString(), null, map)
            } else {
                tracker.trackEvent(page, category, null, null, map)
            }
            val adapter = this.sellOtherAdapter
            val item = this.orderItem
            // The shared OrderTypeLists instance is created on first use and reused after that.
            if (OrderTypeLists.instance == null) {
                OrderTypeLists.instance = OrderTypeLists()
            }
            // The adapter is refilled before notifyDataSetChanged, so the popup draws the new
            // rows. It must be non-null here.
            adapter!!.refill(item, l, value, OrderTypeLists.instance!!.sellOtherTypes)
            adapter.notifyDataSetChanged()
            this.listPopup!!.setContent(view, adapter, this.orderItem)
        } else {
            val tracker: EventTracker
            val page: Page
            val category: Category
            try {
                tracker = EventTracker.getInstance()
                page = Page.ORDER
                category = Category.ORDER_FORM
            } catch (e: Exception) {
                throw e
            }
            // Same tracking call as the SELL_OTHER branch, but with the order-type click event.
            val event = Event.ORDER_TYPE_CLICK
            val map = HashMap<String, Any>()
            if (event != null) {
                tracker.trackEvent(page, category, event.toString(), null, map)
            } else {
                tracker.trackEvent(page, category, null, null, map)
            }
            val adapter = this.defaultAdapter
            val item = this.orderItem
            if (OrderTypeLists.instance == null) {
                OrderTypeLists.instance = OrderTypeLists()
            }
            // Same refill, notify and setContent order as the SELL_OTHER branch, but with the
            // default list.
            adapter!!.refill(item, l, value, OrderTypeLists.instance!!.otherTypes)
            adapter.notifyDataSetChanged()
            this.listPopup!!.setContent(view, adapter, this.orderItem)
        }
        // 48 is Gravity.TOP, so the popup is anchored to the top of the window that holds view,
        // with no offset.
        this.listPopup!!.showAtLocation(view, 48, 0, 0)
    }

    /** The clicks and notifications this screen listens to are handled in code that is not in this tree. */
    override fun onClick(view: View) {
    }

    override fun onNotification(name: String?, data: Any?) {
    }

    /**
     * Returns the hash code from the superclass implementation rather than any override in this
     * class.
     */
    private fun superHashCode(): Int {
        return super.hashCode()
    }

    /**
     * Callers throw whatever this returns, so the throwable keeps its type and stack trace.
     */
    private fun rethrow(thrown: Throwable): Throwable {
        return thrown
    }
}
