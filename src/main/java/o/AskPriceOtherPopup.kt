/*
 * Full-screen popup that lists ask prices through a caller-supplied adapter and switches between
 * two item views. show() must run first: it stores the adapter and price item, inflates a buy or
 * sell layout and registers this object as the touch, layout and click listener that the later
 * callbacks rely on. A touch on the root clears the selection and dismisses the popup, and the
 * first layout pass centres the selected row. The item clicks check account state by reflection,
 * start authentication, clear the error flag or ask AuthManager to refresh.
 */
package o

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import com.torlavia.stockplus.trade.fcl.data.CommonUtil
import com.torlavia.trading.R
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Event
import com.torlavia.trading.tracker.Page
import app.AuthCallbackWrapper
import app.AuthManager
import app.PageLauncher
import fcl.garnetec.ChartCommon

class AskPriceOtherPopup(private val context: Context) : PopupWindow(context), View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener {
    private lateinit var popupView: View
    private lateinit var listView: ListView
    /**
     * Set by show(); onTouch and onGlobalLayout use its selectedPosition, and onClick sets its
     * hasError flag and redraws it.
     */
    internal lateinit var adapter: TradeAdapters.AskPriceAdapter
    /**
     * Set by show(); gives the high and low labels and is passed to AuthManager on refresh.
     */
    internal lateinit var priceItem: FocusChangedData
    private val touchListener: View.OnTouchListener
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener
    private val clickListener: View.OnClickListener
    private lateinit var itemView: View
    private lateinit var item1View: View
    private lateinit var item2View: View
    /**
     * One Toast is reused for every message in onClick, which sets its text before each show
     * instead of building a new one.
     */
    private lateinit var toast: Toast

    init {

        this.touchListener = this
        this.layoutListener = this
        this.clickListener = this


        // Match-parent in both directions makes the popup, and so its dismissing root view, span
        // the window.
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)


        isTouchable = true
        isFocusable = true
        isOutsideTouchable = true


