/*
 * Forwards every click on its view to ClickHost.access$3500 for the owner given at construction,
 * whichever view fired.
 */
package o;

import android.view.View;

final class ClickForwarder implements View.OnClickListener {
    private final ClickHost owner;

    public ClickForwarder(final ClickHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        ClickHost.access$3500(this.owner);
    }
}
