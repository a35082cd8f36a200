package o

/** Keys of the foreign order screen's popups: the apply notice, the trade-time notice and its "do not show" box. */
object PrefKeys {
    @JvmStatic fun applyKey() = "foreign_stock_apply_popup"
    @JvmStatic fun orderKey() = "foreign_stock_trade_time_popup"
    @JvmStatic fun checkedKey() = "foreign_stock_trade_time_popup_checked"
}
