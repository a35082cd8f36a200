package o

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorEditText
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorKeyPadView.PadButton
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorKeyPadView.Type
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Subclasses may change price and unit, since both are mutable protected properties.
 */
abstract class ForeignStockCalculatorDialog(context: Context, val viewModel: CalculatorViewModel, protected var price: BigDecimal, protected var unit: Int) : Dialog(context)
{
    open fun onDismissed() {}
    interface OnValueChangeListener
    {
        fun onValueChanged(dialog: ForeignStockCalculatorDialog, amount: BigDecimal, unit: Int?)
    }

    var listener: OnValueChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Window features must be requested before content is set, so subclasses should call
        // super.onCreate before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.BOTTOM or Gravity.RIGHT)
    }

    /**
     * A key is applied in two passes, first by button identity and then by its type, so one button
     * can trigger both.
     */
    fun applyPadButton(padButton: PadButton, editText: ForeignStockCalculatorEditText)
    {
        when(padButton)
        {
            // Multiplication keeps the value's scale: 1.50 times 100 gives 150.00.
            PadButton.MULTIPLY_100    -> editText.value = editText.value.multiply(BigDecimal("100"))
            PadButton.MULTIPLY_1000   -> editText.value = editText.value.multiply(BigDecimal("1000"))
            PadButton.MULTIPLY_10000  -> editText.value = editText.value.multiply(BigDecimal("10000"))
            PadButton.ADD_10000       -> editText.value = editText.value.add(BigDecimal(10000))
            PadButton.ADD_1000        -> editText.value = editText.value.add(BigDecimal(1000))
            PadButton.ADD_100         -> editText.value = editText.value.add(BigDecimal(100))
            PadButton.ADD_10          -> editText.value = editText.value.add(BigDecimal(10))
            PadButton.ADD_1           -> editText.value = editText.value.add(BigDecimal(1))
            // Division keeps four decimal places, truncated toward zero: 10 / 3 gives 3.3333 and
            // -5 / 2 gives -2.5000.
            PadButton.DIVIDE_2        -> editText.value = editText.value.divide(BigDecimal(2), 4, RoundingMode.DOWN)
            PadButton.DIVIDE_3        -> editText.value = editText.value.divide(BigDecimal(3), 4, RoundingMode.DOWN)

            // Missing recent data yields zero. BigDecimal(Double) keeps the exact binary value, so
            // 0.1 becomes a long fraction.
            PadButton.RECENT_BID      -> editText.value = BigDecimal(viewModel.messageHandler.recentStockData?.bidPrice ?: 0.0)
            PadButton.RECENT_ASK      -> editText.value = BigDecimal(viewModel.messageHandler.recentStockData?.askPrice ?: 0.0)
            PadButton.RECENT_LAST     -> editText.value = BigDecimal(viewModel.messageHandler.recentStockData?.lastPrice ?: 0.0)
            PadButton.RECENT_CLOSE    -> editText.value = BigDecimal(viewModel.messageHandler.recentStockData?.closePrice ?: 0.0)
            PadButton.ZERO            -> editText.value = BigDecimal.ZERO
            PadButton.CLEAR           -> editText.clear()
            else            -> Unit
        }

        when(padButton.type)
        {
            Type.ITEM            -> editText.appendItem(padButton.item)
            Type.DECIMAL         -> editText.decimalState = if (editText.decimalState > 0) 1 else 0
            Type.CLEAR_DECIMAL   -> editText.decimalState = 0
            else            -> Unit
        }
    }
}
