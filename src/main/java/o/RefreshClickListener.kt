package o

internal class RefreshClickListener(

    private val screen: AskPriceScreen

) : Callback<Any?> {

    override fun onResult(value: Any?) {
        screen.adapter.customValue = DataCache.getDefault().find(screen.data.key)
        screen.adapter.notifyDataSetChanged()
    }

}
