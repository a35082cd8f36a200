package app;

import android.app.Activity;

/** A message with an OK button; the listener hears the choice. */
public class MessageDialog extends AlertMessageDialog {
    public MessageDialog(Activity activity, String message, Listener listener) {
        super(activity, null, message, activity.getString(android.R.string.ok), listener, (byte) 0);
    }
}
