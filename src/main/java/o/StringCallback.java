/*
 * Forwards each result, cast to String, to MainActivity.searchStock; a non-String result throws
 * ClassCastException.
 */
package o;

import app.MainActivity;

public final class StringCallback implements ResultListener {
    private MainActivity activity;

    public StringCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        this.activity.searchStock((String) obj);
    }
}
