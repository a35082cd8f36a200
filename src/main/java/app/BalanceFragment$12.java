/*
 * Link handling for a TextView that clears any selection and hides the tap highlight before
 * letting the standard link movement process each touch.
 */
package app;

import android.graphics.Color;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

final class BalanceFragment$12 extends LinkMovementMethod {
    @Override
    public final boolean onTouchEvent(TextView view, Spannable spannable, MotionEvent event) {
        Selection.removeSelection(spannable);
        // Alpha 0 makes the highlight invisible, so tapped links show no colored box.
        view.setHighlightColor(Color.argb(0, 0, 0, 0));
        return super.onTouchEvent(view, spannable, event);
    }
}
