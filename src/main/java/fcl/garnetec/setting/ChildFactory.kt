/*
 * Creates a new ChildSubChart around whichever ChartView invoke receives.
 */
package fcl.garnetec.setting

import common.ChildSubChart
import fcl.garnetec.ChartView

internal object ChildFactory : (ChartView) -> ChildSubChart {
    override fun invoke(from: ChartView) = ChildSubChart(from)
}
