/*
 * Blocks ancestor views from intercepting touches during a gesture and lifts the block on
 * ACTION_UP (1). It returns false in both branches, so the event is never consumed.
 */
package o;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

final class ScrollInterceptListener implements View.OnTouchListener {
    ScrollInterceptListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ViewGroup parent = (ViewGroup) view;
        if (event.getAction() == 1) {
            parent.requestDisallowInterceptTouchEvent(false);
            return false;
        }
        parent.requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
