/*
 * Wraps the given ChartView in a newly constructed HasLogoSubChart on every call.
 */
package fcl.garnetec.setting

import common.HasLogoSubChart
import fcl.garnetec.ChartView

internal object HasLogoFactory : (ChartView) -> HasLogoSubChart {
    override fun invoke(from: ChartView) = HasLogoSubChart(from)
}
