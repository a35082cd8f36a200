/*
 * Adapts a ClickTarget into an Android click listener that passes every click to
 * ClickTarget.handleClick with its owner.
 */
package core;

import android.view.View;

final class ForwardingClickListener implements View.OnClickListener {
    private final ClickTarget owner;

    public ForwardingClickListener(ClickTarget owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The clicked View is ignored; only the stored owner is passed on.
        ClickTarget.handleClick(this.owner);
    }
}
