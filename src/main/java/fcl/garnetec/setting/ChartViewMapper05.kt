/*
 * Produces a new SubChartIndicator05 for a ChartView, exposing construction both as create and as
 * a function call.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator05

internal object ChartViewMapper05 : (ChartView) -> SubChartIndicator05 {
    override operator fun invoke(view: ChartView): SubChartIndicator05 = create(view)

    fun create(view: ChartView): SubChartIndicator05 = SubChartIndicator05(view)
}
