/*
 * Creates a separate SubChartIndicator11 for each ChartView passed in, whether reached through
 * invoke or create.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator11

internal object ChartViewMapper11 : (ChartView) -> SubChartIndicator11 {
    override operator fun invoke(view: ChartView): SubChartIndicator11 = create(view)

    fun create(view: ChartView): SubChartIndicator11 = SubChartIndicator11(view)
}
