/*
 * Acts as a (ChartView) -> SubChartIndicator22 function that builds a new indicator through create
 * each time.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator22

internal object ChartViewMapper22 : (ChartView) -> SubChartIndicator22 {
    override operator fun invoke(view: ChartView): SubChartIndicator22 = create(view)

    fun create(view: ChartView): SubChartIndicator22 = SubChartIndicator22(view)
}
