/*
 * Serves as a (ChartView) -> SubChartIndicator06 function that constructs a new indicator per call
 * via create.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator06

internal object ChartViewMapper06 : (ChartView) -> SubChartIndicator06 {
    override operator fun invoke(view: ChartView): SubChartIndicator06 = create(view)

    fun create(view: ChartView): SubChartIndicator06 = SubChartIndicator06(view)
}
