/*
 * Builds a new KappaSubChart from a ChartView. Callers can invoke the object directly or call
 * create, with identical results.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import subchart.KappaSubChart

internal object ChartViewWrapperKappa : Function1<ChartView, KappaSubChart> {
    override fun invoke(chartView: ChartView): KappaSubChart {
        return create(chartView)
    }

    fun create(chartView: ChartView): KappaSubChart {
        return KappaSubChart(chartView)
    }
}
