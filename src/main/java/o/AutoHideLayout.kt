/*
 * Base for linear layouts that track their own visibility and refresh through hideRunnable.
 * Subclasses build their views in initView, which both constructors call, and they supply the
 * price, quantity and refresh hooks.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import java.math.BigDecimal

abstract class AutoHideLayout : LinearLayout {

    var isVisiable: Boolean = visibility == View.VISIBLE
    val hideRunnable: Runnable = HideRunnable(this)
    var viewModel: OrderViewModel? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    abstract fun initView()

    /**
     * Keeps isVisiable in step with the real visibility; going GONE also drops any pending
     * hideRunnable, which only refreshes while visible with a view model.
     */
    override fun setVisibility(visibility: Int) {
        this.isVisiable = visibility == View.VISIBLE
        super.setVisibility(visibility)

        if (visibility == View.GONE) {
            removeCallbacks(hideRunnable)
        }
    }

    abstract fun setOrderPrice(orderPrice: BigDecimal)
    abstract fun setQuantity(quantity: Int)
    abstract fun refresh()


    private class HideRunnable internal constructor(private val layout: AutoHideLayout) : Runnable {
        override fun run() {
            if (layout.isVisiable && layout.viewModel != null) {
                layout.refresh()
            }
        }
    }
}
