/*
 * Hands back a new SubChartIndicator10 built around the ChartView, with operator invoke routing
 * through create.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator10

internal object ChartViewMapper10 : (ChartView) -> SubChartIndicator10 {
    override operator fun invoke(view: ChartView): SubChartIndicator10 = create(view)

    fun create(view: ChartView): SubChartIndicator10 = SubChartIndicator10(view)
}
