/*
 * A function object that produces a new ContentScrollStartedSubChart for each ChartView given to
 * invoke.
 */
package fcl.garnetec.setting

import common.ContentScrollStartedSubChart
import fcl.garnetec.ChartView

internal object ContentScrollStartedFactory : (ChartView) -> ContentScrollStartedSubChart {
    override fun invoke(from: ChartView) = ContentScrollStartedSubChart(from)
}
