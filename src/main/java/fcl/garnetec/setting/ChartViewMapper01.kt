/*
 * Builds a fresh SubChartIndicator01 from a ChartView on every call, with invoke simply forwarding
 * to create.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator01

internal object ChartViewMapper01 : (ChartView) -> SubChartIndicator01 {
    override operator fun invoke(view: ChartView): SubChartIndicator01 = create(view)

    fun create(view: ChartView): SubChartIndicator01 = SubChartIndicator01(view)
}
