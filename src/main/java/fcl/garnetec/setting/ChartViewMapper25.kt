/*
 * Builds a SubChartIndicator25 for a ChartView on every invocation, routing the function call
 * through create.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator25

internal object ChartViewMapper25 : (ChartView) -> SubChartIndicator25 {
    override operator fun invoke(view: ChartView): SubChartIndicator25 = create(view)

    fun create(view: ChartView): SubChartIndicator25 = SubChartIndicator25(view)
}
