/*
 * Maps a ChartView to a freshly constructed EpsilonSubChart. The object can be invoked like a
 * function, and invoking it goes through create.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import subchart.EpsilonSubChart

internal object ChartViewWrapperEpsilon : Function1<ChartView, EpsilonSubChart> {
    override operator fun invoke(chartView: ChartView): EpsilonSubChart {
        return create(chartView)
    }

    fun create(chartView: ChartView): EpsilonSubChart {
        return EpsilonSubChart(chartView)
    }
}
