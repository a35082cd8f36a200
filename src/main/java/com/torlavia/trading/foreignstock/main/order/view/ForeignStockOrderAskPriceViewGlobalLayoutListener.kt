/*
 * After a layout pass, scrolls the ask price list to the middle of its content, then unregisters
 * itself.
 */
package com.torlavia.trading.foreignstock.main.order.view

import android.view.ViewTreeObserver

class ForeignStockOrderAskPriceViewGlobalLayoutListener(private val askPriceView: ForeignStockOrderAskPriceView) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // A zero height means no size yet, and the listener stays registered for the next pass.
        if (askPriceView.binding.askPriceScrollview.height == 0) return
        askPriceView.binding.askPriceScrollview.scrollTo(
            0,
            (askPriceView.binding.askPriceContentView.height - askPriceView.binding.askPriceScrollview.height) / 2
        )
        askPriceView.binding.askPriceScrollview.viewTreeObserver.removeOnGlobalLayoutListener(
            this
        )
    }
}
