/*
 * Click listener that passes every click to a static ClickHost call along with its stored host.
 */
package app;

import android.view.View;

final class OnClickHandler implements View.OnClickListener {
    private final ClickHost host;

    public OnClickHandler(ClickHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        ClickHost.access$3700(this.host);
    }
}
