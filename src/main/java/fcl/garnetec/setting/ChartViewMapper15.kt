/*
 * Produces a SubChartIndicator15 for the given ChartView; invoke and create return equivalent new
 * instances.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator15

internal object ChartViewMapper15 : (ChartView) -> SubChartIndicator15 {
    override operator fun invoke(view: ChartView): SubChartIndicator15 = create(view)

    fun create(view: ChartView): SubChartIndicator15 = SubChartIndicator15(view)
}
