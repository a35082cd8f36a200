/*
 * Builds a SubChartIndicator13 from a ChartView on demand, letting callers treat the object as a
 * plain function.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator13

internal object ChartViewMapper13 : (ChartView) -> SubChartIndicator13 {
    override operator fun invoke(view: ChartView): SubChartIndicator13 = create(view)

    fun create(view: ChartView): SubChartIndicator13 = SubChartIndicator13(view)
}
