package fcl.garnetec.setting

import fcl.garnetec.ChartView
import subchart.IotaSubChart

/**
 * Invoking the object forwards to create, which builds a new IotaSubChart on every call.
 */
internal object ChartViewWrapperIota : Function1<ChartView, IotaSubChart> {
    override fun invoke(chartView: ChartView): IotaSubChart {
        return create(chartView)
    }

    fun create(chartView: ChartView): IotaSubChart {
        return IotaSubChart(chartView)
    }
}
