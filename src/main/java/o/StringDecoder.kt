package o

import kotlin.math.abs

/**
 * Two things go by this name. The indicators decode hidden strings and classes through it: that
 * text is not in this build, so those calls fail. RangePatternChart reduces a range of closes to
 * its turning points through it: a close that moves at least the threshold (in percent) away
 * from the last kept level starts a new level, and the highest or lowest close between two turns
 * of the levels is a turning point.
 */
class StringDecoder {
    /** Threshold in percent for ranges of fewer than 50 closes. */
    val shortThreshold = 3.0

    /** Threshold in percent for longer ranges. */
    val longThreshold = 5.0

    /** The peaks and troughs of [values]: the extreme close between two turns of [levels]. */
    fun findExtremes(values: Array<Double>, levels: DoubleArray): Pair<List<Int>, List<Int>> {
        val peaks = arrayListOf<Int>()
        val troughs = arrayListOf<Int>()
        var direction = 0
        var extreme = 0
        for (i in 1 until levels.size) {
            if (direction > 0 && values[i] > values[extreme] || direction < 0 && values[i] < values[extreme]) {
                extreme = i
            }
            if (levels[i] == levels[i - 1]) continue
            val turn = if (levels[i] > levels[i - 1]) 1 else -1
            if (turn != direction) {
                if (direction > 0) peaks.add(extreme) else if (direction < 0) troughs.add(extreme)
                direction = turn
                extreme = i
            }
        }
        return Pair(peaks, troughs)
    }

    companion object {
        private const val HIDDEN_STRING = "hidden string: not decoded in this build"

        @JvmStatic
        fun decode(text: String): String = throw IllegalStateException(HIDDEN_STRING)

        @JvmStatic
        fun decodeString(text: String): String = throw IllegalStateException(HIDDEN_STRING)

        @JvmStatic
        fun decode(index: Int, offset: Int, key: Char): Class<*> =
            throw IllegalStateException("hidden class: its lookup table is not in this build")

        /** Each close, held at the last kept level until it moves threshold/scale of that level away. */
        @JvmStatic
        fun smooth(values: Array<Double>, threshold: Double, scale: Int): DoubleArray {
            val levels = DoubleArray(values.size)
            var level = if (values.isEmpty()) 0.0 else values[0]
            for (i in values.indices) {
                if (abs(values[i] - level) * scale >= threshold * abs(level)) level = values[i]
                levels[i] = level
            }
            return levels
        }

        /** The first index and every peak and trough, in order. */
        @JvmStatic
        fun pickTurningPoints(peaks: List<Int>, troughs: List<Int>): List<Int> =
            (listOf(0) + peaks + troughs).distinct().sorted()
    }
}
