package com.torlavia.trading.util.tooltip

import com.torlavia.trading.R

/**
 * The app's tooltips: the text each shows, the preference key (prefix + firm key) that remembers
 * it was closed, and where it drops down from its anchor. LEFT uses the left-pointing layout.
 */
enum class TooltipType(val message: Int, val keyPrefix: String, val xOffset: Int, val yOffset: Int) {
    SECURITY_FIRM(R.string.stockplus_trade_tooltip_security_firm, "tooltip_security_firm_", 0, 0),
    LEFT(R.string.stockplus_trade_tooltip_left, "tooltip_left_", 0, 0)
}
