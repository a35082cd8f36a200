package order

import com.torlavia.trading.manager.ForeignStockOrder
import java.math.BigDecimal

/** A foreign-stock order the user is about to send: its kind, symbol, price and quantity. */
class OrderRequestData(
    symbol: String? = null,
    foreignStockOrder: ForeignStockOrder? = null,
    @JvmField var price: BigDecimal? = null,
    @JvmField var quantity: Int = 0
) : OrderSaveEntity(symbol, foreignStockOrder)
