/*
 * Constructs a SubChartIndicator08 from the passed ChartView; calling the object or create gives
 * the same result.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator08

internal object ChartViewMapper08 : (ChartView) -> SubChartIndicator08 {
    fun create(view: ChartView): SubChartIndicator08 = SubChartIndicator08(view)

    override fun invoke(view: ChartView): SubChartIndicator08 = create(view)
}
