/*
 * Shows a popup calculator for entering an order amount, keeping the shared price field in step
 * with an edit text and a keypad. Keypad presses go through applyPadButton in the base class,
 * which changes the edit text's value. The dialog then reads that value back into price and calls
 * updatePrice, which caps it at CommonUtil.FOREIGN_STOCK_PRICE_MAX and refreshes the
 * exchanged-amount label using a rate from the view model's order state. Confirm logs a tracker
 * event, dismisses the dialog and hands price to the registered listener, while close only logs
 * and dismisses. onCreate must run before updatePrice, because binding is assigned there.
 */
package o

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.torlavia.stockplus.trade.fcl.data.CommonUtil
import com.torlavia.trading.R
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorEditText
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorKeyPadView
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorKeyPadView.PadButton
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorKeyPadView.Type
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Event
import com.torlavia.trading.tracker.Page
import java.math.BigDecimal
import java.math.RoundingMode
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
    /**
     * Assigned in onCreate; reading it before that throws, since it is lateinit.
     */
    internal lateinit var binding: CalculatorBinding


    /**
     * The base onCreate runs first so the no-title window feature is requested before
     * setContentView below installs the layout.
     */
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
        // Seeds the editor with the amount given to the constructor, so the dialog opens showing
        // the current order amount.
        binding.popupCalculatorEditText.setValue(price)
        binding.popupCalculatorEditText.setActionListener(object :
            ForeignStockCalculatorEditText.ActionListener {
            // The clear flag is ignored here; price is resynced from the field after any edit-text
            // action.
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
                // The field is changed first and price is read back afterwards, so price always
                // reflects the value after the button took effect.
                applyPadButton(padButton, binding.popupCalculatorEditText)
                price = binding.popupCalculatorEditText.currentValue()
                updatePrice()
            }
        })

        binding.bottomButtons.confirmButton.setOnClickListener(this)
        binding.bottomButtons.closeButton.setOnClickListener {
            // The tracker category depends on whether the order state's page is the foreign order
            // page, and that page is also logged.
            val category = if (viewModel.orderState.page == Page.FOREIGN_ORDER)
                Category.FOREIGN_ORDER_CALCULATOR else Category.CALCULATOR
            val tracker = EventTracker.getInstance()
            val page = viewModel.orderState.page
            val event = Event.CALCULATOR_CLOSE
            tracker.logEvent(page, category, event?.toString(), null, HashMap<String, Any>())
            dismiss()
        }

        // Runs once when the dialog opens so the exchanged-amount label reflects the initial price
        // before any input.
        updatePrice()

    }

    /**
     * Caps the entered amount, then redraws the converted amount. If the field holds more than
     * FOREIGN_STOCK_PRICE_MAX, a message goes to messageEvent, and both the field and price are
     * reset to the maximum before conversion.
     */
    internal fun updatePrice() {
        if (binding.popupCalculatorEditText.currentValue() > CommonUtil.FOREIGN_STOCK_PRICE_MAX) {
            viewModel.messageEvent.onNext("최대 주문가능 금액이 초과되어 최대주문 금액으로 재설정합니다.")
            binding.popupCalculatorEditText.setValue(CommonUtil.FOREIGN_STOCK_PRICE_MAX)
            price = CommonUtil.FOREIGN_STOCK_PRICE_MAX
        }

        // The rate comes from rateProvider when one is set, otherwise from rateInfo. With neither,
        // rate stays null and 0.0 is used for formatting.
        val state = viewModel.orderState
        val rateProvider = state.rateProvider
        var rate: Number? = null
        if (rateProvider != null) {
            try {
                // Loads a class through ClassLookup and reflectively calls its no-argument
                // cancelAll method on rateProvider, taking the result as a nullable Number.
                rate = (ClassLookup.load(12, 1361, '\u9641') as Class<*>)
                    .getMethod("cancelAll").invoke(rateProvider) as Number?
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the invoked method, so the cause is
                // rethrown to surface the method's own exception. The wrapper itself is rethrown
                // when there is no cause.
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

    /**
     * Logs CALCULATOR_CONFIRM under the same category rule as close, dismisses the dialog, then
     * passes price with a null quantity to listener if one is set.
     */
    override fun onClick(v: View?) {
        val category = if (viewModel.orderState.page == Page.FOREIGN_ORDER)
            Category.FOREIGN_ORDER_CALCULATOR else Category.CALCULATOR
        val tracker = EventTracker.getInstance()
        val page = viewModel.orderState.page
        val event = Event.CALCULATOR_CONFIRM
        tracker.logEvent(page, category, event?.toString(), null, HashMap<String, Any>())
        dismiss()
        // Quantity is null because this calculator edits only the amount.
        listener?.onValueChanged(this, price, null)
    }
}

/**
 * Subclasses may change price and quantity, since both are mutable protected properties.
 */
abstract class BaseCalculatorDialog(context: Context, val viewModel: ForeignStockOrder.ViewModel, protected var price: BigDecimal, protected var quantity: Int) : Dialog(context)
{
    open fun onDismissed() {}
    interface OnValueChangeListener
    {
        // ForeignStockCalculatorDialog passes null for quantity, so implementations must accept
        // either argument being null.
        fun onValueChanged(dialog: BaseCalculatorDialog, price: BigDecimal?, quantity: Int?)
    }

    /**
     * While this is null, confirmed values are not delivered anywhere.
     */
    var listener: OnValueChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent background lets the layout's own shape show, and the gravity pins the
        // dialog to the bottom-right corner.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.BOTTOM or Gravity.RIGHT)
    }

    /**
     * Applies one keypad press in two passes: the first changes the value based on which button
     * was pressed, and the second acts on the button's type. A single button can take effect in
     * both passes.
     */
    fun applyPadButton(padButton: PadButton, editText: ForeignStockCalculatorEditText)
    {
        when(padButton)
        {
            // Multiplying and adding keep full BigDecimal precision. For example, 12.5 with
            // MULTIPLY_100 becomes 1250.0.
            PadButton.MULTIPLY_100    -> editText.value = editText.value.multiply(BigDecimal("100"))
            PadButton.MULTIPLY_1000   -> editText.value = editText.value.multiply(BigDecimal("1000"))
            PadButton.MULTIPLY_10000  -> editText.value = editText.value.multiply(BigDecimal("10000"))
            PadButton.ADD_10000       -> editText.value = editText.value.add(BigDecimal(10000))
            PadButton.ADD_1000        -> editText.value = editText.value.add(BigDecimal(1000))
            PadButton.ADD_100         -> editText.value = editText.value.add(BigDecimal(100))
            PadButton.ADD_10          -> editText.value = editText.value.add(BigDecimal(10))
            PadButton.ADD_1           -> editText.value = editText.value.add(BigDecimal(1))
            // Division keeps four decimal places and truncates, so 10 divided by 3 gives 3.3333
            // and 1 divided by 2 gives 0.5000.
            PadButton.DIVIDE_2        -> editText.value = editText.value.divide(BigDecimal(2), 4, RoundingMode.DOWN)
            PadButton.DIVIDE_3        -> editText.value = editText.value.divide(BigDecimal(3), 4, RoundingMode.DOWN)

            // Missing recent data yields zero. BigDecimal.valueOf takes the quoted digits, so 0.1
            // stays 0.1.
            PadButton.RECENT_BID      -> editText.value = BigDecimal.valueOf(viewModel.messageHandler.recentStockData?.bidPrice ?: 0.0)
            PadButton.RECENT_ASK      -> editText.value = BigDecimal.valueOf(viewModel.messageHandler.recentStockData?.askPrice ?: 0.0)
            PadButton.RECENT_LAST     -> editText.value = BigDecimal.valueOf(viewModel.messageHandler.recentStockData?.lastPrice ?: 0.0)
            PadButton.RECENT_CLOSE    -> editText.value = BigDecimal.valueOf(viewModel.messageHandler.recentStockData?.closePrice ?: 0.0)
            PadButton.ZERO            -> editText.value = BigDecimal.ZERO
            // ZERO sets the value directly, whereas CLEAR leaves the reset to the edit text's own
            // clear method.
            PadButton.CLEAR           -> editText.clear()
            else            -> Unit
        }

        when(padButton.type)
        {
            Type.ITEM            -> editText.appendItem(padButton.item)
            // Sets decimalState to 1 only when it is 0 or below, so a positive state survives
            // repeated decimal presses.
            Type.DECIMAL         -> editText.decimalState = if (editText.decimalState > 0) editText.decimalState else 1
            Type.CLEAR_DECIMAL   -> editText.decimalState = 0
            else            -> Unit
        }
    }
}
