/*
 * Wraps a ChartView in a new SubChartIndicator02, so the object can be passed wherever a mapping
 * function is expected.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator02

internal object ChartViewMapper02 : (ChartView) -> SubChartIndicator02 {
    fun create(view: ChartView): SubChartIndicator02= SubChartIndicator02(view)
    override fun invoke(view: ChartView): SubChartIndicator02 {
        return create(view)
    }
}
