/*
 * Binds an order response to the text views of an order completion dialog layout. The public
 * constructor gathers the layout's views into an eleven-slot array. The private constructor passes
 * selected slots to the base class and keeps slot 0 as the root frame. Setting the order response
 * sets a dirty bit and requests a rebind. executeBindings then reads and clears the flags under a
 * lock and writes the response's fields into four text views.
 */
package app

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import com.torlavia.trading.R
import com.torlavia.trading.manager.ForeignStockOrder
import o.OrderResponse

class OrderCompleteDialogBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : OrderCompleteDialogBindingBase(
    bindingComponent,
    root,
    bindings[10] as TextView,
    bindings[8] as LinearLayout,
    bindings[2] as TextView,
    bindings[6] as TextView,
    bindings[3] as TextView,
    bindings[4] as TextView,
    bindings[1] as TextView
) {
    // bit 0: orderResponse changed, bit 1: everything invalidated
    private var mDirtyFlags = -1L
    private val mboundView0: FrameLayout

    /**
     * mapBindings fills slots 0 to 10 from the root view, using sViewsWithIds for views that have
     * ids but no binding expressions.
     */
    constructor(
        bindingComponent: DataBindingComponent?, root: View
    ) : this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds))

    /**
     * Tags are cleared on the bound views, then invalidateAll sets the full-invalidate bit so the
     * first bind writes every text view.
     */
    init {
        this.buttonText.setTag(null)
        this.exchangeName.setTag(null)
        this.mboundView4.setTag(null)
        this.orderNumberText.setTag(null)
        mboundView0 = bindings[0] as FrameLayout
        this.mboundView0.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    /**
     * Any nonzero flag value counts as pending, including the initial -1.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Only variable id 31 is applied; any other id returns false so the caller knows it was
     * ignored.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            31 -> setOrderResponse(variable as OrderResponse?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * The bit is set under the same lock executeBindings uses, so a set during a bind is not lost.
     */
    public override fun setOrderResponse(orderResponse: OrderResponse?) {
        this.orderResponse = orderResponse
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(31)
        super.requestRebind()
    }

    /**
     * Flags are copied and cleared in one locked step, so a later change sets a new bit and
     * triggers another pass. Only bits 0 and 1 are used, so the 0x3 mask matches any pending
     * change. For example, flags of 0x1 after setOrderResponse rewrite all four texts.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val orderResponse = this.orderResponse
        var accountNumber: String? = null
        var orderNumber: String? = null
        var stockName: String? = null
        var title: String? = null
        if (dirtyFlags and 0x3L != 0L) {
            var order: ForeignStockOrder? = null
            // A null response leaves all four strings null, so every view is cleared.
            if (orderResponse != null) {
                orderNumber = orderResponse.orderNumber
                order = orderResponse.foreignStockOrder
                stockName = orderResponse.stockName
                accountNumber = orderResponse.accountNumber
            }
            // When order or its label is null, the title stays null so the view is cleared.
            title = order?.orderLabel?.let { it + " \uc8fc\ubb38 \uc644\ub8cc" }
        }
        // The account number goes to buttonText, the order number to exchangeName, the stock name
        // to mboundView4 and the title to orderNumberText.
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(this.buttonText, accountNumber)
            TextViewBindingAdapter.setText(this.exchangeName, orderNumber)
            TextViewBindingAdapter.setText(this.mboundView4, stockName)
            TextViewBindingAdapter.setText(this.orderNumberText, title)
        }
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        // views that have ids but no binding expressions, mapped to their binding index
        private val sViewsWithIds = SparseIntArray()

        /**
         * These ids take slots 5 to 10 of the eleven that mapBindings fills.
         */
        init {
            sViewsWithIds.put(R.id.dialog_layout_firm, 5)
            sViewsWithIds.put(R.id.dialog_text_firm, 6)
            sViewsWithIds.put(R.id.dialog_layout_account_number, 7)
            sViewsWithIds.put(R.id.dialog_layout_order_number, 8)
            sViewsWithIds.put(R.id.dialog_layout_stock_name, 9)
            sViewsWithIds.put(R.id.dialog_button_ok, 10)
        }
    }
}
