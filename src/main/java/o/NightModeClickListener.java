/*
 * Forwards each click to ListenerHost.handleClick with the host given at construction, ignoring
 * which view was clicked.
 */
package o;

import android.view.View;

final class NightModeClickListener implements View.OnClickListener {
    private final ListenerHost mode;

    public NightModeClickListener(ListenerHost mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        ListenerHost.handleClick(mode);
    }
}
