package o

import com.torlavia.android.stock.model.StockplusTradeStreamType
import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry
import org.json.JSONObject

/**
 * Common header of every stream message. The no-arg constructor leaves every field null or
 * zero.
 */
abstract class MarketData {

    private var isin: String? = null
    private var exchangeCountry: StockplusTradeExchangeCountry? = null
    @JvmField
    var code: String? = null
    @JvmField
    var type: String? = null
    private var streamType: StockplusTradeStreamType? = null
    var timestamp: Long = 0
    /**
     * Never read from JSON. It stays false unless a caller sets it.
     */
    var disconnected: Boolean = false

    constructor()

    constructor(json: JSONObject) {
        this.isin = json.optString("isin")

        // Unknown or missing names fall back to a default constant, so only "code" can make
        // parsing fail.
        this.exchangeCountry = try {
            StockplusTradeExchangeCountry.valueOf(json.optString("exchangeCountry"))
        } catch (t: IllegalArgumentException) {
            StockplusTradeExchangeCountry.cancelAll
        }

        // getString, unlike the opt calls, throws JSONException when "code" is absent, so the
        // whole message is rejected.
        this.code = json.getString("code")
        this.type = json.optString("type")

        this.streamType = try {
            StockplusTradeStreamType.valueOf(json.optString("streamType"))
        } catch (t: IllegalArgumentException) {
            StockplusTradeStreamType.`INotificationSideChannel$Default`
        }

        // 0 when the field is missing.
        this.timestamp = json.optLong("timestamp")
    }

    abstract fun publish()

    fun isDisconnected(): Boolean {
        return disconnected
    }

    override fun toString(): String {
        return "RealTimeBaseData{" +
                "isin='" + isin + '\''.toString() +
                ", exchangeCountry=" + exchangeCountry +
                ", code='" + code + '\''.toString() +
                ", type='" + type + '\''.toString() +
                ", streamType=" + streamType +
                ", timestamp=" + timestamp +
                '}'.toString()
    }
}
