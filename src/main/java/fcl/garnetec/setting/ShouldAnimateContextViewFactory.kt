/*
 * Used as a (ChartView) -> ShouldAnimateContextViewSubChart function, it constructs a new sub
 * chart for each view.
 */
package fcl.garnetec.setting

import common.ShouldAnimateContextViewSubChart
import fcl.garnetec.ChartView

internal object ShouldAnimateContextViewFactory : (ChartView) -> ShouldAnimateContextViewSubChart {
    override fun invoke(from: ChartView) = ShouldAnimateContextViewSubChart(from)
}
