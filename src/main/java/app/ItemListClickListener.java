/*
 * Click listener that ignores the clicked view and forwards every click to
 * ItemListScreen.access$3500 with the stored screen.
 */
package app;

import android.view.View;

final class ItemListClickListener
implements View.OnClickListener {
    private final ItemListScreen feature;

    public ItemListClickListener(ItemListScreen screen) {
        this.feature = screen;
    }

    @Override
    public final void onClick(View view) {
        ItemListScreen.access$3500(this.feature);
    }
}
