package o

import com.torlavia.android.stock.manager.StockMarketDataManager
import com.torlavia.android.stock.model.StockplusTradeGBoard
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Order book snapshot. It includes total ask and bid sizes, the per-level units in message
 * order, and the expected trade price.
 */
class QuoteSizeData(json: JSONObject) : MarketData(json) {

    private val gBoard: StockplusTradeGBoard
    private val tradingHours: String
    var totalAskSize: Long = 0
    var totalBidSize: Long = 0
    var quoteSizeUnits: MutableList<QuoteSizeUnit> = ArrayList()
    private val tradeVolume: Long
    private val isVi: Boolean
    private val isClosing: Boolean
    private val askBid: String
    private val board: String
    private val session: String
    private val tickerSymbol: String
    var expectedTradePrice: Double = 0.toDouble()

    init {
        this.gBoard = try {
            StockplusTradeGBoard.valueOf(json.optString("gBoard"))
        } catch (e: IllegalArgumentException) {
            StockplusTradeGBoard.notify
        }

        this.tradingHours = json.optString("tradingHours")
        this.totalAskSize = json.optLong("totalAskSize")
        this.totalBidSize = json.optLong("totalBidSize")

        json.optLong("postHoursTotalAskSize")
        json.optLong("postHoursTotalBidSize")

        val jsonArray = json.optJSONArray("quoteSizeUnits")
        // A missing "quoteSizeUnits" array leaves the list empty rather than failing the
        // message.
        if (jsonArray != null) {
            val size = jsonArray.length()
            for (i in 0 until size) {
                quoteSizeUnits.add(QuoteSizeUnit(jsonArray.optJSONObject(i)))
            }
        }

        this.tradeVolume = json.optLong("tradeVolume")
        json.optLong("expectedTradeVolume")

        this.isVi = json.optBoolean("isVi")
        this.isClosing = json.optBoolean("isClosing")

        this.askBid = json.optString("askBid")

        this.board = json.optString("board")
        this.session = json.optString("session")

        this.tickerSymbol = json.optString("tickerSymbol")

        // NaN when the field is absent, for the same reason as the other optDouble fields.
        this.expectedTradePrice = json.optDouble("expectedTradePrice")

        json.optBoolean("isExpected")

    }

    override fun publish() {
        EventBus.getDefault().post(
            StockMarketDataManager.ManagerDidReceiveQuoteSizeDataEvent(
                this
            )
        )
    }

    override fun toString(): String {
        // Units are joined with a trailing space each, e.g. two units give "QuoteSizeUnit{…}
        // QuoteSizeUnit{…} ".
        var str = ""
        for (quoteSizeUnit in quoteSizeUnits) {
            str += quoteSizeUnit!!.toString() + " "
        }
        return "QuoteSizeData{" +
                ", gBoard='" + gBoard + '\''.toString() +
                ", tradingHours='" + tradingHours + '\''.toString() +
                ", totalAskSize=" + totalAskSize +
                ", totalBidSize=" + totalBidSize +
                ", quoteSizeUnits=" + str +
                ", tradeVolume=" + tradeVolume +
                ", isVi=" + isVi +
                ", isClosing=" + isClosing +
                ", askBid='" + askBid + '\''.toString() +
                ", board='" + board + '\''.toString() +
                ", session='" + session + '\''.toString() +
                ", tickerSymbol='" + tickerSymbol + '\''.toString() +
                '}'.toString()
    }

    /**
     * One price level of the book. Missing prices become NaN and missing sizes become 0.
     */
    class QuoteSizeUnit(item: JSONObject) {
        var askPrice: Double = 0.toDouble()
        var bidPrice: Double = 0.toDouble()
        var askSize: Long = 0
        var bidSize: Long = 0

        init {
            this.askPrice = item.optDouble("askPrice")
            this.bidPrice = item.optDouble("bidPrice")

            this.askSize = item.optLong("askSize")
            this.bidSize = item.optLong("bidSize")
        }

        override fun toString(): String {
            return "QuoteSizeUnit{" +
                    "askPrice=" + askPrice +
                    ", bidPrice=" + bidPrice +
                    ", askSize=" + askSize +
                    ", bidSize=" + bidSize +
                    '}'.toString()
        }
    }
}
