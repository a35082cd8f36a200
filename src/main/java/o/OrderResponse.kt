package o

import com.torlavia.trading.manager.ForeignStockOrder
import order.OrderSaveEntity

/** The answer to a submitted foreign-stock order: its symbol, whether it went in as a regular or a reserved order, and what the result popup shows. */
class OrderResponse(
    symbol: String? = null,
    foreignStockOrder: ForeignStockOrder? = null,
    @JvmField var orderNumber: String? = null,
    @JvmField var stockName: String? = null,
    @JvmField var accountNumber: String? = null
) : OrderSaveEntity(symbol, foreignStockOrder)
