/*
 * Builds a new NuSubChart for the given ChartView, whether called as a function or through create.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import subchart.NuSubChart

internal object ChartViewWrapperNu : Function1<ChartView, NuSubChart> {
    override fun invoke(chartView: ChartView): NuSubChart {
        return create(chartView)
    }

    fun create(chartView: ChartView): NuSubChart {
        return NuSubChart(chartView)
    }
}
