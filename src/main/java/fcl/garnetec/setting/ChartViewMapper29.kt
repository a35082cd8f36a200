/*
 * Turns a ChartView into a new CciIndicator, with invoke delegating directly to create.
 */
package fcl.garnetec.setting

import fcl.garnetec.ChartView
import o.CciIndicator

internal object ChartViewMapper29 : (ChartView) -> CciIndicator {
    fun create(view: ChartView): CciIndicator = CciIndicator(view)

    override fun invoke(view: ChartView): CciIndicator = create(view)
}
