/*
 * Constructs a new SubChartIndicator28 from a ChartView, with invoke forwarding the view to
 * create.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator28

internal object ChartViewMapper28 : (ChartView) -> SubChartIndicator28 {
    fun create(view: ChartView): SubChartIndicator28 = SubChartIndicator28(view)

    override fun invoke(view: ChartView): SubChartIndicator28 = create(view)
}
