package fcl.garnetec.setting

import fcl.garnetec.ChartView
import subchart.ZetaSubChart

/**
 * Used as a function value, this object builds a new ZetaSubChart per ChartView, going through
 * create.
 */
internal object ChartViewWrapperZeta : Function1<ChartView, ZetaSubChart> {
    override fun invoke(chartView: ChartView): ZetaSubChart {
        return create(chartView)
    }

    fun create(chartView: ChartView): ZetaSubChart {
        return ZetaSubChart(chartView)
    }
}
