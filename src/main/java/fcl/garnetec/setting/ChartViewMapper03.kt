/*
 * Maps a ChartView to a newly constructed SubChartIndicator03, and calling the object directly
 * does the same as create.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator03

internal object ChartViewMapper03 : (ChartView) -> SubChartIndicator03 {
    fun create(view: ChartView): SubChartIndicator03 = SubChartIndicator03(view)

    override fun invoke(view: ChartView): SubChartIndicator03 = create(view)
}
