package order

import o.BaseActivity

/**
 * The foreign-stock trading application screen that the order popup opens for an account that
 * has not applied yet. Its content is not in the tree; it stands as a registered screen of the
 * app's base, and the popup tells it which application to show through one extra.
 */
class TradingApplyActivity : BaseActivity() {
    companion object {
        private const val EXTRA_APPLY_TYPE = "apply_type"
        private const val APPLY_FOREIGN_STOCK = "foreign_stock"

        @JvmStatic
        fun extraKey(): String = EXTRA_APPLY_TYPE

        @JvmStatic
        fun extraValue(): String = APPLY_FOREIGN_STOCK
    }
}
