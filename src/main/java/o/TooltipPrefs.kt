package o

import android.content.SharedPreferences
import com.torlavia.trading.util.tooltip.TooltipType

/** Whether a tooltip may show for a firm: until the user taps it away (the popup stores false). */
class TooltipPrefs(private val prefs: SharedPreferences) {
    fun isAllowed(type: TooltipType, firmKey: String): Boolean = prefs.getBoolean(type.keyPrefix + firmKey, true)
}
