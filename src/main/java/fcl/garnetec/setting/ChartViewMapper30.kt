/*
 * Produces a fresh SubChartIndicator30 for each ChartView, with operator invoke simply calling
 * create.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator30

internal object ChartViewMapper30 : (ChartView) -> SubChartIndicator30 {
    override operator fun invoke(view: ChartView): SubChartIndicator30 = create(view)

    fun create(view: ChartView): SubChartIndicator30 = SubChartIndicator30(view)
}
