/*
 * Click listener that ignores the clicked view and passes its stored owner to
 * AppCompatCallback.access$3300 on every click.
 */
package o;

import android.view.View;

final class OwnerClickListener implements View.OnClickListener {
    private final AppCompatCallback owner;

    public OwnerClickListener(AppCompatCallback clickOwner) {
        this.owner = clickOwner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatCallback.access$3300(this.owner);
    }
}
