package o;

import android.view.View;

/**
 * Forwards every click to the host it was built with. The view is ignored.
 */
final class ActionModeClickListener implements View.OnClickListener
{
    private final ActionModeHost window;
    
    public ActionModeClickListener(final ActionModeHost window) {
        this.window = window;
    }
    
    @Override
    public final void onClick(final View view) {
        ActionModeHost.access$3200(this.window);
    }
}
