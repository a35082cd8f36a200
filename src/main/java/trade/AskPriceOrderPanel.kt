/*
 * Builds and manages a trading panel of price rows. buildTradeRows creates 20 sell and 20 buy
 * button pairs plus 10 bar-and-text rows per side, and bindAskPriceViews creates 20 ask price
 * rows: the first ten use the sell background and the last ten the buy background. Every row is
 * sized from rowHeight when it is created. The layouts, lists, listeners, hostActivity and
 * indicators must already be set before these builders run, because they are dereferenced with !!.
 * release unregisters the two named MessageSender listeners and the PopupNotifier listener.
 */
package trade

import app.TradeMainActivity
import fcl.garnetec.ChartCommon
import o.BaseFragment
import o.MessageSender

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.torlavia.trading.R
import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher

open class AskPriceOrderPanel : BaseFragment(), View.OnClickListener, MessageSender.Receiver, TCPPacketDispatcher.PacketListener,
        MessageSender.Observer, MessageSender.Listener {

    /**
     * Height in pixels given to every row that the builders create. It is read only at creation
     * time, so later changes do not resize rows that already exist.
     */
    private var rowHeight: Int = 0
    var lastValue: Long = 0

    private var resources: Resources? = null

    private var sellButtonLayout: LinearLayout? = null
    private var buyButtonLayout: LinearLayout? = null

    private var sellPanel: LinearLayout? = null
    private var buyPanel: LinearLayout? = null

    private var sellLinesLayout: LinearLayout? = null
    private var buyQuantityLayout: LinearLayout? = null

    private var sellQuantityLayout: LinearLayout? = null
    private var buyResultLayout: LinearLayout? = null

    /**
     * Each of these lists grows by 20 entries per call to buildTradeRows, with index i matching
     * the view whose tag is i.
     */
    private var sellButtons: ArrayList<Button>? = null
    private var sellViews: ArrayList<Button>? = null
    private var buyButtons: ArrayList<Button>? = null
    private var buyViews: ArrayList<Button>? = null

    // 호가 바 / 텍스트
    private var sellLineBars: ArrayList<View>? = null
    private var sellLineTexts: ArrayList<TextView>? = null
    private var buyLineBars: ArrayList<View>? = null
    private var buyLineTexts: ArrayList<TextView>? = null
    private var itemReceiver: LinearLayout? = null
    /**
     * Holds the 20 rows from bindAskPriceViews in display order. Indexes 0 to 9 are sell-styled
     * and 10 to 19 are buy-styled.
     */
    private var askPriceRows: ArrayList<LinearLayout>? = null
    private var indicators: TradeMainActivity? = null
    private var statusText: TextView? = null
    private var focusListener: OrderEventHandler? = null

    private var sellClickListener: View.OnClickListener? = null
    private var buyButtonClickListener: View.OnClickListener? = null
    private var sellViewClickListener: View.OnClickListener? = null
    private var buyViewClickListener: View.OnClickListener? = null
    private var apiClickListener: View.OnClickListener? = null

    // 등록된 리스너 해제
    final override fun release() {
        // Both listener names come from decode and are interned, so removal uses the canonical
        // String instance for each name.
        MessageSender.removeListener(this, decode(18, '\u0000', 140).intern())
        MessageSender.removeListener(this, decode(26, '\u0000', 158).intern())

        // The MessageSender listeners are removed before the base release runs, and the
        // PopupNotifier listener is removed after it.
        super.release()
        PopupNotifier.getInstance().removeListener(this)
    }

    // 매도/매수 버튼과 호가 바 행 생성
    private fun buildTradeRows() {
        // Each pass builds one sell pair and one buy pair, so 20 passes give 20 rows per side,
        // tagged 0 to 19.
        for (i in 0 until 20) {
            var button = Button(hostActivity)
            // The tag carries the row index, so a single shared click listener can tell which row
            // was pressed.
            button.tag = i
            button.setPadding(0, 0, 0, 0)
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)

            // FILL_PARENT is the older name for MATCH_PARENT. Each button fills the width and is
            // exactly rowHeight tall.
            button.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                rowHeight
            )

            var view = hostActivity.layoutInflater.inflate(R.layout.stockplus_trade_button_askprice_sell_modify, null) as Button
            view.tag = i

            view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                rowHeight
            )

            button.setBackgroundResource(R.drawable.stockplus_trade_btn_background_sell_trading)
            button.setOnClickListener(sellClickListener)
            view.setOnClickListener(sellViewClickListener)

            sellButtons!!.add(button)
            sellViews!!.add(view)

            // On the sell side the plain button goes into sellPanel and the inflated view into
            // sellButtonLayout. The buy side below places them the other way round.
            sellPanel!!.addView(button)
            sellButtonLayout!!.addView(view)

            // This hides the view on every pass. Repeating it after the first pass changes
            // nothing.
            sellQuantityLayout!!.setVisibility(View.GONE)

            button = Button(hostActivity)
            button.tag = i

            button.setPadding(0, 0, 0, 0)
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)

            button.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                rowHeight
            )

            view = hostActivity.layoutInflater.inflate(R.layout.stockplus_trade_button_askprice_buy_modify, null) as Button

            view.tag = i

            view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                rowHeight
            )

            button.setBackgroundResource(R.drawable.stockplus_trade_btn_background_buy_trading)
            button.setOnClickListener(buyButtonClickListener)
            view.setOnClickListener(buyViewClickListener)

            buyButtons!!.add(button)
            buyViews!!.add(view)

            // The buy button goes into buyButtonLayout and the inflated buy view into buyPanel,
            // reversing the sell-side placement.
            buyButtonLayout!!.addView(button)
            buyPanel!!.addView(view)

            buyResultLayout!!.setVisibility(View.GONE)
        }

        // This is the vertical space taken out of each bar. For example, with a density of 2.0, 15
        // dp becomes 30 px, so a 120 px row gets a 90 px bar. Because the bar is centered
        // vertically, 15 px stays free above and below it.
        val padding = ChartCommon.dpToPx(indicators, 15.0f).toInt()
        // Builds 10 depth rows per side. Each one is a FrameLayout with a colored bar underneath
        // and a transparent text view drawn on top, added in that order.
        for (i in 0..9) {
            val layout = FrameLayout(hostActivity)
            layout.setBackgroundResource(R.drawable.stockplus_trade_view_up_line_d2d2d2)
            layout.layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, rowHeight)

            var bar = View(hostActivity)
            var textView = TextView(hostActivity)
            textView.tag = i
            textView.setBackgroundColor(Color.TRANSPARENT)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
            textView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                rowHeight,
                Gravity.CENTER
            )

            bar.setBackgroundResource(R.color.stockplus_trade_background_color_D7EAFA)
            // The sell bar is anchored to the right edge. The buy bar below is anchored to the
            // left, so the two sides grow toward each other.
            bar.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                rowHeight - padding,
                Gravity.RIGHT or Gravity.CENTER_VERTICAL
            )
            // The 5 dp padding on the right keeps the right-aligned sell text off the edge. The
            // buy text gets the same padding on the left.
            textView.setPadding(0, 0, ChartCommon.dpToPx(indicators, 5.0f).toInt(), 0)
            textView.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            sellLineBars!!.add(bar)
            sellLineTexts!!.add(textView)

            layout.addView(bar)
            layout.addView(textView)
            sellLinesLayout!!.addView(layout)

            val layout1 = FrameLayout(hostActivity)
            layout1.setBackgroundResource(R.drawable.stockplus_trade_view_up_line_d2d2d2)
            layout1.layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, rowHeight)

            bar = View(hostActivity)
            textView = TextView(hostActivity)
            textView.tag = i
            textView.setBackgroundColor(Color.TRANSPARENT)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
            textView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                rowHeight,
                Gravity.CENTER
            )
            bar.setBackgroundResource(R.color.stockplus_trade_background_color_F2CDC4)
            bar.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                rowHeight - padding,
                Gravity.LEFT or Gravity.CENTER_VERTICAL
            )
            textView.setPadding(ChartCommon.dpToPx(indicators, 5.0f).toInt(), 0, 0, 0)
            textView.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL

            buyLineBars!!.add(bar)
            buyLineTexts!!.add(textView)
            layout1.addView(bar)
            layout1.addView(textView)

            buyQuantityLayout!!.addView(layout1)
        }
    }

    /**
     * Inflates 20 ask price rows into askprice_layout, one above another in index order. Each call
     * replaces askPriceRows with a new list, but it keeps adding views to the same container.
     */
    private fun bindAskPriceViews(rootView: View) {
        itemReceiver = rootView.findViewById<View>(R.id.askprice_layout) as LinearLayout?
        askPriceRows = ArrayList()

        // Rows 0 to 9 take the sell background.
        for (i in 0..9) {
            val view =
                (hostActivity.layoutInflater.inflate(R.layout.stockplus_trade_view_ask_price, null) as LinearLayout).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        rowHeight
                    )
                    tag = i
                    setBackgroundResource(R.drawable.stockplus_trade_background_sell)
                    // All 20 rows share apiClickListener, and their tags, 0 to 19, tell the rows
                    // apart.
                    setOnClickListener(apiClickListener)
                }

            askPriceRows!!.add(view)
            itemReceiver!!.addView(view)
        }

        // Rows 10 to 19 take the buy background, placing them under the sell rows.
        for (i in 10..19) {
            val view =
                (hostActivity.layoutInflater.inflate(R.layout.stockplus_trade_view_ask_price, null) as LinearLayout).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        rowHeight
                    )
                    tag = i
                    setBackgroundResource(R.drawable.stockplus_trade_background_buy)
                    setOnClickListener(apiClickListener)
                }

            askPriceRows!!.add(view)
            itemReceiver!!.addView(view)
        }
    }

    /**
     * NewApi is suppressed because the background setter is chosen by the runtime SDK version
     * check below.
     */
    @SuppressLint("NewApi")
    private fun setStatusEnabled(enable: Boolean) {
        // Enabled state and background change together. White means enabled and gray means
        // disabled, and resources must be set before this is called.
        statusText!!.isEnabled = enable

        if (enable) {
            // setBackground exists only from JELLY_BEAN (API 16). Older versions use the
            // equivalent setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                statusText!!.background = resources!!.getDrawable(R.drawable.stockplus_trade_border_gray_bg_white)
            } else {
                statusText!!.setBackgroundDrawable(resources!!.getDrawable(R.drawable.stockplus_trade_border_gray_bg_white))
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                statusText!!.background = resources!!.getDrawable(R.drawable.stockplus_trade_border_gray_bg_gray)
            } else {
                statusText!!.setBackgroundDrawable(resources!!.getDrawable(R.drawable.stockplus_trade_border_gray_bg_gray))
            }
        }
    }

    /** The clicks and notifications this panel listens to are handled in code that is not in this tree. */
    override fun onClick(view: View) {
    }

    /**
     * Notifications are accepted and ignored here.
     */
    override fun onNotification(name: String?, data: Any?) {
    }

    /** Hidden strings: the encoded tables are not in this tree, so nothing is decoded. */
    private fun decode(length: Int, key: Char, offset: Int): String {
        throw IllegalStateException("hidden string: not decoded")
    }
}
