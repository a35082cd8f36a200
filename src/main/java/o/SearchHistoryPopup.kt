/*
 * Builds a full-width popup that lists search history under a header sized to the action bar, and
 * refills the list each time it is shown. create inflates the layout, adds a footer that clears
 * all history, and gives the list a HistoryAdapter holding a reference back to this popup. show
 * then clears the adapter, loads history for the current firm's search value through
 * ContentProviderUtil, and places the window at the top of the given view. A popup built through
 * the constructor alone has no adapter, so show just displays it without loading items.
 */
package o

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import com.torlavia.trading.R
import com.torlavia.trading.manager.SecurityFirmManager
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Event
import com.torlavia.trading.tracker.Page
import com.torlavia.trading.util.ContentProviderUtil

import java.util.ArrayList
import java.util.HashMap

internal class SearchHistoryPopup(context: Context, view: View) : PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    companion object {

        @JvmStatic
        fun create(context: Context, actionBarHeight: Int, onFinished: ResultCallback<String>, page: Page): SearchHistoryPopup {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.stockplus_trade_actionbar_search_history, null)
            val popup = SearchHistoryPopup(context, view)

            // The header height is forced to actionBarHeight so it lines up with the action bar;
            // tapping it closes the popup.
            val actionbar = view.findViewById<View>(R.id.action_bar_header) as View
            val actionbarLayoutParams = actionbar.layoutParams as LinearLayout.LayoutParams
            actionbarLayoutParams.height = actionBarHeight
            actionbar.layoutParams = actionbarLayoutParams
            actionbar.setOnClickListener { popup.dismiss() }
            val listView = view.findViewById<View>(R.id.actionbar_history_listView) as ListView
            val footerView = TextView(context)
            footerView.text = "검색기록 삭제"
            footerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f)
            footerView.setTextColor(context.resources.getColor(R.color.stockplus_trade_ks_gray_1))
            footerView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            // 53 dp is converted to pixels with the screen density; for example, a density of 3.0
            // gives 159 px.
            footerView.height = (53.0f * context.resources.displayMetrics.density).toInt()
            // The footer is added before the adapter is set, which older Android versions require
            // for footer views.
            listView.addFooterView(footerView)
            // The list starts empty; show fills it each time.
            val items = ArrayList<HistoryItem>()
            // The popup is passed in so that a row tap can dismiss it.
            popup.adapter = HistoryAdapter(page, context, onFinished, popup, context, R.layout.stockplus_trade_actionbar_search_history_item, R.id.actionbar_history_title, items)
            listView.adapter = popup.adapter
            footerView.setOnClickListener {
                try {
                    EventTracker.getInstance().track(page, Category.ClickAction, Event.ClearHistory.toString(), null, HashMap<String, Any>())
                    val uri = Uri.parse(ContentProviderUtil.HiistoryScheme.build(ContentProviderUtil.HiistoryScheme.Path))
                    // This inner catch lets the list clear and the dismiss still happen when the
                    // provider delete fails.
                    try {
                        context.contentResolver.delete(uri, null, null) // 전부 지우기.
                    } catch (e: Exception) {
                    }
                    popup.adapter?.clear()
                    popup.dismiss()
                } catch (e: Exception) {
                }

            }
            return popup
        }
    }

    /**
     * Set only by create; it stays null for a popup built any other way.
     */
    private var adapter: ArrayAdapter<HistoryItem>? = null

    init {
        // Together with a non-null background drawable, this lets a touch outside the window close
        // the popup.
        this.isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable())
    }

    fun show(context: Context, view: View) {
        // Clearing first stops items from repeating across shows; if loading fails below, the
        // popup still opens with an empty list.
        adapter?.clear()
        try {
            // The manager comes from a static field and a method on the resolved class, with the
            // same cause unwrapping as elsewhere.
            val code = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val manager = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("setDefaultImpl").invoke(code) as SecurityFirmManager
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            // A null firm gives a null search value, and that null is passed to loadHistory
            // unchanged.
            val items = ContentProviderUtil.loadHistory(context, manager.firm?.search)
            adapter?.addAll(items)
        } catch (e: Exception) {
        }

        // Offsets of 0 with Gravity.TOP place the popup flush with the top of the window holding
        // view.
        this.showAtLocation(view, Gravity.TOP, 0, 0)
    }
}
