/*
 * Click listener that forwards every click to ActionMenuController.access$3300, passing the
 * controller supplied at construction.
 */
package app;

import android.view.View;

final class MenuCloseListener implements View.OnClickListener {
    private final ActionMenuController menu;

    public MenuCloseListener(ActionMenuController menu) {
        this.menu = menu;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionMenuController.access$3300(this.menu);
    }
}
