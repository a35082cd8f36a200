/*
 * Handles the calculator field's minus and plus buttons. The shown text is stripped of grouping
 * commas and parsed as a BigDecimal, then moved by the field's step amount and written back to
 * value. The listener is then told whether the change was an increment.
 */
package com.torlavia.trading.foreignstock.main.order.view

import android.view.View
import java.math.BigDecimal

internal class ForeignStockCalculatorEditTextListener(private val editText: ForeignStockCalculatorEditText) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (view == editText.binding.minusButton) {
            val oldValue = BigDecimal(
                editText.binding.edittext.text.toString()
                    .replace(",", "")
            )
            editText.value = oldValue.subtract(
                editText.getDecrementChangeValue()
            )
            // Only decrements are floored, for example 0.5 minus a step of 1 becomes 0 rather than
            // -0.5.
            if (editText.value < BigDecimal.ZERO) editText.value = BigDecimal.ZERO
            editText.listener?.onValueChanged(editText, false)
        } else if (view == editText.binding.plusButton) {
            val oldValue = BigDecimal(
                editText.binding.edittext.text.toString()
                    .replace(",", "")
            )
            editText.value = oldValue.add(
                editText.getIncrementChangeValue()
            )
            editText.listener?.onValueChanged(editText, true)
        }
    }
}
