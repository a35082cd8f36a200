/*
 * Loads and publishes chart and day-candle state for a screen-level store. Default keeps one
 * mutable ChartParams that this class, DefaultShuffleObserver, DefaultMaintenanceObserver and
 * StaleSessionCheck all write to. After each change the same instance is pushed again on
 * mainViewState. loadDays asks RequestHelper for day data and parses the second element of the
 * returned JSON array into an ExtendedBeanAdapter. It stores that adapter on params and emits it
 * on dayCandle. The companion's decode turns a char array back into a string by looking up
 * character pairs in a CipherGrid table.
 */
package o

import android.app.Application
import com.torlavia.stockplus.trade.fcl.socket.FWNetError
import io.reactivex.subjects.PublishSubject
import java.io.StringReader
import org.json.JSONArray
import org.json.JSONException

interface Canceller {

    fun onNetError(error: FWNetError)

    interface Marker

    class Default(app: Application) : BaseStore(app), Marker {

        internal val marker: Marker = this

        /**
         * This one instance is shared and mutated in place by every observer of this store, so
         * subscribers of mainViewState always receive the same object and must not assume it is a
         * snapshot.
         */
        val params: ChartParams = ChartParams()

        val maintenance: PublishSubject<Any> = PublishSubject.create()

        val appsData: PublishSubject<Any> = PublishSubject.create()

        val mainViewState: PublishSubject<ChartParams> = PublishSubject.create()

        /**
         * Receives each ExtendedBeanAdapter that loadDays parses successfully; nothing is emitted
         * when parsing fails or yields null.
         */
        val dayCandle: PublishSubject<ExtendedBeanAdapter> = PublishSubject.create()

        var lastUpdated: Long = 0

        /**
         * With a null caller no request is made, but mainViewState is still emitted with the
         * current params.
         */
        fun loadDays(caller: String?) {
            if (caller != null) {
                RequestHelper.fetchDays("days", caller, 2, null, object : ResultCallback<Any?> {
                    override fun onResult(result: Any?) {
                        try {
                            val gson = JsonDeserializer()
                            // The result must be a String holding a JSON array: a non-String
                            // throws ClassCastException, and a malformed array throws
                            // JSONException; both are caught below and only printed.
                            val jobj = JSONArray(result as String)
                            // JSONArray index access throws JSONException when the array has fewer
                            // than two elements, so a one-element reply leaves params untouched.
                            val sub: Any? = jobj[1]
                            var toEntity: Any? = null
                            val jsonStr = sub?.toString()

                            jsonStr?.let {
                                val reader = StringReader(it)
                                toEntity = gson.fromJson(reader, ExtendedBeanAdapter::class.java)
                            }

                            // Assigned before emitting, so a later mainViewState emission carries
                            // the new adapter in params as well.
                            params.extendedAdapter =
                                    TypeCaster.boxedType(
                                            ExtendedBeanAdapter::class.java
                                    )
                                            .cast(
                                                    toEntity
                                            )
                            params.extendedAdapter?.let {
                                dayCandle.onNext(it)
                            }

                        } catch (ex: JSONException) {
                            ex.printStackTrace()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                })
            }
            // This runs right after the request is issued, not inside the callback, so subscribers
            // may see params before the new adapter has been stored.
            mainViewState.onNext(params)
        }

        companion object {
            private val emptyChars: CharArray = charArrayOf()
            /**
             * Passed as the extra argument to every CipherGrid lookup in decode.
             */
            private val searchChar: Char = 5.toChar()

            // Decodes a string by substituting character pairs through the lookup table.
            internal fun decode(key: Byte, len: Int, arr: CharArray): String {
                val k = emptyChars
                val c = searchChar
                val arx = CharArray(len)
                var l = len
                // An odd length leaves the last char out of the pairs and only subtracts key from
                // it; for example len 5 gives pairs (0,1) and (2,3), and index 4 becomes
                // arr[4].code - key.
                if (len % 2 != 0) {
                    l -= 1
                    arx[l] = (arr[l].code - key).toChar()
                }
                // Lengths 0 and 1 skip the pair loop; a length of 1 has already been handled by
                // the odd branch above.
                if (l > 1) {
                    var i = 0
                    while (i < l) {
                        val p0 = arr[i]
                        val p1 = arr[i + 1]
                        // Two identical chars are not looked up in the grid; each is shifted down
                        // by key instead, for example 'c' (99) with key 2 becomes 'a' (97).
                        if (p0 != p1) {
                            val p0r = CipherGrid.rowOf(p0, c)
                            val p0c = CipherGrid.columnOf(p0, c)
                            val p1r = CipherGrid.rowOf(p1, c)
                            val p1c = CipherGrid.columnOf(p1, c)
                            // Same column: each char's row is shifted through CipherGrid.shift,
                            // and the result is read from the table at the new row and the
                            // original column.
                            if (p0c == p1c) {
                                val shifted0 = CipherGrid.shift(p0r, c)
                                val shifted1 = CipherGrid.shift(p1r, c)
                                val index0 = CipherGrid.index(shifted0, p0c, c)
                                val index1 = CipherGrid.index(shifted1, p1c, c)
                                arx[i] = k[index0]
                                arx[i + 1] = k[index1]
                            } else {
                                // Same row: the columns are shifted instead, and the rows are
                                // kept.
                                if (p0r == p1r) {
                                    val shifted0 = CipherGrid.shift(p0c, c)
                                    val shifted1 = CipherGrid.shift(p1c, c)
                                    val index0 = CipherGrid.index(p0r, shifted0, c)
                                    val index1 = CipherGrid.index(p1r, shifted1, c)
                                    arx[i] = k[index0]
                                    arx[i + 1] = k[index1]
                                } else {
                                    // Neither row nor column matches: the chars take the opposite
                                    // corners of their rectangle, so each keeps its own row and
                                    // takes the other char's column.
                                    val index0 = CipherGrid.index(p0r, p1c, c)
                                    val index1 = CipherGrid.index(p1r, p0c, c)
                                    arx[i] = k[index0]
                                    arx[i + 1] = k[index1]
                                }
                            }
                        } else {
                            arx[i] = (p0.code - key).toChar()
                            arx[i + 1] = (p1.code - key).toChar()
                        }
                        i += 2
                    }
                }
                return String(arx)
            }
        }
    }
}
