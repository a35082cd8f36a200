/*
 * A singleton function object that turns a ChartView into a new AppCompatResourcesSubChart.
 */
package fcl.garnetec.setting

import common.AppCompatResourcesSubChart
import fcl.garnetec.ChartView

internal object AppCompatResourcesFactory : (ChartView) -> AppCompatResourcesSubChart {
    override fun invoke(from: ChartView) = AppCompatResourcesSubChart(from)
}
