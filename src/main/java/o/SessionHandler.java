package o;

import android.app.Activity;

/** Handles the end of the trading session on a screen (the provider hands it out through its hidden lookup). */
public interface SessionHandler {
    void handle(Activity activity);
}
