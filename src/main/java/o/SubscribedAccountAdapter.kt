/*
 * List adapter that shows each entry of items as one row, whose title joins two fields read by
 * name through reflection with a space between them. Every data change also refreshes the attached
 * ListView through ListUpdater.
 */
package o

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import com.torlavia.trading.R

class SubscribedAccountAdapter(private val context: Context, private val listView: ListView) : BaseAdapter() {

    @JvmField
    var items: MutableList<Any> = ArrayList()

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        // A recycled view is reused when one is given; otherwise the row layout is inflated
        // without a parent.
        val view = view ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.stockplus_trade_list_item_sign_subscribed, null)

        val notiTitle = view.findViewById<TextView>(R.id.list_item_sign_noti_title)!!

        val holder = items[position]
        notiTitle.text = String.format(
            "%s %s",
            (ClassDecoder.decode(8, 4314, '\u0000') as Class<*>).getField("notify").get(holder),
            (ClassDecoder.decode(8, 4314, '\u0000') as Class<*>).getField("cancelAll").get(holder)
        )

        return view
    }

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()

        // The refresh runs after the base notification, so the ListView updates once observers
        // have been told of the change.
        ListUpdater.refresh(listView)
    }
}
