/*
 * Maps ForeignStockOrder ordinals to case numbers: PRIMARY gets 1, every other constant 0.
 */
package o

import com.torlavia.trading.manager.ForeignStockOrder

object ForeignStockOrderSwitchMap {
    @JvmField
    val switchMap = IntArray(ForeignStockOrder.values().size).apply {
        this[ForeignStockOrder.PRIMARY.ordinal] = 1
    }
}
