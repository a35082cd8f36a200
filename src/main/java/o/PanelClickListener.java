/*
 * Forwards every click to Panel.handleClick for the panel captured at construction, ignoring which
 * view was clicked.
 */
package o;

import android.view.View;

final class PanelClickListener implements View.OnClickListener {
    private final Panel panel;

    public PanelClickListener(Panel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        Panel.handleClick(this.panel);
    }
}
