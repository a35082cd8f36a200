/*
 * Builds and shows a menu popup for a foreign-stock screen. The constructor fills stockInfo with
 * four fixed entries whose titles come from the companion's decode routine. showPopup then records
 * the activity and stock code, binds a list view to a CommonMenuAdapter, optionally adds a header,
 * and fills the adapter from several item groups. Which groups go in depends on values read
 * reflectively through ClassResolver, so showPopup must run after construction and any of those
 * reflective calls can throw.
 */
package o

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ListAdapter
import android.widget.ListView

import app.CommonMenuAdapter
import app.StockMaster
import com.torlavia.trading.R
import com.torlavia.trading.foreignstock.main.ForeignStockMainActivity
import com.torlavia.trading.main.menupopup.CommonMenuPopup
import com.torlavia.trading.tracker.Event
import com.torlavia.trading.tracker.Page

class ForeignStockMenuPopup : CommonMenuPopup {

    constructor(view: View) : super(view, -2, -2) {
        // Three entries each keep a one-character title, because decode is called with length 1 on
        // two ints that unpack to four characters; the fourth entry has blank strings and only
        // carries its event.
        stockInfo = arrayOf(
            CommonMenuPopup.MenuItem.of(
                CommonMenuPopup.CommonMunuItemType.normal, "", decode(1, intArrayOf(1824127792, 1699793465)).intern(), Event.stockInfoFirst
            ),
            CommonMenuPopup.MenuItem.of(
                CommonMenuPopup.CommonMunuItemType.normal, "", decode(1, intArrayOf(-1508907989, 244247416)).intern(), Event.stockInfoSecond
            ),
            CommonMenuPopup.MenuItem.of(
                CommonMenuPopup.CommonMunuItemType.normal, "", decode(1, intArrayOf(274006113, -988526565)).intern(), Event.stockInfoThird
            ),
            CommonMenuPopup.MenuItem.of(
                CommonMenuPopup.CommonMunuItemType.normal,
                "",
                "",
                Event.stockInfoEmpty
            ),
        )
    }

    fun showPopup(
        activity: ForeignStockMainActivity,
        stockMaster: StockMaster
    ) {
        hostActivity = activity as Activity
        stockCode = stockMaster.code
        val context: Context = activity
        // The adapter is held in the listener field and is cast back to CommonMenuAdapter at the
        // end, where the assembled items are added to it.
        listener = CommonMenuAdapter(context)
        bindContent(Page.foreignStockMenu)
        val findViewById = popupView.findViewById<View>(R.id.popup_main_common_listview)
        listView = findViewById as ListView
        listView.adapter = listener as ListAdapter
        listView.onItemClickListener = itemClickListener
        // The header is added only when hasHeader reports true; in it the usa view is disabled,
        // and the korea view stays enabled and gets a click handler built from the activity.
        if (hasHeader()) {
            val headerView: View = LayoutInflater.from(context).inflate(
                R.layout.stockplus_trade_popup_main_common_header, null
            )
            headerView.findViewById<View>(R.id.usa)!!.isEnabled = false
            headerView.findViewById<View>(R.id.korea)!!.isEnabled = true
            headerView.findViewById<View>(R.id.korea)!!
                .setOnClickListener(ForeignStockClickListener(activity))
            listView.addHeaderView(headerView)
        }
        // The same static field is read twice and cancel is invoked on each value; the first
        // result feeds the search call below and the second feeds getSessionToken.
        val instance = (ClassResolver.classFor(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
        val state = try {
            (ClassResolver.classFor(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(
                instance
            )
        } catch (th: Throwable) {
            // Method.invoke wraps errors thrown by the target in InvocationTargetException, so the
            // cause is rethrown to surface the original exception; when there is no cause, the
            // caught throwable itself is rethrown.
            throw th.cause ?: th
        }
        val arrayList = ArrayList<CommonMenuPopup.MenuItem>()
        val instance2 = (ClassResolver.classFor(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
        val state2 = try {
            (ClassResolver.classFor(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(
                instance2
            )
        } catch (th2: Throwable) {
            throw th2.cause ?: th2
        }
        val sessionToken = try {
            (ClassResolver.classFor(55, 6085, '\u0000') as Class<*>).getMethod("getSessionToken").invoke(
                state2
            )
        } catch (th3: Throwable) {
            throw th3.cause ?: th3
        }
        // Stock info items are shown when no package is set or it matches the configured package name
        if (TextUtils.isEmpty(sessionToken as CharSequence?) ||
            activity.getString(R.string.stockplus_trade_gartevik_package_name) == sessionToken
        ) {
            arrayList.addAll(stockInfo)
        }
        // Items are appended in a fixed order: stock info when allowed, then commonItems, then
        // exactly one of the two remaining groups.
        arrayList.addAll(commonItems.toList())
        val altMenuEnabled = try {
            (ClassResolver.classFor(45, 6140, '\u0000') as Class<*>).getMethod("search").invoke(
                state
            )
        } catch (th4: Throwable) {
            throw th4.cause ?: th4
        }
        // The search result is cast to Boolean, so a null or non-Boolean return fails here; true
        // picks loggedInItems and false picks loggedOutItems.
        if (altMenuEnabled as Boolean) {
            arrayList.addAll(loggedInItems.toList())
        } else {
            arrayList.addAll(loggedOutItems.toList())
        }
        val baseAdapterItemBaseAdapter = listener as CommonMenuAdapter
        // Items are appended to whatever the adapter already holds, and notifyDataSetChanged makes
        // the list view redraw with them.
        baseAdapterItemBaseAdapter.items.addAll(arrayList)
        baseAdapterItemBaseAdapter.notifyDataSetChanged()
        isTouchable = true
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable() as Drawable)
    }

    companion object {
        private val cipherKey = intArrayOf()

        // Unpacks two characters per int and deciphers them in blocks of four
        private fun decode(length: Int, data: IntArray): String {
            // Two ints fill one block: indexes 0 and 1 give chars 0 to 3 of out, and indexes 2 and
            // 3 give chars 4 to 7, since offset is index shifted left by one. data needs an even
            // size because data[index + 1] is read on each pass.
            val block = CharArray(4)
            val out = CharArray(data.size shl 1)
            // The key is cloned so that whatever transform does to its key array does not reach
            // cipherKey.
            val key = cipherKey.clone()
            var index = 0
            while (index < data.size) {
                block[0] = (data[index] shr 16).toChar()
                block[1] = data[index].toChar()
                val next = index + 1
                block[2] = (data[next] shr 16).toChar()
                block[3] = data[next].toChar()
                CharCipher.transform(block, key, false)
                val offset = index shl 1
                out[offset] = block[0]
                out[offset + 1] = block[1]
                out[offset + 2] = block[2]
                out[offset + 3] = block[3]
                index += 2
            }
            // Only the first length chars are kept; with two ints and length 1, four chars are
            // produced and one is returned.
            return String(out, 0, length)
        }
    }
}
