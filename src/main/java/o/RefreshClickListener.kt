/*
 * On each callback, reloads the adapter's cached value for the price item's key and redraws the
 * list, ignoring the passed value.
 */
package o

internal class RefreshClickListener(

    private val screen: AskPriceOtherPopup

) : Callback<Any?> {

    override fun onResult(value: Any?) {
        screen.adapter.customValue = DataCache.getDefault().find(screen.priceItem.key)
        screen.adapter.notifyDataSetChanged()
    }

}
