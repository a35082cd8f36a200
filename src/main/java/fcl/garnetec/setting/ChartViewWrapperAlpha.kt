/*
 * Turns a ChartView into a new AlphaSubChart, usable wherever a plain function is expected.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import subchart.AlphaSubChart

internal object ChartViewWrapperAlpha : Function1<ChartView, AlphaSubChart> {
    override fun invoke(chartView: ChartView) = create(chartView)

    fun create(chartView: ChartView): AlphaSubChart {
        return AlphaSubChart(chartView)
    }
}
