package core

import com.torlavia.trading.manager.ForeignStockOrder

/**
 * What the foreign order confirm popup shows: the order kind (its title), the account number
 * (cancel), the stock code (cancelAll) and the stock whose name is read from notifyText.
 */
class OrderDialogState(
    @JvmField var foreignStockOrder: ForeignStockOrder? = null,
    @JvmField var notifyText: Any? = null,
    @JvmField var cancel: String? = null,
    @JvmField var cancelAll: String? = null
)
