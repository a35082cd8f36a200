package trade

import o.FocusChangedData

/** The stock the order panels follow: told when it changes, with the change's key and value. */
interface StockItemFeed {
    interface Listener {
        fun onStockItemChanged(item: FocusChangedData, s: String?, o1: Any?)
    }
}