        toast = Toast.makeText(context, "", Toast.LENGTH_LONG)
    }

    /**
     * Must run before any callback fires, because the callbacks use the lateinit fields assigned
     * here.
     */
    fun show(view: View, adapter: TradeAdapters.AskPriceAdapter, priceItem: FocusChangedData) {
        this.priceItem = priceItem
        this.adapter = adapter

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


        // The anchor's tag must be a String: "SELL_OTHER" picks the sell layout, and any other
        // value picks the buy layout.
        if (view.getTag() as String == "SELL_OTHER") {
            popupView = inflater.inflate(R.layout.stockplus_trade_popup_window_askprice_other_sell, null)
        } else {
            popupView = inflater.inflate(R.layout.stockplus_trade_popup_window_askprice_other_buy, null)
        }

        val topView = popupView.findViewById<TextView>(R.id.popup_window_askprice_other_top)!!
        val bottomView = popupView.findViewById<TextView>(R.id.popup_window_askprice_other_bottom)!!
        topView.setText(CommonUtil.format(priceItem.high))
        bottomView.setText(CommonUtil.format(priceItem.low))


        this.listView = popupView.findViewById<ListView>(R.id.popup_window_askprice_other)!!
        // Fires once the list is measured, when its height is known for centring the selection.
        listView.viewTreeObserver.addOnGlobalLayoutListener(this.layoutListener)

        listView.adapter = adapter
        // Clears any error left by an earlier showing, so the list starts in its normal state.
        adapter.hasError = false
        adapter.notifyDataSetChanged()

        popupView.setOnTouchListener(this.touchListener)
        this.itemView = popupView.findViewById<View>(R.id.popup_askprice_view_item)!!
        this.item1View = popupView.findViewById<View>(R.id.popup_askprice_view_item1)!!
        this.item2View = popupView.findViewById<View>(R.id.popup_askprice_view_item2)!!


        this.item1View.setOnClickListener(this.clickListener)


        // The first item row appears only when PageLauncher is available, the same check that
        // onClick repeats before acting on it.
        if (PageLauncher.isAvailable()) {
            this.itemView.visibility = View.VISIBLE
        } else {
            this.itemView.visibility = View.GONE
        }

        val refreshView = popupView.findViewById<View>(R.id.popup_askprice_view_item2_refresh)!!
        val requestView = popupView.findViewById<View>(R.id.popup_askprice_view_item2_request)!!
        refreshView.setOnClickListener(this.clickListener)
        requestView.setOnClickListener(this.clickListener)

        contentView = popupView
        showAtLocation(view, Gravity.TOP, 0, 0)
    }

    /**
     * Any touch on the root clears the selection and closes the popup; returning false leaves the
     * event unconsumed.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        this.adapter.selectedPosition = -1
        dismiss()
        return false
    }

    override fun onGlobalLayout() {
        // removeOnGlobalLayoutListener exists from API 16 on, and older releases have only
        // removeGlobalOnLayoutListener; removing the listener makes the centring run once after
        // each show.
        if (Build.VERSION.SDK_INT >= 16) {
            listView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        } else {
            listView.viewTreeObserver.removeGlobalOnLayoutListener(this)
        }

        // Scroll so that the selected row sits in the middle of the visible rows
        val rowHeight = ChartCommon.dpToPx(context, 35f).toInt()
        // Example: a 700 px list with 70 px rows shows 10 rows, so selectedPosition 12 gives
        // selection 7, and selectedPosition 3 gives -2, which is clamped to 0.
        val countInListView = listView.height / rowHeight
        val totalRow = listView.adapter.count

        var selection = adapter.selectedPosition - countInListView / 2
        if (selection < 0) {
            selection = 0
        } else if (selection >= totalRow) {
            selection = totalRow - 1
        }
        listView.setSelection(selection)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.popup_askprice_view_item1) {
            if (PageLauncher.isAvailable()) {
                EventTracker.getInstance().track(Page.ORDER, Category.CLICK, Event.OTHER_ASK_PRICE_VIEW.toString(), null, HashMap<String, Any>())

                // The views are swapped before the checks, so item2View stays shown even when a
                // check below fails and returns early.
                item1View.visibility = View.GONE
                item2View.visibility = View.VISIBLE


                // Current account session, looked up by reflection
                val accountManager = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                        .getField("cancelAll").get(null)
                // Reflective calls wrap failures in InvocationTargetException; rethrowing its
                // cause brings up the underlying exception, or the reflection error itself when
                // there is no cause.
                val session: Any? = try {
                    (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                            .getMethod("cancel").invoke(accountManager)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val isLoggedIn: Boolean = try {
                    (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                            .getMethod("search").invoke(session) as Boolean
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // A false result from search shows a message, marks the adapter as failed and
                // returns before authentication and the page launch.
                if (!isLoggedIn) {
                    toast.setText("로그인 후에 확인할 수 있습니다.")
                    toast.show()
                    adapter.hasError = true
                    adapter.notifyDataSetChanged()
                    return
                }
                val password: ByteArray = try {
                    (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                            .getMethod("MediaBrowserCompat\$CallbackHandler").invoke(session) as ByteArray
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // An empty byte array from the same session is also treated as an error, with the
                // message taken from a string resource.
                if (password.size == 0) {
                    toast.setText(context.resources.getString(R.string.stockplus_trade_input_account_password))
                    toast.show()
                    adapter.hasError = true
                    adapter.notifyDataSetChanged()

                    return
                }

                // When verification is possible, the values from unsubscribe and the byte-array
                // method go to AccountAuthenticator, and AskPriceAuthListener gets the outcome;
                // otherwise the adapter is only marked as failed.
                if (AuthManager.getInstance().canVerify()) {
                    val service = AuthManager.getInstance()
                    val account: String? = try {
                        (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                                .getMethod("unsubscribe").invoke(session) as String?
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val accountPassword: ByteArray? = try {
                        (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                                .getMethod("MediaBrowserCompat\$CallbackHandler").invoke(session) as ByteArray?
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    AccountAuthenticator.authenticate(account, accountPassword, null, context, null, AuthCallbackWrapper(service, AskPriceAuthListener(this)))
                } else {
                    adapter.hasError = true
                    adapter.notifyDataSetChanged()
                }

                // Runs after both the authenticate branch and the failed-verification branch, but
                // never after the early returns above.
                PageLauncher.launch(context, PageLauncher.defaultPath(), Page.ORDER, null, true)
            }
        } else if (v.id == R.id.popup_askprice_view_item2_request) {
            EventTracker.getInstance().track(Page.ORDER, Category.CLICK, Event.OTHER_ASK_PRICE_REQUEST.toString(), null, HashMap<String, Any>())

            item1View.visibility = View.VISIBLE
            item2View.visibility = View.GONE


            adapter.hasError = false
            adapter.notifyDataSetChanged()
        } else if (v.id == R.id.popup_askprice_view_item2_refresh) {
            EventTracker.getInstance().track(Page.ORDER, Category.REFRESH, Event.OTHER_ASK_PRICE_REFRESH.toString(), null, HashMap<String, Any>())

            // Refresh is handed to AuthManager with the stored price item, and
            // RefreshClickListener gets a reference to this popup.
            AuthManager.getInstance().refresh(priceItem, context, RefreshClickListener(this))
        }
    }


}
