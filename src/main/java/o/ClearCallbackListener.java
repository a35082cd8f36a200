/*
 * Passes a view click on to ClickHandler.onViewClicked together with the stored handler.
 */
package o;

import android.view.View;

final class ClearCallbackListener implements View.OnClickListener {
    private final ClickHandler callback;

    public ClearCallbackListener(ClickHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        ClickHandler.onViewClicked(this.callback);
    }
}
