/*
 * Passed as a (ChartView) -> DrawerArrowDrawableSubChart function, it builds a new sub chart per
 * call.
 */
package fcl.garnetec.setting

import common.DrawerArrowDrawableSubChart
import fcl.garnetec.ChartView

internal object DrawerArrowDrawableFactory : (ChartView) -> DrawerArrowDrawableSubChart {
    override fun invoke(from: ChartView) = DrawerArrowDrawableSubChart(from)
}
