/*
 * Unwraps a nested value from a result object by reading public fields reflectively, then hands it
 * to the stored consumer. The context is kept by the superclass.
 */
package o;

import android.content.Context;

public final class ContextConsumerAction extends ContextValueAction<MessageHolder> {
    public ContextConsumerAction(Context context, Consumer consumer) {
        super(context, consumer);
    }

    @Override
    public final void accept(Object obj) throws IllegalAccessException, NoSuchFieldException {
        Consumer<MessageHolder> consumer = this.consumer;
        // getField finds only public fields. A missing field throws NoSuchFieldException, which
        // accept declares.
        Object result = ((Class) StringDecoder.decode(6, 2239, '\0')).getField("cancel").get(obj);
        ((Consumer) consumer).accept(((Class) StringDecoder.decode(19, 2174, '\0'))
                .getField("MediaBrowserCompat$CustomActionResultReceiver").get(result));
    }
}
