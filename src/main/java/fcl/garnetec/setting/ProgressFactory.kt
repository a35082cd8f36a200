/*
 * Builds a new ProgressSubChart from the ChartView handed to invoke.
 */
package fcl.garnetec.setting

import common.ProgressSubChart
import fcl.garnetec.ChartView

internal object ProgressFactory : (ChartView) -> ProgressSubChart {
    override fun invoke(from: ChartView) = ProgressSubChart(from)
}
