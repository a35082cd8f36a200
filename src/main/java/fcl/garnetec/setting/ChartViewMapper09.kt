/*
 * Acts as a function from ChartView to a fresh SubChartIndicator09, building it through create on
 * each call.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator09

internal object ChartViewMapper09 : (ChartView) -> SubChartIndicator09 {
    fun create(view: ChartView): SubChartIndicator09 = SubChartIndicator09(view)

    override fun invoke(view: ChartView): SubChartIndicator09 = create(view)
}
