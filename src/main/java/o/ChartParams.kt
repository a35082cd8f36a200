package o

/**
 * What the main screen's store shows and is doing: whether a reload of stale data is under way,
 * the shuffle-mode answer and the day-candle stock data.
 */
class ChartParams {
    @JvmField
    var stale: Boolean = false
    @JvmField
    var shuffleMode: ShuffleMode? = null
    @JvmField
    var extendedAdapter: ExtendedBeanAdapter? = null
}
