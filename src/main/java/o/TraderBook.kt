/*
 * Gathers the ask-side and bid-side trader lists of a JSON market message into a MarketData object
 * and posts it on the default EventBus. The constructor turns each element of askTraders and
 * bidTraders into a Trader, keeping array order. Trader's companion also parses a Reader into a
 * Gson JsonElement: it makes the JsonReader lenient for the duration of the parse and maps
 * low-level failures onto Gson's exception types.
 */
package o

import com.torlavia.android.stock.manager.StockMarketDataManager
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import java.io.IOException
import java.io.Reader
import org.json.JSONException
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus

class TraderBook : MarketData {
    /**
     * Filled only by the constructor, so a message without the array leaves the list empty.
     */
    private val askTraders = ArrayList<Trader>()
        get() = field
    private val bidTraders = ArrayList<Trader>()
        get() = field


    @Throws(JSONException::class)
    constructor(json: JSONObject) : super(json) {
        val askForeignTradersTotal = json.optLong("askForeignTradersTotal")
        val bidForeignTradersTotal = json.optLong("bidForeignTradersTotal")
        val askTraders = json.optJSONArray("askTraders")
        // optJSONArray returns null when the key is absent or holds something other than an array,
        // and the loop is then skipped.
        if (askTraders != null) {
            for (i in 0 until askTraders.length()) {
                val trader = Trader(askTraders.optJSONObject(i))
                this.askTraders.add(trader)

            }
        }

        val bidTraders = json.optJSONArray("bidTraders")
        if (bidTraders != null) {
            for (i in 0 until bidTraders.length()) {
                val trader = Trader(bidTraders.optJSONObject(i))
                this.bidTraders.add(trader)

            }
        }

    }

    open class Trader {
        @Throws(JSONException::class)
        constructor(json: JSONObject) {
            json.optString("tradeNo")
            json.optLong("accTradeVolume")
            json.optDouble("accTradePrice")
        }

        @Deprecated("")
        constructor()

        companion object {
            // Accepts exactly one JSON value: anything but END_DOCUMENT after it is rejected,
            // unless the value was JSON null. For example, input 1 2 fails with
            // JsonSyntaxException, while null 2 returns JsonNull.
            @JvmStatic
            @Throws(JsonIOException::class, JsonSyntaxException::class)
            fun parse(reader: Reader): JsonElement {
                try {
                    val jsonReader = JsonReader(reader)
                    val element = parseLeniently(jsonReader)
                    // Anything left after the first value means the input was not a single document
                    if (!element.isJsonNull() && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw JsonSyntaxException("Did not consume the entire document.")
                    }
                    return element
                } catch (e: MalformedJsonException) {
                    throw JsonSyntaxException(e)
                } catch (e: IOException) {
                    throw JsonIOException(e)
                } catch (e: NumberFormatException) {
                    throw JsonSyntaxException(e)
                }
            }

            // Lenient mode is switched on for the parse and the caller's setting is restored in
            // finally, even when parsing throws. Input nested deeply enough to exhaust the stack
            // or memory is rethrown as JsonParseException naming the reader.
            @JvmStatic
            @Throws(JsonIOException::class, JsonSyntaxException::class)
            private fun parseLeniently(reader: JsonReader): JsonElement {
                val lenient = reader.isLenient
                reader.isLenient = true
                try {
                    return Streams.parse(reader)
                } catch (e: StackOverflowError) {
                    throw JsonParseException("Failed parsing JSON source: " + reader + " to Json", e)
                } catch (e: OutOfMemoryError) {
                    throw JsonParseException("Failed parsing JSON source: " + reader + " to Json", e)
                } finally {
                    reader.isLenient = lenient
                }
            }
        }
    }

    /**
     * Posts this book, wrapped in ManagerDidReceiveTraderDataEvent, on the default EventBus.
     */
    override fun publish() {
        EventBus.getDefault().post(StockMarketDataManager.ManagerDidReceiveTraderDataEvent(this))

    }
}
