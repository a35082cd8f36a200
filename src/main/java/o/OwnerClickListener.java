package o;

import android.view.View;

/**
 * Forwards every click to the owner, whichever view was clicked.
 */
final class OwnerClickListener implements View.OnClickListener {
    private final ClickOwner owner;

    public OwnerClickListener(ClickOwner clickOwner) {
        this.owner = clickOwner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickOwner.access$3300(this.owner);
    }
}
