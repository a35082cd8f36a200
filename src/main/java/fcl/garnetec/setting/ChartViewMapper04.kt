/*
 * Creates a SubChartIndicator04 around the given ChartView each time; invoke just delegates to
 * create with the same view.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator04

internal object ChartViewMapper04 : (ChartView) -> SubChartIndicator04 {
    fun create(view: ChartView): SubChartIndicator04 = SubChartIndicator04(view)

    override fun invoke(view: ChartView): SubChartIndicator04 = create(view)
}
