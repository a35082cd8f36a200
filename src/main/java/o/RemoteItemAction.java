/*
 * Handles a subscribe result by reading public fields reflectively. When the nested result carries
 * a MessageHolder, a follow-up request goes out through ChainedRequests with this handler passed
 * along. Otherwise the nested connected value goes to the callback.
 */
package o;

import android.content.Context;

public final class RemoteItemAction extends SubscribeHandler<MessageHolder> {
    public RemoteItemAction(Context context, SubscribeCallback callback) {
        super(context, callback);
    }

    @Override
    public final void onSubscribeResult(Object obj) throws IllegalAccessException, NoSuchFieldException {
        Object result = ((Class) StringDecoder.decode(6, 2239, '\0')).getField("cancel").get(obj);
        // A non-null subscribe field selects the chaining path. The same fields are read again
        // below for the cast.
        if (((Class) StringDecoder.decode(19, 2174, '\0')).getField("subscribe").get(result) != null) {
            Object subscribeResult = ((Class) StringDecoder.decode(6, 2239, '\0')).getField("cancel").get(obj);
            MessageHolder messageHolder = (MessageHolder) ((Class) StringDecoder.decode(19, 2174, '\0'))
                    .getField("subscribe").get(subscribeResult);
            Context context = this.context;
            Object request = ((Class) StringDecoder.decode(6, 2239, '\0'))
                    .getField("INotificationSideChannel").get(obj);
            // The String comes from a field of the request object, and this handler itself is
            // passed as the last argument to send.
            ChainedRequests.send(context, (String) ((Class) StringDecoder.decode(17, 2222, '\u02e7'))
                    .getField("cancel").get(request), messageHolder, this);
            // Returning here keeps the callback from also receiving a result for this call.
            return;
        }
        // When there is no MessageHolder, the isConnected value is forwarded with false as the
        // second argument.
        SubscribeCallback<MessageHolder> callback = this.callback;
        Object connectedResult = ((Class) StringDecoder.decode(6, 2239, '\0')).getField("cancel").get(obj);
        ((SubscribeCallback) callback).onResult(((Class) StringDecoder.decode(19, 2174, '\0'))
                .getField("isConnected").get(connectedResult), false);
    }
}
