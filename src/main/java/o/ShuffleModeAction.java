/*
 * Handles a response by extracting a ShuffleMode through two reflective field reads and passing it
 * to the callback inherited from CheckedResponseHandler.
 */
package o;

import android.content.Context;

public final class ShuffleModeAction extends CheckedResponseHandler<ShuffleMode> {
    public ShuffleModeAction(Context context, ResultCallback<ShuffleMode> notifier) {
        super(context, notifier);
    }

    @Override
    public final void handleResponse(Object obj) throws IllegalAccessException, NoSuchFieldException {
        ResultCallback<ShuffleMode> notifier = this.callback;
        Class cls = (Class) ReflectionLookup.lookup(6, 2239, (char) 0);
        // The response's "cancel" field is read first and then that value's "disconnect" field; a
        // missing field throws NoSuchFieldException.
        Object obj2 = cls.getField("cancel").get(obj);
        Class cls2 = (Class) ReflectionLookup.lookup(19, 2174, (char) 0);
        notifier.onResult((ShuffleMode) cls2.getField("disconnect").get(obj2));
    }
}
