package o

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.torlavia.stockplus.trade.fcl.data.CommonUtil
import com.torlavia.trading.R
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorEditText
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorKeyPadView
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Event
import com.torlavia.trading.tracker.Page
import java.math.BigDecimal
import java.util.HashMap

/**
* 단순 주문 금액 입력 계산기
*/
class ForeignStockCalculatorDialog(
    context: Context,
    viewModel: ForeignStockOrder.ViewModel,
    price: BigDecimal, // 현재 입력된 주문금액
    type: Int
) : BaseCalculatorDialog(context, viewModel, price, type), View.OnClickListener {
    internal lateinit var binding: CalculatorBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 단순 주문 금액 입력 계산기
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.stockplus_trade_dialog_foreign_stock_calculator_simple_price,
            null,
            false
        )
        setContentView(binding.root)

        binding.popupCalculatorEditText.setType(ForeignStockCalculatorEditText.Type.PRICE)
        binding.popupCalculatorEditText.setValue(price)
        binding.popupCalculatorEditText.setActionListener(object :
            ForeignStockCalculatorEditText.ActionListener {
            override fun onAction(input: ForeignStockCalculatorEditText, clear: Boolean) {
                price = input.currentValue()
                updatePrice()
            }
        })

        binding.keyPadView.setPadType(ForeignStockCalculatorKeyPadView.PadType.PRICE)
        binding.keyPadView.setActionListener(object :
            ForeignStockCalculatorKeyPadView.ActionListener {
            override fun onPadClick(
                padType: ForeignStockCalculatorKeyPadView.PadType,
                padButton: ForeignStockCalculatorKeyPadView.PadButton
            ) {
                applyPadInput(padButton, binding.popupCalculatorEditText)
                price = binding.popupCalculatorEditText.currentValue()
                updatePrice()
            }
        })

        binding.bottomButtons.confirmButton.setOnClickListener(this)
        binding.bottomButtons.closeButton.setOnClickListener {
            val category = if (orderViewModel.orderState.page == Page.FOREIGN_ORDER)
                Category.FOREIGN_ORDER_CALCULATOR else Category.CALCULATOR
            val tracker = EventTracker.getInstance()
            val page = orderViewModel.orderState.page
            val event = Event.CALCULATOR_CLOSE
            tracker.logEvent(page, category, event?.toString(), null, HashMap<String, Any>())
            dismiss()
        }

        updatePrice()

    }

    internal fun updatePrice() {
        if (binding.popupCalculatorEditText.currentValue() > CommonUtil.FOREIGN_STOCK_PRICE_MAX) {
            orderViewModel.messageEvent.onNext("최대 주문가능 금액이 초과되어 최대주문 금액으로 재설정합니다.")
            binding.popupCalculatorEditText.setValue(CommonUtil.FOREIGN_STOCK_PRICE_MAX)
            price = CommonUtil.FOREIGN_STOCK_PRICE_MAX
        }

        val state = orderViewModel.orderState
        val rateProvider = state.rateProvider
        var rate: Number? = null
        if (rateProvider != null) {
            try {
                rate = (ClassLookup.load(12, 1361, '\u9641') as Class<*>)
                    .getMethod("cancelAll").invoke(rateProvider) as Number?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        } else {
            val rateInfo = state.rateInfo
            if (rateInfo != null) {
                rate = rateInfo.rate
            }
        }

        // 환산 금액 표시
        binding.popupTextExchangedPrice.text = CommonUtil.formatExchangedPrice(
            price,
            rate?.toDouble() ?: 0.0
        )

    }

    override fun onClick(v: View?) {
        val category = if (orderViewModel.orderState.page == Page.FOREIGN_ORDER)
            Category.FOREIGN_ORDER_CALCULATOR else Category.CALCULATOR
        val tracker = EventTracker.getInstance()
        val page = orderViewModel.orderState.page
        val event = Event.CALCULATOR_CONFIRM
        tracker.logEvent(page, category, event?.toString(), null, HashMap<String, Any>())
        dismiss()
        resultListener?.onResult(this, price, null)
    }
}
