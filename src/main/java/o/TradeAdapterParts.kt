package o

import android.os.Bundle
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
    @JvmField var high: Long,
    @JvmField var low: Long,
    @JvmField val step: Int,
    private val legacy: Boolean
) {
    /** The exchange the stock trades on (null: not given). */
    @JvmField
    var exchange: String? = null

    /** The market type as the order requests take it: the market that steps the prices. */
    val marketType: String
        get() = step.toString()

    fun useLegacy(): Boolean = legacy

    fun stockCode(): String? = key

    fun exchangeCode(): String? = exchange

    companion object {
        /**
         * The range a tab is started for, from its arguments: the stock under app.StockItem.KEY_CODE,
         * then "high", "low", "market", "legacy" and "exchange" (names chosen here: the code that
         * starts the ask-price tab is not in the tree).
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle?): FocusChangedData {
            val args = bundle ?: Bundle.EMPTY
            val data = FocusChangedData(args.getString(app.StockItem.KEY_CODE), args.getLong("high"),
                args.getLong("low"), args.getInt("market"), args.getBoolean("legacy"))
            data.exchange = args.getString("exchange")
            return data
        }
    }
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
