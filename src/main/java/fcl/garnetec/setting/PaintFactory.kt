/*
 * Maps a ChartView to a new PaintSubChart built from that view.
 */
package fcl.garnetec.setting

import common.PaintSubChart
import fcl.garnetec.ChartView

internal object PaintFactory : (ChartView) -> PaintSubChart {
    override fun invoke(from: ChartView) = PaintSubChart(from)
}
