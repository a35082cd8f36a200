package app;

import android.view.MotionEvent;
import android.view.View;

/** The balance table's touch listener; its body is not in this tree, so touches go on to the table. */
final class BalanceTableTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
