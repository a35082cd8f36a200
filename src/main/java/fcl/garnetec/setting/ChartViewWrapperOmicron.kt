/*
 * Builds an OmicronSubChart from a ChartView. create always passes true as the constructor's
 * second argument, and invoke forwards to create.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import subchart.OmicronSubChart

internal object ChartViewWrapperOmicron : Function1<ChartView, OmicronSubChart> {
    override fun invoke(chartView: ChartView): OmicronSubChart {
        return create(chartView)
    }

    fun create(chartView: ChartView): OmicronSubChart {
        return OmicronSubChart(chartView, true)
    }
}
