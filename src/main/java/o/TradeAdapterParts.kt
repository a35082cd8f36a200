package o

import com.torlavia.stockplus.trade.fcl.data.CommonUtil

/** The rows of an account's balance summary: a title and its value as the server wrote it. */
class BalanceInfo {
    class Item(@JvmField val title: String, @JvmField val value: String)
}

/**
 * The price range the ask-price ladder shows for a stock: its key, its upper and lower limit, the
 * market whose tick table steps the prices, and whether the old fixed step of 5 is used instead.
 */
class FocusChangedData(
    @JvmField val key: String?,
    @JvmField val high: Long,
    @JvmField val low: Long,
    @JvmField val step: Int,
    private val legacy: Boolean
) {
    fun useLegacy(): Boolean = legacy
}

/** The user's own reference values (such as a set base price) by stock key, shared. */
class DataCache {
    private val values = HashMap<String, Any>()

    fun find(key: String?): Any? = values[key]

    companion object {
        private val default = DataCache()

        @JvmStatic
        fun getDefault(): DataCache = default
    }
}

/** The change rate of a price against a reference value, in percent. */
object RateCalculator {
    @JvmStatic
    fun rate(data: FocusChangedData, price: Long, base: Long): Double = (price - base) * 100.0 / base

    @JvmStatic
    fun format(rate: Double): String = CommonUtil.formatPercent(rate)
}
