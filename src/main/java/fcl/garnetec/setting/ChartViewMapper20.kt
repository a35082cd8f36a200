/*
 * Maps a ChartView to a freshly constructed SubChartIndicator20, with invoke forwarding unchanged
 * to create.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator20

internal object ChartViewMapper20 : (ChartView) -> SubChartIndicator20 {
    override operator fun invoke(view: ChartView): SubChartIndicator20 = create(view)

    fun create(view: ChartView): SubChartIndicator20 = SubChartIndicator20(view)
}
