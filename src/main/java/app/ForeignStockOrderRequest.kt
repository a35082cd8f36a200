package app

import com.torlavia.trading.manager.ForeignStockOrder
import java.math.BigDecimal

/** One foreign order as the order form fills it in for the confirm dialog. */
class ForeignStockOrderRequest {
    var order: ForeignStockOrder? = null
    var account: String? = null
    var accountName: String? = null
    var symbol: String? = null
    var stockInfo: Any? = null
    var quantity: Int = 0
    var price: BigDecimal = BigDecimal.ZERO
    var exchangeRate: Double? = null
    var orderType: String? = null
    var orderOption: String? = null
}
