package o

import com.torlavia.android.stock.manager.StockMarketDataManager
import com.torlavia.android.stock.model.StockplusTradeChange
import com.torlavia.android.stock.model.StockplusTradeGBoard
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Index snapshot parsed from one stream message. The base constructor runs first and throws if
 * "code" is missing.
 */
class IndexData(json: JSONObject) : MarketData(json) {

    private val tickerSymbol: String
    private val gBoard: StockplusTradeGBoard
    private val tradingHours: String
    private val change: StockplusTradeChange
    private val changePrice: Double
    private val tradePrice: Double
    private val openingPrice: Double
    private val highPrice: Double
    private val lowPrice: Double
    private val accTradeVolume: Long
    private val accTradePrice: Double
    private val tradeDate: String
    private val tradeTime: String

    init {
        this.tickerSymbol = json.optString("tickerSymbol")
        // An unknown or missing name makes valueOf throw IllegalArgumentException, which maps
        // to the fallback constant instead of failing the message.
        this.gBoard = try {
            StockplusTradeGBoard.valueOf(json.optString("gBoard"))
        } catch (e: IllegalArgumentException) {
            StockplusTradeGBoard.notify
        }
        this.tradingHours = json.optString("tradingHours")

        this.change = try {
            StockplusTradeChange.valueOf(json.optString("change"))
        } catch (e: IllegalArgumentException) {
            StockplusTradeChange.notify
        }

        // optDouble gives NaN for a missing or non-numeric field, so a message without
        // "changePrice" stores NaN, not 0. optLong below gives 0 in the same case.
        this.changePrice = json.optDouble("changePrice")
        this.tradePrice = json.optDouble("tradePrice")
        this.openingPrice = json.optDouble("openingPrice")
        this.highPrice = json.optDouble("highPrice")
        this.lowPrice = json.optDouble("lowPrice")
        this.accTradeVolume = json.optLong("accTradeVolume")
        this.accTradePrice = json.optDouble("accTradePrice")
        this.tradeDate = json.optString("tradeDate")
        this.tradeTime = json.optString("tradeTime")
    }

    /**
     * Hands this snapshot, wrapped in a data event, to the dispatcher returned by
     * showPopup.cancelAll().
     */
    override fun publish() {
        EventBus.getDefault().post(
            StockMarketDataManager.ManagerDidReceiveIndexDataEvent(
                this
            )
        )
    }

    override fun toString(): String {
        return "IndexData{" +
                "tickerSymbol='" + tickerSymbol + '\''.toString() +
                ", gBoard=" + gBoard +
                ", tradingHours='" + tradingHours + '\''.toString() +
                ", change=" + change +
                ", changePrice=" + changePrice +
                ", tradePrice=" + tradePrice +
                ", openingPrice=" + openingPrice +
                ", highPrice=" + highPrice +
                ", lowPrice=" + lowPrice +
                ", accTradeVolume=" + accTradeVolume +
                ", accTradePrice=" + accTradePrice +
                ", tradeDate='" + tradeDate + '\''.toString() +
                ", tradeTime='" + tradeTime + '\''.toString() +
                '}'.toString()
    }
}
