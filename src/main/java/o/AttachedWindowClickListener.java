/*
 * Turns any click into a call to WindowAttachment.access$3400 on the attachment captured at
 * construction; the clicked view itself is not passed on.
 */
package o;

import android.view.View;

final class AttachedWindowClickListener implements View.OnClickListener {
    private final WindowAttachment attachedWindow;

    public AttachedWindowClickListener(WindowAttachment attachedWindow) {
        this.attachedWindow = attachedWindow;
    }

    @Override
    public final void onClick(View view) {
        WindowAttachment.access$3400(this.attachedWindow);
    }
}
