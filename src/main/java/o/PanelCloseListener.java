/*
 * Click listener that forwards any click to Panel.access$3000 with the panel it was built with.
 */
package o;

import android.view.View;

final class PanelCloseListener implements View.OnClickListener {
    private final Panel panel;
    public PanelCloseListener(Panel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        Panel.access$3000(this.panel);
    }
}
