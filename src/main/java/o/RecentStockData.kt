/*
 * Builds a snapshot of one stock's latest trade, price and volume figures from a JSON object and
 * posts it on the default EventBus. MarketData receives the same JSON first, and then the
 * constructor reads each key with the opt* getters, so an absent or mistyped key leaves a default
 * instead of throwing. Each enum-typed field falls back to a fixed constant when the text matches
 * no constant name. publish wraps the finished instance in the manager's recent-stock-data event,
 * and toString renders the fields as a single line.
 */
package o

import com.torlavia.android.stock.manager.StockMarketDataManager
import com.torlavia.android.stock.model.StockplusTradeChange
import com.torlavia.android.stock.model.StockplusTradeGBoard
import com.torlavia.android.stock.model.StockplusTradeRegularHoursStatus
import com.torlavia.android.stock.model.StockplusTradeSession
import org.json.JSONException
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus

class RecentStockData : MarketData {

    private var tickerSymbol: String? = null
    private var gBoard: StockplusTradeGBoard? = null
    private var tradingHours: String? = null
    var change: StockplusTradeChange? = null
    /**
     * The numeric fields start at zero, but the constructor assigns most of them through
     * optDouble, which yields NaN for an absent or non-numeric key, so a missing tradePrice reads
     * as NaN, not 0.0.
     */
    var tradePrice: Double = 0.toDouble()
    var openingPrice: Double = 0.toDouble()
    var highPrice: Double = 0.toDouble()
    var lowPrice: Double = 0.toDouble()
    var accTradeVolume: Long = 0
    var accTradePrice: Double = 0.toDouble()
    var tradeTime: String? = null
    private var isExpected: Boolean = false
    var expectedTradePrice: Double = 0.toDouble()
    private var expectedTradeVolume: Long = 0
    var tradeVolume: Long = 0
    private var isVi: Boolean = false
    private var isClosing: Boolean = false
    private var askBid: String? = null
    private var board: String? = null
    private var session: StockplusTradeSession? = null
    private var globalAccTradeVolume: Long = 0
    private var globalAccTradePrice: Double = 0.toDouble()
    var standardPrice: Double = 0.toDouble()
    var prevClosingPrice: Double = 0.toDouble()
    var accAskVolume: Long = 0
    var accBidVolume: Long = 0
    var changePrice: Double = 0.toDouble()
    var changeRate: Double = 0.toDouble()
    var regularHoursStatus: StockplusTradeRegularHoursStatus? = null
    var preMarketTradePrice: Double = 0.toDouble()
    var afterHoursTradePrice: Double = 0.toDouble()


