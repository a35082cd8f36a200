/*
 * Handles clicks on the stepper field's minus button, plus button and text box. When a tracker is
 * attached, each click first reports an analytics event through EventTracker. The buttons then
 * parse the shown text, step the value down or up, and pass the new value and the type to the
 * tracker's sendInAppEvent. A click on the text box changes nothing; it only reports the tap and
 * pushes the type into the tracker's editTextClicks stream. Other views are ignored.
 */
package com.torlavia.trading.foreignstock.main.order.view

import android.view.View
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Event
import com.torlavia.trading.tracker.Page
import java.math.BigDecimal
import java.util.HashMap
import o.EventTracker

internal class ForeignStockIncrementDecrementEditTextClickListener(private val editText: ForeignStockIncrementDecrementEditText) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // A disabled control neither records events nor changes its value.
        if (!editText.isEnabled) return
        when (view) {
            editText.binding.minusButton -> {
                editText.tracker?.let {
                    // The STEPPER category wins and sends the generic minus event whatever the
                    // type. Otherwise the event depends on the type, and types other than PRICE
                    // and QUANTITY send nothing.
                    if (it.trackingInfo.category == Category.STEPPER) {
                        EventTracker.getInstance().sendEvent(
                            it.trackingInfo.page,
                            it.trackingInfo.category,
                            Event.MINUS_CLICK?.toString(),
                            null, HashMap()
                        )
                    } else when (editText.type) {
                        ForeignStockIncrementDecrementEditText.Type.PRICE -> {
                            EventTracker.getInstance().sendEvent(
                                it.trackingInfo.page,
                                it.trackingInfo.category,
                                Event.PRICE_MINUS_CLICK?.toString(),
                                null, HashMap()
                            )
                        }
                        ForeignStockIncrementDecrementEditText.Type.QUANTITY -> {
                            EventTracker.getInstance().sendEvent(
                                it.trackingInfo.page,
                                it.trackingInfo.category,
                                Event.QUANTITY_MINUS_CLICK?.toString(),
                                null, HashMap()
                            )
                        }
                        else -> Unit
                    }
                }
                // Commas are removed so that grouped text such as 1,250.5 parses as 1250.5 before
                // the decrement is subtracted.
                val oldValue = BigDecimal(
                    editText.binding.edittext.text.toString()
                        .replace(",", "")
                )
                editText.value = oldValue.subtract(
                    editText.getDecrementChangeValue()
                )
                // Floors at zero. For example, 2 with a step of 5 gives -3, which is reset to 0,
                // so the event below never carries a negative value.
                if (editText.value < BigDecimal.ZERO) editText.value = BigDecimal.ZERO
                // Runs after the floor, so the tracker gets the value actually stored.
                editText.tracker?.sendInAppEvent(editText.value, editText.type)
            }
            editText.binding.plusButton -> {
                editText.tracker?.let {
                    // Uses the same event choice as the minus branch, with the plus events.
                    if (it.trackingInfo.category == Category.STEPPER) {
                        EventTracker.getInstance().sendEvent(
                            it.trackingInfo.page,
                            it.trackingInfo.category,
                            Event.PLUS_CLICK?.toString(),
                            null, HashMap()
                        )
                    } else when (editText.type) {
                        ForeignStockIncrementDecrementEditText.Type.PRICE -> {
                            EventTracker.getInstance().sendEvent(
                                it.trackingInfo.page,
                                it.trackingInfo.category,
                                Event.PRICE_PLUS_CLICK?.toString(),
                                null, HashMap()
                            )
                        }
                        ForeignStockIncrementDecrementEditText.Type.QUANTITY -> {
                            EventTracker.getInstance().sendEvent(
                                it.trackingInfo.page,
                                it.trackingInfo.category,
                                Event.QUANTITY_PLUS_CLICK?.toString(),
                                null, HashMap()
                            )
                        }
                        else -> Unit
                    }
                }
                val oldValue = BigDecimal(
                    editText.binding.edittext.text.toString()
                        .replace(",", "")
                )
                // No floor or cap follows the addition, so the sum is stored as computed.
                editText.value = oldValue.add(
                    editText.getIncrementChangeValue()
                )
                editText.tracker?.sendInAppEvent(editText.value, editText.type)
            }
            editText.binding.edittext -> {
                editText.tracker?.let {
                    when (editText.type) {
                        // On the ORDER page the order-specific input category replaces the
                        // tracker's category. Every other page uses the plain input category.
                        ForeignStockIncrementDecrementEditText.Type.PRICE -> {
                            EventTracker.getInstance().sendEvent(
                                it.trackingInfo.page,
                                if (it.trackingInfo.page == Page.ORDER) Category.ORDER_PRICE_INPUT else Category.PRICE_INPUT,
                                Event.PRICE_INPUT_CLICK?.toString(),
                                null, HashMap()
                            )
                        }
                        ForeignStockIncrementDecrementEditText.Type.QUANTITY -> {
                            EventTracker.getInstance().sendEvent(
                                it.trackingInfo.page,
                                if (it.trackingInfo.page == Page.ORDER) Category.ORDER_QUANTITY_INPUT else Category.QUANTITY_INPUT,
                                Event.QUANTITY_INPUT_CLICK?.toString(),
                                null, HashMap()
                            )
                        }
                        else -> Unit
                    }
                }
                // Emits the field type so that subscribers learn which input was tapped. Nothing
                // happens when the tracker or its stream is null.
                editText.tracker?.editTextClicks?.onNext(editText.type)
            }
        }
    }
}
