/*
 * Passes each click to AppCompatCallback.access$3400 with the stored callback; the clicked view
 * itself is not passed on.
 */
package o;

import android.view.View;

final class CallbackClickListener implements View.OnClickListener
{
    private final AppCompatCallback callback;
    
    public CallbackClickListener(final AppCompatCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onClick(final View view) {
        AppCompatCallback.access$3400(this.callback);
    }
}
