/*
 * Turns a ChartView into a new AccumulationIndicator, with invoke delegating to create so both
 * paths match.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import o.AccumulationIndicator

internal object ChartViewMapper17 : (ChartView) -> AccumulationIndicator {
    fun create(view: ChartView): AccumulationIndicator = AccumulationIndicator(view)

    override fun invoke(view: ChartView): AccumulationIndicator = create(view)
}
