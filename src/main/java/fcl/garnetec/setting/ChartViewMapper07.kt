/*
 * Turns each ChartView it receives into a separate SubChartIndicator07 instance, with invoke
 * forwarding straight to create.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import indicator.SubChartIndicator07

internal object ChartViewMapper07 : (ChartView) -> SubChartIndicator07 {
    fun create(view: ChartView): SubChartIndicator07 = SubChartIndicator07(view)

    override fun invoke(view: ChartView): SubChartIndicator07 = create(view)
}
