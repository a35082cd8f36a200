/*
 * Fills the foreign stock order confirmation dialog's text views from an OrderDialogState.
 * mapBindings builds the views array from the root using the viewIndexes table, and the superclass
 * receives typed views by slot. Setting the state or invalidating marks bits in dirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits under the object lock,
 * derives the texts from the state and pushes them to five TextViews. Nothing observes the state
 * object itself, so changes made inside it appear only after another rebind is requested.
 */
package core

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import com.torlavia.trading.R
import com.torlavia.trading.manager.ForeignStockOrder

// Binds OrderDialogState to the foreign stock order dialog views.
public class ForeignStockOrderDialogBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    views: Array<Any?>
) : ForeignStockOrderDialogBinding(bindingComponent, root, views[32] as TextView, views[5] as TextView, views[23] as LinearLayout, views[25] as LinearLayout, views[21] as LinearLayout, views[19] as LinearLayout, views[17] as LinearLayout, views[13] as LinearLayout, views[15] as LinearLayout, views[29] as LinearLayout, views[27] as LinearLayout, views[2] as TextView, views[24] as TextView, views[26] as TextView, views[7] as TextView, views[31] as TextView, views[10] as TextView, views[22] as TextView, views[20] as TextView, views[18] as TextView, views[14] as TextView, views[16] as TextView, views[4] as TextView, views[3] as TextView, views[30] as TextView, views[28] as TextView, views[1] as TextView) {
    /**
     * Bit 1 marks a changed orderState and bit 2 a full invalidate; executeBindings acts when
     * either is set (mask 3). It starts at -1 so every bit reads as dirty until the init block
     * resets it.
     */
    private var dirtyFlags: Long = -1L
    private val rootLayout: FrameLayout

    /**
     * Public entry point: mapBindings walks the root into a 33-slot array, placing untagged views
     * by viewIndexes, and then the primary constructor casts the slots.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, viewIndexes))

    /**
     * Clears the binding-time tags on the bound text views and the root layout, attaches this
     * binding to root through setRootTag, and schedules a first full bind.
     */
    init {
        orderText.setTag(null)
        cancelText.setTag(null)
        valueText.setTag(null)
        cancelAllText.setTag(null)
        confirmText.setTag(null)
        rootLayout = views[0] as FrameLayout
        rootLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Replaces all flags with the full-invalidate bit (2) rather than OR-ing it in, then asks for
     * a rebind; executeBindings treats this the same as a state change.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * Reads under the same lock the writers use, so a flag set on another thread is seen here.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Only variable id 31 is accepted, and its value is cast to OrderDialogState, so a value of
     * another type throws ClassCastException; any other id returns false with no side effects.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return when (variableId) {
            31 -> {
                setOrderState(variable as OrderDialogState?)
                true
            }
            else -> false
        }
    }

    /**
     * Stores the state before setting bit 1, so the next executeBindings reads the new value; 31
     * is the same id that setVariable accepts.
     */
    override fun setOrderState(orderState: OrderDialogState?) {
        this.orderState = orderState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(31)
        super.requestRebind()
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Takes and clears the flags in one locked step, so a setOrderState that runs during
        // binding sets a bit again and causes another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val orderState = this.orderState
        var oName: String? = null
        var valueTextValue: CharSequence? = null
        var cancelText: String? = null
        var cancelAllText: String? = null
        var orderText: String? = null

        var order: ForeignStockOrder? = null
        var cancel: String? = null
        var notifyObject: Any? = null
        // Example: after setOrderState alone the flags are 1, and 1 and 3 is 1, so values are
        // read; after invalidateAll they are 2, and 2 and 3 is 2, which also passes.
        if (dirtyFlags and 3L != 0L) {
            // With a null state, every value read from it stays null.
            if (orderState != null) {
                // read orderState.foreignStockOrder
                order = orderState.foreignStockOrder
                // read orderState.notifyText
                notifyObject = orderState.notifyText
                // read orderState.cancel
                cancel = orderState.cancel
                // read orderState.cancelAll
                cancelAllText = orderState.cancelAll
            }
            if (order != null) {
                // read foreignStockOrder.orderTypeName
                oName = order.orderLabel
            }
            // Loads a class through ClassResolver and reads its public field named
            // INotificationSideChannel from notifyText; a failed lookup or a missing field throws
            // out of executeBindings.
            if (notifyObject != null) {
                // read the text field of notifyText reflectively
                valueTextValue = (ClassResolver.resolve(16, 2245, '\u0000') as Class<*>)
                    .getField("INotificationSideChannel")
                    .get(notifyObject) as CharSequence?
            }
            // template: {0}주문
            orderText = oName + "주문"
            // template: {0}주문확인
            cancelText = oName + "주문확인"
        }
        // Uses the same mask as the read step, so views are updated exactly when the values were
        // recomputed; the confirm view gets the label plus the confirmation suffix, while the
        // cancel view gets the state's cancel text directly.
        if (dirtyFlags and 3L != 0L) {
            TextViewBindingAdapter.setText(this.orderText, orderText)
            TextViewBindingAdapter.setText(this.cancelText, cancel)
            TextViewBindingAdapter.setText(this.valueText, valueTextValue)
            TextViewBindingAdapter.setText(this.cancelAllText, cancelAllText)
            TextViewBindingAdapter.setText(this.confirmText, cancelText)
        }
    }

    companion object {

        /**
         * Maps the layout ids of views without binding expressions to their slots in the views
         * array passed to the superclass; slots 0 to 5 are not listed here.
         */
        private val viewIndexes = SparseIntArray()

        init {
            viewIndexes.put(R.id.dialog_layout_firm, 6)
            viewIndexes.put(R.id.dialog_text_firm, 7)
            viewIndexes.put(R.id.dialog_layout_account_number, 8)
            viewIndexes.put(R.id.dialog_layout_order_option, 9)
            viewIndexes.put(R.id.dialog_text_order_option, 10)
            viewIndexes.put(R.id.dialog_layout_stock_name, 11)
            viewIndexes.put(R.id.dialog_layout_stock_code, 12)
            viewIndexes.put(R.id.dialog_layout_original_order_number, 13)
            viewIndexes.put(R.id.dialog_text_original_order_number, 14)
            viewIndexes.put(R.id.dialog_layout_reservation_quantity, 15)
            viewIndexes.put(R.id.dialog_text_reservation_quantity, 16)
            viewIndexes.put(R.id.dialog_layout_order_type, 17)
            viewIndexes.put(R.id.dialog_text_order_type, 18)
            viewIndexes.put(R.id.dialog_layout_order_quantity, 19)
            viewIndexes.put(R.id.dialog_text_order_quantity, 20)
            viewIndexes.put(R.id.dialog_layout_order_price, 21)
            viewIndexes.put(R.id.dialog_text_order_price, 22)
            viewIndexes.put(R.id.dialog_layout_exchange_price, 23)
            viewIndexes.put(R.id.dialog_text_exchange_price, 24)
            viewIndexes.put(R.id.dialog_layout_exchange_rate, 25)
            viewIndexes.put(R.id.dialog_text_exchange_rate, 26)
            viewIndexes.put(R.id.dialog_layout_total_price, 27)
            viewIndexes.put(R.id.dialog_text_total_price, 28)
            viewIndexes.put(R.id.dialog_layout_total_exchange_price, 29)
            viewIndexes.put(R.id.dialog_text_total_exchange_price, 30)
            viewIndexes.put(R.id.dialog_text_notice, 31)
            viewIndexes.put(R.id.dialog_button_cancel, 32)
        }
    }
}
