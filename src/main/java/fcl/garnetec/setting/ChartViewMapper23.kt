/*
 * Produces a new SubChartIndicator23 from a ChartView; invoke simply returns whatever create
 * constructs.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator23

internal object ChartViewMapper23 : (ChartView) -> SubChartIndicator23 {
    fun create(view: ChartView): SubChartIndicator23 = SubChartIndicator23(view)

    override fun invoke(view: ChartView): SubChartIndicator23 = create(view)
}
