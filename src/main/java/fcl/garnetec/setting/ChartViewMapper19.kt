/*
 * Creates a SubChartIndicator19 around a ChartView on each call, exposing it as both create and
 * invoke.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator19

internal object ChartViewMapper19 : (ChartView) -> SubChartIndicator19 {
    override operator fun invoke(view: ChartView): SubChartIndicator19 = create(view)

    fun create(view: ChartView): SubChartIndicator19 = SubChartIndicator19(view)
}
