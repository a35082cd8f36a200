/*
 * Provides two list adapters for trading screens. BalanceAdapter shows title and value rows,
 * reformats values that parse as numbers or percentages, and right-aligns them. AskPriceAdapter
 * builds a descending price ladder in update and colors each price and its rate against a
 * reference price. It also shows the summed quantity and count of pending orders at each price.
 * selectedPosition holds the selection state: tapping a price that has orders selects it, which
 * shows a cancel button on that row and modify buttons on the other rows, and any action or row
 * tap clears it. Order actions go out through the optional Listener.
 */
package o

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.torlavia.stockplus.trade.fcl.data.CommonUtil
import com.torlavia.trading.R

class TradeAdapters {

    companion object

    /**
     * A null items list counts as empty, so the list asks getView only for existing rows and
     * items!! holds there.
     */
    class BalanceAdapter(
        private val context: Context
    ) : BaseAdapter() {

        var items: List<BalanceInfo.Item>? = null

        override fun getCount() = items?.size ?: 0

        /**
         * Rows carry no item data: getItem returns null and getItemId returns 0 for every row.
         */
        override fun getItem(position: Int): Any? = null

        override fun getItemId(position: Int) = 0.toLong()

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup?
        ): View = (convertView ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            as LayoutInflater).inflate(R.layout.stockplus_trade_list_item_balance, null)).also {
            val item = items!![position]
            val txt = it.findViewById<TextView>(R.id.title)!!
            txt.text = item.title
            val info = it.findViewById<TextView>(R.id.content)!!
            var content = item.value
            // Center alignment and zero padding are reset first because a recycled row may still
            // have the right alignment of an earlier numeric value.
            info.gravity = Gravity.CENTER
            info.setPadding(0, 0, 0, 0)
            // Numeric values are reformatted and right-aligned; anything else is shown centered as is
            try {
                // Percent values lose % and commas and are parsed as Double, so "1,234.5%" becomes
                // 1234.5 and is shown as formatRate(1234.5) followed by %.
                if (content.endsWith("%")) {
                    content = content.replace("%", "").replace(",", "").toDouble()
                        .let { "${CommonUtil.formatRate(it)}%" }
                } else {
                    // Other values must parse as a whole number once commas are removed, so
                    // "12,300" becomes 12300, while "12.5" fails here.
                    content = content.replace(",", "").toLong()
                        .let { CommonUtil.formatPrice(it) }
                }
                info.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                // The right padding is 30 dp converted to pixels, for example 60 px at density
                // 2.0.
                info.setPadding(
                    0, 0,
                    Math.round(
                        30f * context.resources.displayMetrics.density
                    ), 0
                )
            } catch (ignored: IllegalArgumentException) {

            }
            // NumberFormatException is an IllegalArgumentException, so a value that does not parse
            // keeps its original text and the centered layout set above.
            info.text = content
        }

    }

    /**
     * Each ladder price gets one row with a trade button, cancel and modify buttons, and a rate.
     * The buttons find their price through a view tag that holds the row position.
     */
    class AskPriceAdapter(private val context: Context, private val layoutRes: Int,
        private var data: FocusChangedData, private val listener: Listener?) : BaseAdapter(),
        View.OnClickListener {

        interface Listener {

            fun onNewOrder(price: Long)

            /**
             * from is the selected row's price and to is the tapped row's price.
             */
            fun onModify(from: Long, to: Long)

            fun onCancelOrders(price: Long)
        }

        /**
         * Must be set by update before getView runs or a trade button is tapped, because reading
         * an unset lateinit throws. A price with no key has no pending orders.
         */
        lateinit var ordersByPrice: HashMap<Long, ArrayList<app.PendingOrder>>

        /**
         * Baseline for price colors and for the percent change when useCustom is false, taken from
         * update's closePrice and not from close.
         */
        private var referencePrice: Long = 0

        /**
         * Ladder prices from high to low, indexed by row position.
         */
        var prices = ArrayList<Long>()

        /**
         * Index of the ladder price that equals update's close, left unchanged when no price
         * matches.
         */
        var matchIndex = 0

        /**
         * Row whose pending orders are selected, or -1 when none is.
         */
        var selectedPosition = -1

        private val rowClickListener: View.OnClickListener = this

        private val priceButtonListener = View.OnClickListener { v ->
            val pos = v.tag as Int
            val price = prices[pos]
            // A second tap on the selected row drops the selection and starts a new order at that
            // row's price.
            if (selectedPosition == pos) {
                selectedPosition = -1
                notifyDataSetChanged()
                listener?.onNewOrder(price)
            } else {
                val orders = ordersByPrice[price]
                // Only a price with pending orders can become selected, and any other price starts
                // a new order at once.
                if (orders != null) {
                    selectedPosition = pos
                    notifyDataSetChanged()
                } else {
                    selectedPosition = -1
                    notifyDataSetChanged()
                    listener?.onNewOrder(price)
                }
            }
        }

        private val modifyListener = View.OnClickListener {
            val pos = it.tag as Int
            // Modify buttons show only while another row is selected, so selectedPosition is a
            // valid index here as long as prices has not changed since.
            listener?.onModify(prices[selectedPosition], prices[pos])
            selectedPosition = -1
            notifyDataSetChanged()
        }

        private val cancelListener = View.OnClickListener {
            val pos = it.tag as Int
            // The cancel button shows only on the selected row, so pos is that row.
            listener?.onCancelOrders(prices[pos])
            selectedPosition = -1
            notifyDataSetChanged()
        }

        // Rebuilds the price ladder from the upper to the lower price
        fun update(data: FocusChangedData, close: Long, closePrice: Long, ordersByPrice: HashMap<Long, ArrayList<app.PendingOrder>>) {
            // closePrice becomes the baseline for colors and percents, while close only sets
            // matchIndex.
            this.referencePrice = closePrice
            this.ordersByPrice = ordersByPrice
            this.data = data
            customValue = DataCache.getDefault().find(data.key)
            // prices is cleared in place, and update does not notify the list itself.
            prices.clear()
            var highPrice = data.high
            val lowPrice = data.low
            // When high and low are both 0 the ladder stays empty, and it is also empty when high
            // is below low.
            if (highPrice != 0L || lowPrice != 0L) {
                // Legacy mode steps down by a fixed 5: high 1000 and low 980 give 1000, 995, 990,
                // 985 and 980, and a close of 990 sets matchIndex to 2.
                if (this.data.useLegacy()) {
                    var index = 0
                    while (highPrice >= lowPrice) {
                        if (highPrice == close) {
                            matchIndex = index
                        }
                        prices.add(highPrice)
                        index++
                        highPrice -= 5
                    }
                } else {
                    // Otherwise each step subtracts the tick size returned for one below the
                    // current price and data.step. The low end is included only when a step lands
                    // on it exactly.
                    var index = 0
                    while (highPrice >= lowPrice) {
                        if (highPrice == close) {
                            matchIndex = index
                        }
                        prices.add(highPrice)
                        index++
                        highPrice -= app.TickSizeUtil.getTickSize(highPrice - 1, data.step.toInt())
                    }
                }
            }
        }

        override fun getCount() = prices.size

        override fun getItem(position: Int) = position

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var row = convertView
            // Reuses convertView when one is given and otherwise inflates layoutRes without
            // attaching it to parent.
            if (row == null) {
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                    as LayoutInflater
                row = inflater.inflate(layoutRes, parent, false)
            }
            val dto = row.also {
                val price = prices[position]
                var orders = ordersByPrice[price]
                it.findViewById<LinearLayout>(R.id.list_askprice_layout)!!.setOnClickListener(rowClickListener)
                val priceTxtView = it.findViewById<TextView>(R.id.view_ask_price_btn)!!
                val rateTxtView = it.findViewById<TextView>(R.id.view_ask_price_rate)!!
                val tradeBtn = it.findViewById<Button>(R.id.list_select_price_trading)!!
                var quantity = 0
                // A zero price shows a blank price and rate and leaves the buttons as they were.
                if (price == 0L) {
                    priceTxtView.text = ""
                    rateTxtView.text = ""
                } else {
                    priceTxtView.text = CommonUtil.formatPrice(price)
                    // The up, down or same color follows the comparison with referencePrice.
                    if (price > referencePrice) {
                        priceTxtView.setTextColor(context.resources.getColor(R.color.stockplus_trade_price_color_up))
                    } else if (price < referencePrice) {
                        priceTxtView.setTextColor(context.resources.getColor(R.color.stockplus_trade_price_color_down))
                    } else {
                        priceTxtView.setTextColor(context.resources.getColor(R.color.stockplus_trade_price_color_same))
                    }
                    // useCustom chooses where the rate comes from: the cached customValue through
                    // RateCalculator, or the plain percent change from referencePrice.
                    if (useCustom) {
                        if (customValue == null) {
                            rateTxtView.text = "-"
                            rateTxtView.setTextColor(context.resources.getColor(R.color.stockplus_trade_price_color_same))
                        } else {
                            // Reads the long field cancelAll of customValue through the resolved
                            // class. Any failure in that read or in the rate math shows "-" in the
                            // same color.
                            try {
                                // The base value is read reflectively from the resolved class
                                val baseValue = (ClassResolver.resolve(10, 93, '\u0000') as Class<*>)
                                    .getField("cancelAll").getLong(customValue)
                                val rate = RateCalculator.rate(data, price, baseValue)
                                rateTxtView.text = RateCalculator.format(rate)
                                // The sign of the rate chooses the color.
                                if (rate > 0) {
                                    rateTxtView.setTextColor(context.resources.getColor(R.color.stockplus_trade_price_color_up))
                                } else if (rate < 0) {
                                    rateTxtView.setTextColor(context.resources.getColor(R.color.stockplus_trade_price_color_down))
                                } else {
                                    rateTxtView.setTextColor(context.resources.getColor(R.color.stockplus_trade_price_color_same))
                                }
                            } catch (ignore: Exception) {
                                rateTxtView.text = "-"
                                rateTxtView.setTextColor(context.resources.getColor(R.color.stockplus_trade_price_color_same))
                            }
                        }
                    } else {
                        // The percent change uses float math, so a reference of 10000 and a price
                        // of 10500 give 5.0. A reference of 0 gives a non-finite value instead of
                        // throwing.
                        val floatValue = referencePrice.toFloat()
                        rateTxtView.text = CommonUtil.formatPercent(((price - floatValue) / floatValue * 100f).toDouble())
                        if (price > referencePrice) {
                            rateTxtView.setTextColor(context.resources.getColor(R.color.stockplus_trade_price_color_up))
                        } else if (price < referencePrice) {
                            rateTxtView.setTextColor(context.resources.getColor(R.color.stockplus_trade_price_color_down))
                        } else {
                            rateTxtView.setTextColor(context.resources.getColor(R.color.stockplus_trade_price_color_same))
                        }
                    }
                    tradeBtn.tag = position
                    tradeBtn.setOnClickListener(priceButtonListener)
                    if (orders != null) {
                        quantity = 0
                        // Sums the order quantities, so two orders of 10 and 5 are shown as 15(2).
                        for (order in orders) {
                            quantity = (quantity + order.quantity).toInt()
                        }
                        tradeBtn.text = "${CommonUtil.formatInt(quantity)}(${CommonUtil.formatInt(orders.size)})"
                    } else {
                        tradeBtn.text = ""
                    }
                    val cancelBtn = it.findViewById<Button>(R.id.list_select_price_cancel)!!
                    cancelBtn.tag = position
                    // Both buttons are hidden first, so a recycled row shows neither unless the
                    // current selection calls for it.
                    cancelBtn.visibility = View.GONE
                    cancelBtn.setOnClickListener(cancelListener)
                    val modifyBtn = it.findViewById<Button>(R.id.list_select_price_modify)!!
                    modifyBtn.tag = position
                    modifyBtn.visibility = View.GONE
                    modifyBtn.setOnClickListener(modifyListener)
                    // The selected row offers cancel, and while a selection exists every other row
                    // offers modify with its own price as the target.
                    if (selectedPosition == position) {
                        cancelBtn.visibility = View.VISIBLE
                    } else if (selectedPosition != -1) {
                        modifyBtn.visibility = View.VISIBLE
                    }
                }
            }
            return dto
        }

        /**
         * Tapping a row's body clears the selection.
         */
        override fun onClick(v: View) {
            selectedPosition = -1
            notifyDataSetChanged()
        }

        /**
         * Chooses the rate source in getView, and false uses the percent change from
         * referencePrice.
         */
        var useCustom = false

        /** Set while the other-ask-price popup's account check has failed; nothing in this tree reads it. */
        var hasError = false

        /**
         * Value found in DataCache for the current key. When useCustom is true and this is null,
         * the rate shows "-".
         */
        var customValue: Any? = null

        /**
         * Loads the value for the constructor's data key, so getView has it before the first
         * update.
         */
        init {
            customValue = DataCache.getDefault().find(data.key)
        }
    }
}
