/*
 * Builds a new BetaSubChart for each ChartView passed in, either by calling the object or by
 * calling create.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import subchart.BetaSubChart

internal object ChartViewWrapperBeta : Function1<ChartView, BetaSubChart> {
    override fun invoke(chartView: ChartView): BetaSubChart {
        return create(chartView)
    }

    fun create(chartView: ChartView): BetaSubChart {
        return BetaSubChart(chartView)
    }
}
