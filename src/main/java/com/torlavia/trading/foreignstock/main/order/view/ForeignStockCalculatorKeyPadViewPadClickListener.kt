/*
 * Passes a keypad button click, with the pad's current type, to the keypad view's listener. Views
 * whose tag is not a PadButton are ignored, and nothing is sent while padType is null.
 */
package com.torlavia.trading.foreignstock.main.order.view

import android.view.View
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorKeyPadView.PadButton
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorKeyPadView.PadType

class ForeignStockCalculatorKeyPadViewPadClickListener(private val keyPadView: ForeignStockCalculatorKeyPadView) :
    View.OnClickListener {
    override fun onClick(
        view: View
    ) {
        if (view.tag is PadButton) {
            val padButton = view.tag as PadButton
            val type: PadType = keyPadView.padType ?: return
            keyPadView.listener?.onPadClick(type, padButton)
        }
    }
}
