/*
 * Click listener that ignores which view was clicked and passes every click to its ClickHost
 * through ClickHost.access$3000.
 */
package app;

import android.view.View;

final class HostClickListener implements View.OnClickListener {
    private final ClickHost mode;

    public HostClickListener(ClickHost tagLayout) {
        this.mode = tagLayout;
    }

    @Override
    public final void onClick(View view) {
        ClickHost.access$3000(this.mode);
    }
}
