package o;

import android.view.View;

/** A click on a screen's view, handed to the screen it was made for. */
abstract class ScreenClickListener<H> implements View.OnClickListener {
    final H host;

    ScreenClickListener(H host) {
        this.host = host;
    }
}
