/*
 * Handles the reply to the cancel request. A status of 1 removes the item's entry from the adapter
 * and reports success; any other status shows the reply's message if it has one.
 */
package o;

import app.UnsubscribeListAdapter;
import android.text.TextUtils;
import android.widget.Toast;

final class ResultHandler implements ResultListener {
    private PasswordKeyCallback callback;

    ResultHandler(PasswordKeyCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object resultObj) {
        try {
            // The int status is read from a public field of a reflectively loaded class; only 1
            // counts as success.
            if (((Class) ReflectionHelper.loadClass(11, 1142, (char) 0)).getField("INotificationSideChannel").getInt(resultObj) == 1) {
                UnsubscribeListAdapter.markUnsubscribed(this.callback.listener.adapter);
                // What is removed is a value read from a field of the item, not the item object
                // itself.
                this.callback.listener.adapter.items.remove(((Class) ReflectionHelper.loadClass(8, 4314, (char) 0)).getField("cancel").get(this.callback.listener.item));
                // The list is refreshed after removal and before the adapter's callback gets TRUE.
                this.callback.listener.adapter.notifyDataSetChanged();
                this.callback.listener.adapter.callback.onResult(Boolean.TRUE);
            } else if (!TextUtils.isEmpty(((CharSequence) ((Class) ReflectionHelper.loadClass(11, 1142, (char) 0)).getField("cancel").get(resultObj)))) {
                // The 1 is Toast.LENGTH_LONG; a null or empty message shows nothing.
                Toast.makeText(this.callback.listener.adapter.context, ((CharSequence) ((Class) ReflectionHelper.loadClass(11, 1142, (char) 0)).getField("cancel").get(resultObj)), 1).show();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
