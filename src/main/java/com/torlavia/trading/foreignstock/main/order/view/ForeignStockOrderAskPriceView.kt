package com.torlavia.trading.foreignstock.main.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.torlavia.trading.R
import app.ForeignStockOrderAskBinding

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
}
