/*
 * Text view that narrows itself to its widest line whenever its width is not fixed, instead of
 * keeping the full width its text was first laid out in. onMeasure measures normally, then
 * measures again with an AT_MOST spec of the widest line plus compound padding.
 */
package o

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import kotlin.math.ceil

class WrapContentTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Only adjust when the width is not fixed.
        if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.EXACTLY) {
            val textLayout: Layout? = getLayout()

            // No layout yet, nothing to measure.
            if (textLayout != null) {
                var maxWidth = 0f
                // Every line is scanned because any one of them may be the widest. getLineWidth
                // gives text width only, so padding is added afterwards.
                for (i in 0..<textLayout.getLineCount()) {
                    if (textLayout.getLineWidth(i) > maxWidth) {
                        maxWidth = textLayout.getLineWidth(i)
                    }
                }
                // For example, a widest line of 120.3 px with padding 8 and 8 gives ceil 121 + 16
                // = 137. If the measured width was 200, the view remeasures at AT_MOST 137.
                val newWidth: Int =
                    ceil(maxWidth.toDouble()).toInt() + compoundPaddingLeft + compoundPaddingRight

                // Shrink only when the widest line needs less than the measured width.
                if (newWidth < getMeasuredWidth()) {
                    // Running super again with the narrower width lets the base class recompute
                    // layout and height for that width.
                    super.onMeasure(
                        View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.AT_MOST),
                        heightMeasureSpec
                    )
                }
            }
        }
    }
}
