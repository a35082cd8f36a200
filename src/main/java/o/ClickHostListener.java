/*
 * Forwards every click on the view to ClickHost through its static access$3000 method, passing the
 * stored host.
 */
package o;

import android.view.View;

final class ClickHostListener implements View.OnClickListener {
    private final ClickHost host;

    public ClickHostListener(ClickHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        ClickHost.access$3000(this.host);
    }
}
