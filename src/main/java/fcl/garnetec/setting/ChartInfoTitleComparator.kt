/*
 * Orders chart entries so that titles whose whole text matches a regular expression come before
 * all other titles.
 */
package fcl.garnetec.setting

import common.StringDecoder
import fcl.garnetec.setting.SubChartBundle.ChartInfo
import java.util.Comparator
import java.util.regex.Pattern

// Titles matching the pattern sort first, the rest by title
internal object ChartInfoTitleComparator : Comparator<ChartInfo> {
    override fun compare(
        a: ChartInfo,
        b: ChartInfo
    ): Int {
        val matchesA =
            Pattern.matches(decodeText(""), a.title)
        val matchesB =
            Pattern.matches(StringDecoder.decode(""), b.title)

        // A difference in matching decides the order by itself; when both or neither title
        // matches, natural String order applies.
        if (matchesA && !matchesB) return -1
        else if (!matchesA && matchesB) return 1

        return compareValues(a.title, b.title)
    }
}
