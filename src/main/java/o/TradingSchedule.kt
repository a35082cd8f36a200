/*
 * Parses a JSON trading schedule with Gson, splitting its "H:M" time strings into integer hour and
 * minute fields. isInSession then tests Seoul wall-clock time against the span from pre-market
 * open to regular close. Only parse fills the integer fields. A schedule built any other way keeps
 * them at 0, so start and end are both 0, the wrap-around branch runs, and it always reports in
 * session.
 */
package o

import com.google.gson.Gson
import com.google.gson.internal.Primitives
import java.io.StringReader
import java.net.URLDecoder
import java.util.Calendar
import java.util.TimeZone

class TradingSchedule {
    var preMarketOpen: String? = null
    var preMarketClose: String? = null
    var regularMarketOpen: String? = null
    var regularMarketClose: String? = null
    var label: String? = null
    var enabled: Boolean? = null

    private var preMarketOpenHour = 0
    private var preMarketOpenMinute = 0
    private var regularMarketOpenHour = 0
    private var regularMarketOpenMinute = 0
    private var preMarketCloseHour = 0
    private var preMarketCloseMinute = 0
    private var regularMarketCloseHour = 0
    private var regularMarketCloseMinute = 0

    fun isInSession(): Boolean {
        val seoulTz = TimeZone.getTimeZone("Asia/Seoul")
        val cal = Calendar.getInstance(seoulTz)
        // Minutes since midnight, e.g. 09:05 gives 545.
        val currentMinutes = cal[Calendar.HOUR_OF_DAY] * 60 + cal[Calendar.MINUTE]

        val startMinutes = preMarketOpenHour * 60 + preMarketOpenMinute
        val endMinutes = regularMarketCloseHour * 60 + regularMarketCloseMinute

        // Same-day window with an exclusive end: 08:00 to 15:30 gives 480 and 930, so 480 is
        // inside and 930 is not. For 18:00 to 02:00 (1080, 120), the time is in session when below
        // 120 or at least 1080.
        return if (startMinutes < endMinutes) {
            currentMinutes in startMinutes until endMinutes
        } else {
            // 자정을 넘기는 구간
            currentMinutes < endMinutes || currentMinutes >= startMinutes
        }
    }

    companion object {
        @JvmStatic
        fun parse(rawString: String): TradingSchedule? {
            return try {
                val gson = Gson()
                val reader = StringReader(rawString)
                val obj = gson.fromJson(reader, TradingSchedule::class.java)
                val schedule = Primitives.wrap(TradingSchedule::class.java).cast(obj)

                schedule.apply {
                    // Each time must be "H:M": a missing field throws here, "9" fails on index 1,
                    // "9:xx" fails on toInt, and extra parts like seconds are ignored.
                    val openParts = preMarketOpen?.split(":") ?: throw IllegalArgumentException("preMarketOpen is empty")
                    preMarketOpenHour = openParts[0].toInt()
                    preMarketOpenMinute = openParts[1].toInt()

                    val closeParts = preMarketClose?.split(":") ?: throw IllegalArgumentException("preMarketClose is empty")
                    preMarketCloseHour = closeParts[0].toInt()
                    preMarketCloseMinute = closeParts[1].toInt()

                    val regOpenParts = regularMarketOpen?.split(":") ?: throw IllegalArgumentException("regularMarketOpen is empty")
                    regularMarketOpenHour = regOpenParts[0].toInt()
                    regularMarketOpenMinute = regOpenParts[1].toInt()

                    val regCloseParts = regularMarketClose?.split(":") ?: throw IllegalArgumentException("regularMarketClose is empty")
                    regularMarketCloseHour = regCloseParts[0].toInt()
                    regularMarketCloseMinute = regCloseParts[1].toInt()

                    // Decoded only after all four times parse, so "+" becomes a space.
                    label = label?.let { URLDecoder.decode(it, "utf-8") }
                }
                schedule
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
