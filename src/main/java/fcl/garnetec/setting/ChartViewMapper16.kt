/*
 * Functions as a ChartView-to-SubChartIndicator16 mapper, constructing a new indicator every time
 * through create.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator16

internal object ChartViewMapper16 : (ChartView) -> SubChartIndicator16 {
    override operator fun invoke(view: ChartView): SubChartIndicator16 = create(view)

    fun create(view: ChartView): SubChartIndicator16 = SubChartIndicator16(view)
}
