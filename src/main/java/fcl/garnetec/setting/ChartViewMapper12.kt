/*
 * Maps a ChartView to a newly built SubChartIndicator12; invoke holds no logic beyond calling
 * create.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator12

internal object ChartViewMapper12 : (ChartView) -> SubChartIndicator12 {
    fun create(view: ChartView): SubChartIndicator12 = SubChartIndicator12(view)

    override fun invoke(view: ChartView): SubChartIndicator12 = create(view)
}
