package o

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * The open orders of the foreign modify/cancel tab: one row per order, named by its stock; a tap
 * selects the row and tells the listener.
 */
class OrderListAdapter(private val context: Context) : ListItemAdapter() {

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    val items: MutableList<Any?> = ArrayList()
    var selectedIndex = -1
    var onItemSelectedListener: OnItemSelectedListener? = null
    /** The order form's presenter, handed on at each reset. */
    var presenter: Any? = null

    override fun getCount() = items.size

    override fun getItem(position: Int): Any? = items[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val row = (convertView ?: View.inflate(context, android.R.layout.simple_list_item_1, null)) as TextView
        // The order is a hidden class: its stock name is read as the modify dialog reads it.
        row.text = try {
            (ClassResolver.resolve(38, 2031, '\ud541') as Class<*>).getMethod("cancel").invoke(items[position]) as String?
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        row.setBackgroundColor(if (position == selectedIndex) Color.parseColor("#FFBBDEFB") else Color.TRANSPARENT)
        row.setOnClickListener {
            selectedIndex = position
            notifyDataSetChanged()
            onItemSelectedListener?.onItemSelected(selectedIndex)
        }
        return row
    }
}
