/*
 * Builds an RsiIndicator from a ChartView rather than a subchart type, callable as a function or
 * through create.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import o.RsiIndicator

internal object ChartViewWrapperRho : Function1<ChartView, RsiIndicator> {
    override fun invoke(chartView: ChartView): RsiIndicator {
        return create(chartView)
    }

    fun create(chartView: ChartView): RsiIndicator {
        return RsiIndicator(chartView)
    }
}
