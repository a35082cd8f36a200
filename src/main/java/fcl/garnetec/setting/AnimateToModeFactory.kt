/*
 * Wraps each ChartView passed to invoke in a new AnimateToModeSubChart.
 */
package fcl.garnetec.setting

import common.AnimateToModeSubChart
import fcl.garnetec.ChartView

internal object AnimateToModeFactory : (ChartView) -> AnimateToModeSubChart {
    override fun invoke(from: ChartView) = AnimateToModeSubChart(from)
}
