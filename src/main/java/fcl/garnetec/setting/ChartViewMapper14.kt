/*
 * Wraps the supplied ChartView in a new SubChartIndicator14 each call, with invoke delegating to
 * create.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator14

internal object ChartViewMapper14 : (ChartView) -> SubChartIndicator14 {
    override operator fun invoke(view: ChartView): SubChartIndicator14 = create(view)

    fun create(view: ChartView): SubChartIndicator14 = SubChartIndicator14(view)
}
