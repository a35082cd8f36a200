/*
 * Binds each search-history row and wires its two tap actions to the popup that hosts the list.
 * Tapping the row records a tracking event, saves the item back into history through
 * ContentProviderUtil, hands its code to onFinished and closes the popup. Tapping the delete
 * button removes provider rows whose stock_code matches and drops the item from this adapter's
 * list.
 */
package o

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.databinding.DataBindingUtil

import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Event
import com.torlavia.trading.tracker.Page
import com.torlavia.trading.util.ContentProviderUtil

import java.util.HashMap

internal class HistoryAdapter(private val page: Page, private val context: Context, private val onFinished: ResultCallback<String>, private val popup: SearchHistoryPopup, context1: Context, resource: Int, textViewResourceId: Int, objects: List<HistoryItem>) : ArrayAdapter<HistoryItem>(context1, resource, textViewResourceId, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // super.getView inflates or reuses the row and fills the text view; the safe calls below
        // skip the item and both listeners whenever binding yields null.
        val header = super.getView(position, convertView, parent)
        val binding: HistoryRowBinding? = DataBindingUtil.bind(header)

        binding?.item = getItem(position)
        // Listeners are set again each time a recycled row is bound, so position always refers to
        // the row currently shown.
        binding?.itemLayout?.setOnClickListener {
            try {
                EventTracker.getInstance().track(page, Category.ClickAction, Event.SearchHistory.toString(), null, HashMap<String, Any>())
                // The item is read again at tap time; any exception, including a null item, skips
                // saving and the callback, but dismiss still runs because it sits outside the try.
                val item = getItem(position)
                ContentProviderUtil.saveHistory(context, item!!.code, item.name)
                onFinished.onResult(item.code)
            } catch (e: Exception) {
            }
            popup.dismiss()
        }

        binding?.deleteButton?.setOnClickListener {
            try {
                EventTracker.getInstance().track(page, Category.ClickAction, Event.RemoveHistory.toString(), null, HashMap<String, Any>())
                val item = getItem(position)
                val code = item!!.code
                val uri = Uri.parse(ContentProviderUtil.HiistoryScheme.build(ContentProviderUtil.HiistoryScheme.Path))
                val selectionArgs = arrayOf(code)
                // This inner catch lets the in-memory removal go ahead even when the provider
                // delete fails.
                try {
                    context.getContentResolver().delete(uri, "stock_code = ?", selectionArgs)
                } catch (e: Exception) {
                }

                remove(item)
                notifyDataSetChanged()
            } catch (e: Exception) {
            }
        }

        return header
    }
}
