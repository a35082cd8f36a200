/*
 * Click listener that passes each click to ClickHost.access$3100 with the host given at
 * construction.
 */
package o;

import android.view.View;

final class FadeClickListener implements View.OnClickListener {
    public FadeClickListener(final ClickHost target) {
        this.target = target;
    }
    @Override
    public final void onClick(final View view) {
        ClickHost.access$3100(this.target);
    }
    private final ClickHost target;
}
