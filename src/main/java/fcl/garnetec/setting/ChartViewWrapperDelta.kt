package fcl.garnetec.setting

import fcl.garnetec.ChartView
import subchart.DeltaSubChart

/**
 * Calling the object delegates to create, so both routes build a DeltaSubChart the same way.
 */
internal object ChartViewWrapperDelta : Function1<ChartView, DeltaSubChart> {
    override fun invoke(chartView: ChartView): DeltaSubChart {
        return create(chartView)
    }

    fun create(chartView: ChartView): DeltaSubChart {
        return DeltaSubChart(chartView)
    }
}
