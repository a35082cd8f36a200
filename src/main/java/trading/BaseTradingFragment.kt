package trading

import o.BaseFragment
import o.FocusChangedData

/**
 * Base of the trading screen's tab pages (o.BaseFragment with what the tabs add): the order
 * arguments of the stocks the page shows, the order types its option dialog lists and the symbol it
 * shows. The pages' notification names are hidden strings.
 */
open class BaseTradingFragment : BaseFragment() {
    /** The order arguments of the stocks the page shows. */
    protected lateinit var orderArgsList: ArrayList<FocusChangedData>

    /** The order types the page's option dialog lists. */
    protected var optionItems: Array<String>? = null

    /** The symbol the page shows (null: none). */
    protected var shownSymbol: String? = null

    /** The page's tab is selected: the page takes updates from now on. */
    open fun onTabSelected() {
        setActive(true)
    }

    open fun resetSession() {
        // not in this tree
    }

    fun setSymbol(symbol: String?) {
        shownSymbol = symbol
    }

    // The key table of the pages' strings is not in this build.
    protected fun decryptString(length: Int, key: Char, offset: Int): String {
        throw IllegalStateException("hidden string: not decoded in this build")
    }
}
