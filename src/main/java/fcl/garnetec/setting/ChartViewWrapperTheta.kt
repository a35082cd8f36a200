package fcl.garnetec.setting

import fcl.garnetec.ChartView
import subchart.ThetaSubChart

/**
 * Maps a ChartView to a new ThetaSubChart. invoke delegates to create, so both entry points behave
 * the same.
 */
internal object ChartViewWrapperTheta : Function1<ChartView, ThetaSubChart> {
    override fun invoke(chartView: ChartView): ThetaSubChart {
        return create(chartView)
    }

    fun create(chartView: ChartView): ThetaSubChart {
        return ThetaSubChart(chartView)
    }
}
