/*
 * Wraps each given ChartView in a new SubChartIndicator24, with the operator call delegating to
 * create.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator24

internal object ChartViewMapper24 : (ChartView) -> SubChartIndicator24 {
    override operator fun invoke(view: ChartView): SubChartIndicator24 = create(view)

    fun create(view: ChartView): SubChartIndicator24 = SubChartIndicator24(view)
}
