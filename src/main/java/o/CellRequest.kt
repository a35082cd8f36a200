package o

import app.RequestData
import com.torlavia.trading.manager.ForeignStockOrder

/**
 * An order picked from a row of the foreign unfilled-order table, as the confirm shows it: its kind,
 * the stock and order number it shows, the row's market, quantity and the screen's exchange rate.
 * The account numbers and the order itself are the cancel TR's request data.
 */
class CellRequest : RequestData() {
    var foreignStockOrder: ForeignStockOrder? = null
    var title: String? = null
    var subtitle: String? = null
    var rawItem: Any? = null
    var style: Int = 0
    var number: Number? = null
}
