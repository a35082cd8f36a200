package chart

/** A bar as the Kotlin indicators of this package name it: the same bar as [PriceBar]. */
typealias CandleItem = PriceBar
