package fcl.garnetec.setting

import fcl.garnetec.ChartView
import subchart.GammaSubChart

/**
 * Stored as a function value, this object builds a new GammaSubChart from the ChartView it is
 * given, through create.
 */
internal object ChartViewWrapperGamma : Function1<ChartView, GammaSubChart> {
    override fun invoke(chartView: ChartView): GammaSubChart {
        return create(chartView)
    }

    fun create(chartView: ChartView): GammaSubChart {
        return GammaSubChart(chartView)
    }
}
