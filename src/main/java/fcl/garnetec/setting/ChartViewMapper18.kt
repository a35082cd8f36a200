/*
 * Builds a new SubChartIndicator18 from the given ChartView, with operator invoke written across
 * two lines but only calling create.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator18

internal object ChartViewMapper18 : (ChartView) -> SubChartIndicator18 {
    override operator fun invoke(view: ChartView): SubChartIndicator18 =
        create(view)

    fun create(view: ChartView): SubChartIndicator18 = SubChartIndicator18(view)
}
