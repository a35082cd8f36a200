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
) : OrderSaveEntity(symbol, foreignStockOrder) {
    /** The server's message on the order, and its detail line. */
    @JvmField var description: String? = null
    @JvmField var descriptionDetail: String? = null

    constructor(builder: Builder) : this(builder.symbol, builder.foreignStockOrder, builder.orderNumber, null, builder.accountNumber) {
        description = builder.description
        descriptionDetail = builder.descriptionDetail
    }

    class Builder {
        var symbol: String? = null
        var foreignStockOrder: ForeignStockOrder? = null
        var description: String? = null
        var descriptionDetail: String? = null
        var orderNumber: String? = null
        var accountNumber: String? = null
    }
}
