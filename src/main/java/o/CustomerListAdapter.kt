/*
 * Backs a ListView of rows, each showing a title read reflectively from its item and an apply
 * control whose tag holds the row position. Clicking that control checks the search flag on a
 * reflectively obtained service. When the flag is false, it calls the service's cancelAll with the
 * context and stops. Otherwise it builds a prompt from the current SecurityFirmManager and shows a
 * ConfirmDialog whose SubscribeConfirmListener gets this adapter, the item and its position.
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
import com.torlavia.trading.manager.SecurityFirmManager

class CustomerListAdapter(
    internal val context: Context,
    private val listView: ListView,
    internal val provider: ResultCallback<Any>
) : BaseAdapter(), View.OnClickListener {
    /**
     * Row data in display order that getCount, getItem and getView all index into, so after
     * changing it call notifyDataSetChanged.
     */
    @JvmField var items: MutableList<Any> = mutableListOf()
    @JvmField var subscribedIds: MutableList<String> = mutableListOf()
    /**
     * Assigned once in init from the service's MediaBrowserCompat method and may be null.
     */
    internal var infoText: String?

    init {
        // The backing service is looked up reflectively.
        val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
            .getField("cancelAll").get(null)
        // The service is the result of invoking cancel on the static cancelAll field of the
        // resolved class, and onClick repeats the same two-step lookup.
        val service = try {
            (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                .getMethod("cancel").invoke(holder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val text = try {
            (ClassResolver.resolve(55, 6085, '\u0000') as Class<*>)
                .getMethod("MediaBrowserCompat").invoke(service) as String?
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        infoText = text
    }

    override fun getCount(): Int = items.size

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // Reuses a recycled row when the list supplies one; only a null convertView inflates a new
        // layout, with no parent attached.
        val view = convertView ?: run {
            val inflater = (context.getSystemService("layout_inflater") as LayoutInflater)
            inflater.inflate(R.layout.stockplus_trade_list_item_sign_subscribe, null)
        }

        val titleView = view.findViewById<TextView>(R.id.list_item_sign_noti_title)!!
        val actionView = view.findViewById<View>(R.id.list_item_sign_noti_apply)!!

        val item = items[position]
        val title = String.format(
            "",
            (ClassResolver.resolve(8, 4314, '\u0000') as Class<*>).getField("notify").get(item),
            (ClassResolver.resolve(8, 4314, '\u0000') as Class<*>).getField("cancelAll").get(item)
        )
        titleView.text = title

        // The position tag is how onClick finds the item, and it is rewritten on every bind so a
        // recycled row points at its current position.
        actionView.tag = position
        actionView.setOnClickListener(this)
        return view
    }

    /**
     * Besides the usual observer callback, hands the ListView to ListUpdater.refresh after each
     * data change.
     */
    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        ListUpdater.refresh(listView)
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    /**
     * Every row reports id 0.
     */
    override fun getItemId(position: Int): Long {
        return 0L
    }

    override fun onClick(view: View) {
        val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
            .getField("cancelAll").get(null)
        val service = try {
            (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                .getMethod("cancel").invoke(holder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val enabled = try {
            (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                .getMethod("search").invoke(service) as Boolean
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // When search returns false, no prompt is shown: the service's cancelAll runs with the
        // adapter's context and the method returns from inside the try.
        if (!enabled) {
            val currentHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                .getField("cancelAll").get(null)
            val currentService = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                    .getMethod("cancel").invoke(currentHolder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            try {
                (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                    .getMethod("cancelAll", Context::class.java).invoke(currentService, context)
                return
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Reads back the position stored in getView; a view without an Int tag would throw
        // ClassCastException here.
        val position = view.tag as Int
        val item = items[position]
        val managerHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
            .getField("cancelAll").get(null)
        val manager = try {
            (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                .getMethod("setDefaultImpl").invoke(managerHolder) as SecurityFirmManager
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The prompt fills its two placeholders with the firm title from SecurityFirmManager and
        // the item's notify field.
        val title = String.format(
            "증권플러스에서 %s(%s) 체결알림 서비스를 신청하시겠습니까?",
            manager.securityFirm.title,
            (ClassResolver.resolve(8, 4314, '\u0000') as Class<*>).getField("notify").get(item)
        )

        val dialog = ConfirmDialog(
            context,
            "",
            title,
            "",
            "",
            SubscribeConfirmListener(this, item, position)
        )
        dialog.show()
    }
}
