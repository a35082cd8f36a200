package o

import com.torlavia.trading.manager.ForeignStockOrder

/** The answer to a submitted foreign-stock order: its symbol and whether it went in as a regular or a reserved order. */
class OrderResponse(
    @JvmField var symbol: String? = null,
    @JvmField var foreignStockOrder: ForeignStockOrder? = null
)
