package trade

import android.view.View

/** The ask-price ladder's levels as its bars show them: each level's price and the quantity waiting there. */
class QuoteBook {
    class Entry {
        var price: Long = 0
        var quantity: Long = 0
    }
}

/** The ladder's sell levels (in display order) and buy levels as last shown. */
class QuoteSnapshot(val sell: List<QuoteBook.Entry>?, val buy: List<QuoteBook.Entry>?)

/** Sizes the ladder's quantity bars: the largest quantity on either side fills the width (no list: no bars). */
object QuoteBars {
    @JvmStatic
    fun layoutLists(width: Int, sellBars: List<View>, sell: List<QuoteBook.Entry>?, buyBars: List<View>, buy: List<QuoteBook.Entry>?) {
        val largest = (sell.orEmpty() + buy.orEmpty()).maxOfOrNull { it.quantity } ?: 0L
        sizeBars(width, largest, sellBars, sell)
        sizeBars(width, largest, buyBars, buy)
    }

    private fun sizeBars(width: Int, largest: Long, bars: List<View>, levels: List<QuoteBook.Entry>?) {
        for (i in bars.indices) {
            val quantity = levels?.getOrNull(i)?.quantity ?: 0L
            val bar = bars[i]
            val params = bar.layoutParams ?: continue
            params.width = if (largest > 0L) (width * quantity / largest).toInt() else 0
            bar.layoutParams = params
        }
    }
}
