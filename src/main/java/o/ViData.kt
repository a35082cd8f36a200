/*
 * Reads the trigger and re-opening times plus viSignal and viType from a JSON message after
 * MarketData has handled the same object, and publish posts the instance on the default EventBus
 * wrapped in ManagerDidReceiveViDataEvent.
 */
package o

import com.torlavia.android.stock.manager.StockMarketDataManager
import org.json.JSONException
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus

class ViData @Throws(JSONException::class) constructor(json: JSONObject) : MarketData(json) {
    var triggeredTime: String? = null
    private var reOpeningTime: String? = null
    var viSignal: String? = null
    private var viType: String? = null

    init {
        this.triggeredTime = json.optString("triggeredTime")
        // optString gives an empty string for an absent key, so of these four fields only
        // reOpeningTime can end up null.
        this.reOpeningTime = json.optString("reOpeningTime")
        // The server may send the literal text "null" when no re-opening time is set
        if (reOpeningTime.equals("null", ignoreCase = true)) reOpeningTime = null
        this.viSignal = json.optString("viSignal")
        this.viType = json.optString("viType")

    }

    override fun publish() {
        EventBus.getDefault().post(StockMarketDataManager.ManagerDidReceiveViDataEvent(this))

    }

    /**
     * A null reOpeningTime prints as 'null' in quotes, the same as the literal text it replaced.
     */
    override fun toString(): String =
            "ViData{" +
                    ", triggeredTime='" + triggeredTime + '\''.toString() +
                    ", reOpeningTime='" + reOpeningTime + '\''.toString() +
                    ", viSignal='" + viSignal + '\''.toString() +
                    ", viType='" + viType + '\''.toString() +
                    '}'.toString()
}
