/*
 * Creates a SubChartIndicator27 around the passed ChartView each call, usable directly as a
 * mapping function.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator27

internal object ChartViewMapper27 : (ChartView) -> SubChartIndicator27 {
    fun create(view: ChartView): SubChartIndicator27 = SubChartIndicator27(view)

    override fun invoke(view: ChartView): SubChartIndicator27 = create(view)
}
