/*
 * Constructs a separate SubChartIndicator21 per ChartView passed, reachable through the function
 * call or create.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator21

internal object ChartViewMapper21 : (ChartView) -> SubChartIndicator21 {
    override operator fun invoke(view: ChartView): SubChartIndicator21 = create(view)

    fun create(view: ChartView): SubChartIndicator21 = SubChartIndicator21(view)
}
