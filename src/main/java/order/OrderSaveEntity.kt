package order

import com.torlavia.trading.manager.ForeignStockOrder

/** An order as the foreign order popups hand it back to their listener: the request or its answer. */
open class OrderSaveEntity(
    @JvmField var symbol: String? = null,
    @JvmField var foreignStockOrder: ForeignStockOrder? = null
)
