package o

import com.torlavia.trading.manager.ForeignStockOrder

object ForeignStockOrderMaps {
    @JvmField
    val `$SwitchMap$com$torlavia$trading$manager$ForeignStockOrder`: IntArray = IntArray(ForeignStockOrder.values().size)

    @JvmField
    val `$SwitchMap$com$torlavia$trading$manager$ForeignStockOrder$`: IntArray

    init {
        `$SwitchMap$com$torlavia$trading$manager$ForeignStockOrder`[ForeignStockOrder.BALANCE.ordinal] = 1
        `$SwitchMap$com$torlavia$trading$manager$ForeignStockOrder$` = IntArray(ForeignStockOrder.values().size)
        `$SwitchMap$com$torlavia$trading$manager$ForeignStockOrder$`[ForeignStockOrder.BUY.ordinal] = 1
        `$SwitchMap$com$torlavia$trading$manager$ForeignStockOrder$`[ForeignStockOrder.SELL.ordinal] = 2
        `$SwitchMap$com$torlavia$trading$manager$ForeignStockOrder$`[ForeignStockOrder.MODIFY.ordinal] = 3
        `$SwitchMap$com$torlavia$trading$manager$ForeignStockOrder$`[ForeignStockOrder.CANCEL.ordinal] = 4
        `$SwitchMap$com$torlavia$trading$manager$ForeignStockOrder$`[ForeignStockOrder.RESERVE.ordinal] = 5
        `$SwitchMap$com$torlavia$trading$manager$ForeignStockOrder$`[ForeignStockOrder.HISTORY.ordinal] = 6
        `$SwitchMap$com$torlavia$trading$manager$ForeignStockOrder$`[ForeignStockOrder.BALANCE.ordinal] = 7
    }
}
