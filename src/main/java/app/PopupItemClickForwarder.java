/*
 * Forwards popup menu item clicks to the owning ListenerOwner by passing only the clicked position
 * to ListenerOwner.access$3000; the view and label are ignored.
 */
package app;

import android.view.View;

final class PopupItemClickForwarder implements OptionMenu.OnItemClickListener {
    private final ListenerOwner owner;

    public PopupItemClickForwarder(ListenerOwner listenerOwner) {
        this.owner = listenerOwner;
    }

    @Override
    public final void onItemClick(View view, int position, String label) {
        ListenerOwner.access$3000(this.owner, position);
    }
}
