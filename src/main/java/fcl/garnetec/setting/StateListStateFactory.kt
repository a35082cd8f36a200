/*
 * Produces a new StateListStateSubChart wrapping the ChartView passed to invoke.
 */
package fcl.garnetec.setting

import common.StateListStateSubChart
import fcl.garnetec.ChartView

internal object StateListStateFactory : (ChartView) -> StateListStateSubChart {
    override fun invoke(from: ChartView) = StateListStateSubChart(from)
}
