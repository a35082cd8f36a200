/*
 * Forwards every click on its view to Sanitizer.handleClick, passing the Sanitizer given at
 * construction.
 */
package o;

import android.view.View;

final class SanitizerClickListener implements View.OnClickListener {
    private final Sanitizer sanitizer;

    public SanitizerClickListener(Sanitizer sanitizer) {
        this.sanitizer = sanitizer;
    }

    @Override
    public final void onClick(View v) {
        Sanitizer.handleClick(sanitizer);
    }
}
