package app;

import android.view.View;

/** A screen's click handler, as its click listeners reach it. */
public interface ClickCallback {
    void onClick(View view);

    static void handleClick(ClickCallback callback, View view) {
        callback.onClick(view);
    }
}
