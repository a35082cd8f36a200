package o;

import android.view.View;

/**
 * Forwards every click to the host it was built with, through the host's access method.
 */
final class ActionModeClickListener implements View.OnClickListener
{
    private final AppCompatCallback window;
    
    public ActionModeClickListener(final AppCompatCallback window) {
        this.window = window;
    }
    
    @Override
    public final void onClick(final View view) {
        AppCompatCallback.access$3200(this.window, view);
    }
}