    /**
     * The reads here use opt* getters, which do not throw JSONException for missing or mistyped
     * keys.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : super(json) {
        // optString returns an empty string for an absent key, so tickerSymbol is not null after
        // construction.
        tickerSymbol = json.optString("tickerSymbol")
        // valueOf throws IllegalArgumentException unless the text exactly matches a constant name,
        // including when it is the empty string from a missing key, and the catch then sets
        // StockplusTradeGBoard.notify so gBoard is always assigned.
        try {
            gBoard = StockplusTradeGBoard.valueOf(json.optString("gBoard"))
        } catch (e: IllegalArgumentException) {
            gBoard = StockplusTradeGBoard.notify
        }
        tradingHours = json.optString("tradingHours")
        // The same fallback written as a try expression: an unrecognised change code becomes
        // StockplusTradeChange.notify.
        this.change = try {
            StockplusTradeChange.valueOf(json.optString("change"))
        } catch (e: IllegalArgumentException) {
            StockplusTradeChange.notify
        }
        this.tradePrice = json.optDouble("tradePrice")
        this.openingPrice = json.optDouble("openingPrice")
        this.highPrice = json.optDouble("highPrice")
        this.lowPrice = json.optDouble("lowPrice")
        // optLong returns 0 for an absent key and truncates a decimal toward zero, so 12.9 becomes
        // 12.
        this.accTradeVolume = json.optLong("accTradeVolume")
        this.accTradePrice = json.optDouble("accTradePrice")
        json.optString("tradeDate")
        this.tradeTime = json.optString("tradeTime")
        // optBoolean yields false when the key is absent or not a boolean.
        this.isExpected = json.optBoolean("isExpected")
        this.expectedTradePrice = json.optDouble("expectedTradePrice")
        this.expectedTradeVolume = json.optLong("expectedTradeVolume")
        this.tradeVolume = json.optLong("tradeVolume")
        this.isVi = json.optBoolean("isVi")
        json.optBoolean("isTradingSuspended")
        this.isClosing = json.optBoolean("isClosing")
        this.askBid = json.optString("askBid")
        this.board = json.optString("board")
        // An unknown or missing session name falls back to
        // StockplusTradeSession.INotificationSideChannel.
        try {
            this.session = StockplusTradeSession.valueOf(json.optString("session"))
        } catch (e: IllegalArgumentException) {
            this.session = StockplusTradeSession.INotificationSideChannel
        }
        this.globalAccTradeVolume = json.optLong("globalAccTradeVolume")
        this.globalAccTradePrice = json.optDouble("globalAccTradePrice")
        this.standardPrice = json.optDouble("standardPrice")
        this.prevClosingPrice = json.optDouble("prevClosingPrice")
        this.accAskVolume = json.optLong("accAskVolume")
        this.accBidVolume = json.optLong("accBidVolume")
        this.changePrice = json.optDouble("changePrice")
        this.changeRate = json.optDouble("changeRate")
        try {
            StockplusTradeChange.valueOf(json.optString("expectedChange"))
        } catch (e: IllegalArgumentException) {
            StockplusTradeChange.notify
        }
        json.optDouble("expectedChangePrice")
        json.optDouble("expectedChangeRate")
        // An unknown or missing status falls back to StockplusTradeRegularHoursStatus.cancel.
        try {
            this.regularHoursStatus = StockplusTradeRegularHoursStatus.valueOf(json.optString("regularHoursStatus"))
        } catch (e: IllegalArgumentException) {
            this.regularHoursStatus = StockplusTradeRegularHoursStatus.cancel
        }

        // The has check leaves the field at 0.0 when the key is absent, rather than the NaN
        // optDouble would give, while a key that is present but null or non-numeric still gives
        // NaN.
        if (json.has("preMarketTradePrice")) {
            this.preMarketTradePrice = json.optDouble("preMarketTradePrice")
        }
        if (json.has("afterHoursTradePrice")) {
            this.afterHoursTradePrice = json.optDouble("afterHoursTradePrice")
        }
    }

    /**
     * Only subscribers registered on the default EventBus instance receive this event.
     */
    override fun publish() {
        EventBus.getDefault().post(StockMarketDataManager.ManagerDidReceiveRecentStockDataEvent(this))

    }

    /**
     * Enum and string fields are wrapped in single quotes and numbers are not, and a null field
     * prints as the text null.
     */
    override fun toString(): String =
            "RecentStockData{" +
                    ", gBoard='" + gBoard + '\''.toString() +
                    ", tradingHours='" + tradingHours + '\''.toString() +
                    ", change='" + change + '\''.toString() +
                    ", changePrice=" + changePrice +
                    ", tradePrice=" + tradePrice +
                    ", openingPrice=" + openingPrice +
                    ", highPrice=" + highPrice +
                    ", lowPrice=" + lowPrice +
                    ", accTradeVolume=" + accTradeVolume +
                    ", accTradePrice=" + accTradePrice +
                    ", tradeTime='" + tradeTime + '\''.toString() +
                    ", isExpected=" + isExpected +
                    ", expectedTradePrice=" + expectedTradePrice +
                    ", expectedTradeVolume=" + expectedTradeVolume +
                    ", tradeVolume=" + tradeVolume +
                    ", isVi=" + isVi +
                    ", isClosing=" + isClosing +
                    ", askBid='" + askBid + '\''.toString() +
                    ", board='" + board + '\''.toString() +
                    ", session='" + session + '\''.toString() +
                    ", tickerSymbol='" + tickerSymbol + '\''.toString() +
                    ", globalAccTradeVolume=" + globalAccTradeVolume +
                    ", globalAccTradePrice=" + globalAccTradePrice +
                    ", standardPrice=" + standardPrice +
                    ", prevClosingPrice=" + prevClosingPrice +
                    ", accAskVolume=" + accAskVolume +
                    ", accBidVolume=" + accBidVolume +
                    ", preMarketTradePrice=" + preMarketTradePrice +
                    ", afterHoursTradePrice=" + afterHoursTradePrice +
                    '}'.toString()
}
