/*
 * Maps a ChartView to a newly created SubChartIndicator26, and invoke adds nothing beyond calling
 * create.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator26

internal object ChartViewMapper26 : (ChartView) -> SubChartIndicator26 {
    fun create(view: ChartView): SubChartIndicator26 = SubChartIndicator26(view)

    override fun invoke(view: ChartView): SubChartIndicator26 = create(view)
}
