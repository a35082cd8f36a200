package app;

import android.view.View;

/** Clicks on the rows of a settings list: each row hands on its view and the key of its setting. */
public final class ItemClicks {
    private ItemClicks() {
    }

    public interface Listener {
        void onItemClick(View view, String key);
    }
}
