/*
 * Keeps parent views from intercepting a touch gesture until the finger lifts, and returns false
 * so the touched view still handles each event itself.
 */
package o;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

final class TouchInterceptListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ViewGroup viewGroup;
        viewGroup = (ViewGroup) view;
        // Action 1 is MotionEvent.ACTION_UP, so only a lift lets parents intercept again. The view
        // must be a ViewGroup, or the cast throws.
        if (motionEvent.getAction() == 1) {
            viewGroup.requestDisallowInterceptTouchEvent(false);
        } else {
            viewGroup.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }
}
