/*
 * Maps a ChartView to a new EtaSubChart; invoke and create give the same result.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import subchart.EtaSubChart

internal object ChartViewWrapperEta : Function1<ChartView, EtaSubChart> {
    override fun invoke(chartView: ChartView): EtaSubChart {
        return create(chartView)
    }

    fun create(chartView: ChartView): EtaSubChart {
        return EtaSubChart(chartView)
    }
}
