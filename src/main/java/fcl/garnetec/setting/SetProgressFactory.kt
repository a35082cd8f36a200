/*
 * A singleton function object turning each ChartView into a new SetProgressSubChart.
 */
package fcl.garnetec.setting

import common.SetProgressSubChart
import fcl.garnetec.ChartView

internal object SetProgressFactory : (ChartView) -> SetProgressSubChart {
    override fun invoke(from: ChartView) = SetProgressSubChart(from)
}
