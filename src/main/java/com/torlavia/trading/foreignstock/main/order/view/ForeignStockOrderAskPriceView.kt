package com.torlavia.trading.foreignstock.main.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.torlavia.trading.R
import app.ForeignStockOrderAskBinding
import o.ForeignStockOrder
import o.ResultCallback

/**
 * The foreign order screen's ask-price list. Default mode shows the prices, Account mode adds the
 * holding rate, Trade mode adds the ticks; the list is kept centred on the current price.
 */
class ForeignStockOrderAskPriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    enum class Mode { Default, Account, Trade }

    val binding: ForeignStockOrderAskBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.stockplus_trade_view_foreign_stock_order_ask_price, this, true
    )

    var mode = Mode.Default
        private set

    /** The order screen's state; its buttons read the account, login and session from it. */
    var viewModel: ForeignStockOrder.ViewModel? = null

    /** The popup the Trade mode opens over the list, if one is open. */
    var popup: PopupWindow? = null

    init {
        binding.setAskPriceView(this)
        setMode(Mode.Default)
    }

    fun setMode(mode: Mode) {
        this.mode = mode
        binding.defaultModeButton.isSelected = mode == Mode.Default
        binding.accountModeButton.isSelected = mode == Mode.Account
        binding.tradeModeButton.isSelected = mode == Mode.Trade
        binding.viewModeHoldingRate.visibility = if (mode == Mode.Account) View.VISIBLE else View.GONE
        binding.tickContainerView.visibility = if (mode == Mode.Trade) View.VISIBLE else View.GONE
        scrollToCenter()
    }

    /** Centres the list after the next layout pass, when the heights are known. */
    fun scrollToCenter() {
        binding.askPriceScrollview.viewTreeObserver.addOnGlobalLayoutListener(
            ForeignStockOrderAskPriceViewGlobalLayoutListener(this)
        )
        binding.askPriceScrollview.requestLayout()
    }

    /** Shows the list again in its current mode, once new holdings or balance have come. */
    fun reload() {
        setMode(mode)
    }
}

/** Told when the account balance has loaded: the list is shown again. */
class `ForeignStockOrderAskPriceView$BalanceLoadCallback`(private val view: ForeignStockOrderAskPriceView) : ResultCallback<Any?> {
    override fun onResult(result: Any?) {
        view.reload()
    }
}

/** Told when the holdings have been asked for again: the list is shown again. */
class `ForeignStockOrderAskPriceView$BalanceRefreshCallback`<T>(private val view: ForeignStockOrderAskPriceView) : ResultCallback<Any?> {
    override fun onResult(result: Any?) {
        view.reload()
    }
}
