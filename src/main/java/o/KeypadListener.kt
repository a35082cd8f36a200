/*
 * Forwards a calculator dialog's values to the fragment, calling setPrice or setQuantity only for
 * whichever value is non-null.
 */
package o

import java.math.BigDecimal

class KeypadListener internal constructor(private val fragment: TradeFragment) : BaseCalculatorDialog.OnValueChangeListener {
    override fun onValueChanged(dialog: BaseCalculatorDialog, price: BigDecimal?, quantity: Int?) {
        fragment.run {
            price?.let { setPrice(it) }
            quantity?.let { setQuantity(it) }
        }
    }
}
