package trade

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.PopupWindow

/** A popup list of the choices for a view of the order form, for the form's order item. */
class ListPopup(context: Context) : PopupWindow(context) {
    private val listView = ListView(context)
    /** The view the shown choices are for. */
    var anchorView: View? = null
        private set
    var item: Any? = null
        private set

    init {
        contentView = listView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
    }

    /** Shows [adapter]'s rows as the choices for [anchor] and [item]. */
    fun setContent(anchor: View, adapter: ListAdapter, item: Any?) {
        this.anchorView = anchor
        this.item = item
        listView.adapter = adapter
    }
}
