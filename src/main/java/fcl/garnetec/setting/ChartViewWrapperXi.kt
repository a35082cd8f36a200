/*
 * Builds a new XiSubChart from a ChartView, either by invoking the object or by calling create.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import subchart.XiSubChart

internal object ChartViewWrapperXi : Function1<ChartView, XiSubChart> {
    override fun invoke(chartView: ChartView): XiSubChart {
        return create(chartView)
    }

    fun create(chartView: ChartView): XiSubChart {
        return XiSubChart(chartView)
    }
}
