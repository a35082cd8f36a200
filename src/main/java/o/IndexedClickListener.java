/*
 * Forwards each view click to a handler, along with the position captured when the listener was
 * constructed.
 */
package o;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    private OnIndexClick handler;
    private int position;

    public IndexedClickListener(OnIndexClick handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // A null handler is not rejected by the constructor; it surfaces here as a
        // NullPointerException on click.
        this.handler.onIndexClick(this.position, view);
    }

    public interface OnIndexClick {
        void onIndexClick(int i, View view);
    }
}
