/*
 * Passes each click, together with the clicked view, to AppCompatCallback.access$3600 for the
 * callback captured at construction.
 */
package o;

import android.view.View;

final class WindowFeatureClickListener implements View.OnClickListener {
    private final AppCompatCallback callback;

    public WindowFeatureClickListener(AppCompatCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        AppCompatCallback.access$3600(callback, view);
    }
}
