/*
 * Maps a ChartView to a new MuSubChart; invoke only forwards to create.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import subchart.MuSubChart

internal object ChartViewWrapperMu : Function1<ChartView, MuSubChart> {
    override fun invoke(chartView: ChartView): MuSubChart {
        return create(chartView)
    }

    fun create(chartView: ChartView): MuSubChart {
        return MuSubChart(chartView)
    }
}
