/*
 * Shows a quantity-entry dialog in which the text field and the keypad both write the entered
 * number back into the inherited quantity field. After each edit, typed or from the keypad,
 * checkQuantityLimit runs and clamps the field and quantity to the maximum. The confirm button
 * closes the dialog and reports the final quantity to the listener. The close button only
 * dismisses.
 */
package o

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.torlavia.stockplus.trade.fcl.data.CommonUtil
import com.torlavia.trading.R
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorEditText
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorKeyPadView
import java.math.BigDecimal

class SimpleQuantityCalculatorDialog(context: Context, viewModel: ForeignStockOrder.ViewModel, price: BigDecimal, quantity: Int) : BaseCalculatorDialog(context, viewModel, price, quantity), View.OnClickListener {
    /**
     * Set only in onCreate, so checkQuantityLimit must not run before the dialog is created, or
     * reading this field throws.
     */
    private lateinit var binding: app.ForeignStockCalculatorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.stockplus_trade_dialog_foreign_stock_calculator_simple_quantity, null, false)

        setContentView(binding.root)

        binding.popupCalculatorEditText.type = ForeignStockCalculatorEditText.Type.QUANTITY
        // Seeds the field with the quantity passed to the constructor.
        binding.popupCalculatorEditText.value = quantity.toBigDecimal()
        binding.popupCalculatorEditText.actionListener = object : ForeignStockCalculatorEditText.ActionListener {
            override fun onAction(editText: ForeignStockCalculatorEditText, confirmed: Boolean) {
                // Quantity is updated before the limit check so that the check can overwrite it
                // when the value is too large.
                quantity = editText.currentValue().toInt()
                checkQuantityLimit(this@SimpleQuantityCalculatorDialog)
            }
        }
        binding.keyPad.setPadType(ForeignStockCalculatorKeyPadView.PadType.QUANTITY)
        binding.keyPad.setActionListener(object : ForeignStockCalculatorKeyPadView.ActionListener {
            override fun onPadButtonClick(padType: ForeignStockCalculatorKeyPadView.PadType, padValue: ForeignStockCalculatorKeyPadView.PadButton) {
                // applyPadButton edits the field first, so the quantity read on the next line
                // reflects the pressed key.
                applyPadButton(padValue, binding.popupCalculatorEditText)
                quantity = binding.popupCalculatorEditText.currentValue().toInt()
                checkQuantityLimit(this@SimpleQuantityCalculatorDialog)
            }
        })
        binding.buttons.confirmButton.setOnClickListener(this)
        binding.buttons.closeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }

    /**
     * Handles only the confirm button. Close has its own listener, which dismisses without
     * notifying.
     */
    override fun onClick(v: View?) {
        dismiss()

        // Passes null as the second argument and the possibly clamped quantity as the third.
        listener?.onValueChanged(this, null, quantity)
    }

    companion object {

        /** Resets the entered quantity to the maximum order quantity when it is exceeded. */
        @JvmStatic
        fun checkQuantityLimit(quantityCalculatorDialog: SimpleQuantityCalculatorDialog) {
            val maxQuantity = CommonUtil.FOREIGN_STOCK_QUANTITY_MAX
            // Only values strictly greater than the maximum are reset; a value equal to it is
            // kept.
            if (quantityCalculatorDialog.binding.popupCalculatorEditText.currentValue() > maxQuantity) {
                quantityCalculatorDialog.viewModel.messageEvent.onNext("최대 주문가능 수량이 초과되어 최대주문 수량으로 재설정합니다.")
                // Both the field and quantity are reset, so the display and the value reported on
                // confirm stay in step.
                quantityCalculatorDialog.binding.popupCalculatorEditText.value = maxQuantity
                quantityCalculatorDialog.quantity = maxQuantity.toInt()
            }
        }
    }
}
