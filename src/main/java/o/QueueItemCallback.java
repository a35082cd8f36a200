/*
 * Handles a response by reading a field of the result, then a field of that value, and passing it
 * to the stored callback; the failed flag is never consulted.
 */
package o;

import android.content.Context;

public final class QueueItemCallback extends ResponseHandler<ProxyRequest>
{
    public QueueItemCallback(final Context context, final ResultCallback callback) {
        super(context, callback);
    }
    
    @Override
    public final void onResult(final Object o, boolean failed) throws IllegalAccessException, NoSuchFieldException {
        final ResultCallback<ProxyRequest> target = this.callback;
        // The outer and inner field reads must stay in this order, since the second lookup runs on
        // the object the first returns.
        final Object inner = ((Class)ClassLookup.lookup(6, 2239, '\0')).getField("cancel").get(o);
        ((ResultCallback)target).onResult(((Class)ClassLookup.lookup(19, 2174, '\0')).getField("onReceiveResult").get(inner));
    }
}
