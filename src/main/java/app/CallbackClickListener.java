/*
 * Forwards every click to ClickCallback.handleClick, together with the callback given at
 * construction and the clicked view.
 */
package app;

import android.view.View;

final class CallbackClickListener implements View.OnClickListener {
    private final ClickCallback callback;

    public CallbackClickListener(ClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        ClickCallback.handleClick(this.callback, view);
    }
}
