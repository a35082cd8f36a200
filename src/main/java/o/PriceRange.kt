package o

/** What the simple ask-price list centres on: the last quote and the exchange rate for the won values. */
class PriceRange(
    var tradeData: Any? = null,
    var recentStock: Quote? = null,
    /** The market feed's rate holder, read through a hidden class when set. */
    var volumeSource: Any? = null,
    var volumeData: Rate? = null
) {
    class Quote(val price: Double, val previousClose: Double)

    class Rate(val volume: Number?)
}
