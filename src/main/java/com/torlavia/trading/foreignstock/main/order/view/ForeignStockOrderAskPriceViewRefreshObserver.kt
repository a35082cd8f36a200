/*
 * Each emission, whatever its value, triggers scrollToCenter on the ask price view.
 */
package com.torlavia.trading.foreignstock.main.order.view

import shared.ValueConsumer

class ForeignStockOrderAskPriceViewRefreshObserver<T : Any>(private val askPriceView: ForeignStockOrderAskPriceView) :
    ValueConsumer<T> {
    override fun accept(t: T?) {
        askPriceView.scrollToCenter()
    }
}
