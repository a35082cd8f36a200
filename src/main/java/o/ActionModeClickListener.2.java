package o;

import android.view.View;

/**
 * Forwards every view click to the held callback through its access method.
 */
final class ActionModeClickListener implements View.OnClickListener {
    private final AppCompatCallback callback;

    public ActionModeClickListener(AppCompatCallback appCompatCallback) {
        this.callback = appCompatCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatCallback.access$3200(this.callback, view);
    }
}
