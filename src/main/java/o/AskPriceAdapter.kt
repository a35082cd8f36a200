/*
 * Renders the 101 rows of a price ladder for AskPriceView, reading that view's prices, priceRange,
 * buyMode and click listener on every getView call. Each call reuses or creates an item view and
 * clears its text. It then fills in the row's price, an exchanged value when a volume is
 * available, and the percentage change from the previous close, colouring the row by sign.
 * Whenever priceRange is set, prices must already hold 101 entries, because rows index it directly
 * by position.
 */
package o

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.torlavia.stockplus.trade.fcl.data.CommonUtil
import com.torlavia.trading.R
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockOrderAskPriceItemView

class AskPriceAdapter(private val askPriceView: AskPriceView) : BaseAdapter() {

    // 50 prices above, the current price and 50 prices below
    override fun getCount() = 101

    /**
     * Rows are addressed only by position into AskPriceView.prices, so no item object or stable id
     * is exposed.
     */
    override fun getItem(position: Int): Any? = null

    override fun getItemId(position: Int) = 0L

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view is reused only when it is the ladder item type; a newly created one is
        // put into simple mode once.
        val view = (convertView as? ForeignStockOrderAskPriceItemView) ?: ForeignStockOrderAskPriceItemView(askPriceView.context).apply {
            isSimple = true
        }

        // Without a range the row is returned with its text and price cleared, and prices is never indexed.
        val priceRange = askPriceView.priceRange ?: return view.apply {
            price = 0.0
            binding.valueText.text = ""
            binding.exchangedValueText.text = ""
            binding.exchangeMark.visibility = View.INVISIBLE
            binding.rateText.text = ""
        }
        view.type = if (askPriceView.buyMode) ForeignStockOrderAskPriceItemView.Type.BUY else ForeignStockOrderAskPriceItemView.Type.SELL
        view.setItemClickListener(askPriceView.itemClickListener)
        // Position 0 is the highest price, 50 the current price and 100 the lowest, in the order
        // updatePrices builds the list.
        val price = askPriceView.prices[position].toDouble()
        val tradeData = priceRange.tradeData
        val recentStock = priceRange.recentStock
        val volumeSource = priceRange.volumeSource
        val volumeData = priceRange.volumeData
        var volume: Number? = null
        // volumeSource takes precedence over volumeData, and volume stays null when neither is
        // present.
        if (volumeSource != null) {
            // The accessor is invoked reflectively on a class resolved at runtime
            try {
                volume = (ClassResolver.resolve(12, 1361, '\u9641') as Class<*>)
                        .getMethod("cancelAll").invoke(volumeSource) as Number?
            } catch (e: Throwable) {
                // Unwraps the reflective wrapper so that the accessor's own exception, if there is
                // one, is what propagates.
                throw e.cause ?: e
            }
        } else if (volumeData != null) {
            volume = volumeData.volume
        }

        view.price = price
        // Recycled views may still carry another row's text, so these fields are reset before the
        // conditional fills.
        view.binding.valueText.text = ""
        view.binding.exchangedValueText.text = ""
        view.binding.exchangeMark.visibility = View.INVISIBLE
        // A price of zero or below leaves the row blank, with no exchanged value.
        if (price > 0) {
            view.binding.valueText.text = CommonUtil.formatPrice(price, CommonUtil.PriceFormatType.PRICE)
            CommonUtil.applyTextSize(view.context, 14f, view.binding.valueText)
            if (volume != null) {
                view.binding.exchangedValueText.text = CommonUtil.formatExchangedPrice(price, volume.toDouble())
                view.binding.exchangeMark.visibility = View.VISIBLE
            }
        }
        if (view.type == ForeignStockOrderAskPriceItemView.Type.SELL) {
            view.binding.backgroundView.setBackgroundResource(R.drawable.stockplus_trade_background_sell)
        } else {
            view.binding.backgroundView.setBackgroundResource(R.drawable.stockplus_trade_background_buy)
        }

        val change = recentStock?.previousClose ?: 0.0
        // The rate needs both values to be positive; for example, price 105 and previous close 100
        // give (105-100)/100*100 = 5.0, while a missing close gives 0 and blank rate text.
        val rate = if (price > 0 && change > 0) ((price - change) / change) * 100 else 0.0
        view.binding.rateText.text = if (price > 0 && change > 0) CommonUtil.formatRate(rate) else ""
        if (rate > 0) {
            view.binding.valueText.setTextColor(view.context.resources.getColor(R.color.stockplus_trade_price_color_up))
            view.binding.rateText.setTextColor(view.context.resources.getColor(R.color.stockplus_trade_price_color_up))
        } else if (rate < 0) {
            view.binding.valueText.setTextColor(view.context.resources.getColor(R.color.stockplus_trade_price_color_down))
            view.binding.rateText.setTextColor(view.context.resources.getColor(R.color.stockplus_trade_price_color_down))
        } else {
            view.binding.valueText.setTextColor(view.context.resources.getColor(R.color.stockplus_trade_price_color_same))
            view.binding.rateText.setTextColor(view.context.resources.getColor(R.color.stockplus_trade_price_color_same))
        }

        // The row is measured at exactly the ladder's width, with an unspecified height, because a
        // spec of 0 means UNSPECIFIED.
        view.measure(View.MeasureSpec.makeMeasureSpec(askPriceView.width, View.MeasureSpec.EXACTLY), 0)
        val height = view.measuredHeight
        AskPriceView.onItemMeasured()
        return view
    }
}
