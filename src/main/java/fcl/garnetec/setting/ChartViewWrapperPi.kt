package fcl.garnetec.setting

import fcl.garnetec.ChartView
import subchart.PiSubChart

/**
 * Invoking the object forwards to create, which builds a new PiSubChart from the ChartView.
 */
internal object ChartViewWrapperPi : Function1<ChartView, PiSubChart> {
    override fun invoke(chartView: ChartView): PiSubChart {
        return create(chartView)
    }

    fun create(chartView: ChartView): PiSubChart {
        return PiSubChart(chartView)
    }
}
