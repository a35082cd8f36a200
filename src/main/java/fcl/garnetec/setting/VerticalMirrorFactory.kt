/*
 * Creates a new VerticalMirrorSubChart for the given ChartView, always passing false as the second
 * argument.
 */
package fcl.garnetec.setting

import common.VerticalMirrorSubChart
import fcl.garnetec.ChartView

internal object VerticalMirrorFactory : (ChartView) -> VerticalMirrorSubChart {
    override fun invoke(from: ChartView) = VerticalMirrorSubChart(from, false)
}
