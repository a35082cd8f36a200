/*
 * A vertical layout holding a 101-row price list plus top and bottom labels that show the ladder's
 * extremes. Set priceRange first and then call updatePrices, which rebuilds the price list from
 * the recent stock price, notifies the adapter and stores the extreme prices. The adapter reads
 * this view's fields on each redraw, so changes to buyMode or the listener show only after the
 * list is refreshed.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.torlavia.stockplus.trade.fcl.data.CommonUtil
import com.torlavia.trading.R
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockOrderAskPriceItemView
import java.math.BigDecimal

class AskPriceView : LinearLayout {

    private lateinit var binding: ForeignStockSimpleAskPriceBinding

    /**
     * Ordered from highest to lowest, with the current price at index 50 after updatePrices runs.
     */
    internal val prices = ArrayList<BigDecimal>()
    var priceRange: PriceRange? = null
    private val adapter = AskPriceAdapter(this)
    internal var itemClickListener: ForeignStockOrderAskPriceItemView.OnPriceClickListener? = null
    internal var highestPrice: BigDecimal? = null
    internal var lowestPrice: BigDecimal? = null
    var buyMode = false


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater,
                R.layout.stockplus_trade_view_foreign_stock_order_simple_ask_price, this, true)
        binding.highPriceView.setOnClickListener {
            // Before updatePrices has run, both extremes are null, so taps report zero.
            itemClickListener?.onPriceClick(highestPrice ?: BigDecimal.ZERO)
        }
        binding.lowPriceView.setOnClickListener {
            itemClickListener?.onPriceClick(lowestPrice ?: BigDecimal.ZERO)
        }
        binding.askPriceListview.adapter = adapter
        // Start at the middle row, where the current price sits
        binding.askPriceListview.setSelection(50)
    }

    fun updatePrices() {
        // With no range or no recent stock, the method returns and the earlier prices stay as they
        // were.
        val priceRange = priceRange ?: return
        val recentStock = priceRange.recentStock ?: return
        var price = BigDecimal(recentStock.price)
        prices.clear()
        prices.add(price)
        var downPrice = price
        // Each pass derives the next step from the level just reached, inserting at the front
        // above and appending below; one pass gives [up1, current, down1], and fifty passes give
        // 101 entries.
        for (i in 0 until 50) {
            val changeValue = CommonUtil.getForeignPriceIncrementChangeValue(price)
            price = price.add(changeValue)
            val downValue = CommonUtil.getForeignPriceDecrementChangeValue(downPrice)
            downPrice = downPrice.subtract(downValue)
            prices.add(0, price)
            prices.add(downPrice)
        }
        adapter.notifyDataSetChanged()
        highestPrice = price
        lowestPrice = downPrice
        binding.askpriceTopTextview.text = CommonUtil.formatPrice(price.toDouble(), CommonUtil.PriceFormatType.PRICE)
        binding.askpriceBottomTextview.text = CommonUtil.formatPrice(downPrice.toDouble(), CommonUtil.PriceFormatType.PRICE)
    }

    fun setItemClickListener(itemClickListener: ForeignStockOrderAskPriceItemView.OnPriceClickListener?) {
        this.itemClickListener = itemClickListener
        // The adapter attaches the listener to each row inside getView, so the rows must be
        // rebound for a new listener to take effect.
        adapter.notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun onItemMeasured() {
        }
    }
}
