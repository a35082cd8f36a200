package o;

import android.content.Context;

public final class ShuffleModeWrapper extends ApiResponseHandler<ResponseItem> {
    public ShuffleModeWrapper(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    public final void handleResponse(Object response) throws IllegalAccessException, NoSuchFieldException {
        Object body = ((Class<?>) ClassResolver.resolve(6, 2239, '\u0000')).getField("cancel").get(response);
        if (((Class<?>) ClassResolver.resolve(19, 2174, '\u0000')).getField("subscribe").get(body)
                != null) {
            Object currentBody = ((Class<?>) ClassResolver.resolve(6, 2239, '\u0000')).getField("cancel")
                    .get(response);
            ResponseItem itemInvoker = (ResponseItem) ((Class<?>) ClassResolver.resolve(19, 2174, '\u0000'))
                    .getField("subscribe").get(currentBody);
            Context context = this.context;
            Object header = ((Class<?>) ClassResolver.resolve(6, 2239, '\u0000'))
                    .getField("INotificationSideChannel").get(response);
            ChainedRequests.send(context, (String)
                    ((Class<?>) ClassResolver.resolve(17, 2222, '\u02e7')).getField("cancel").get(header),
                    itemInvoker, this);
        } else {
            ResultListener<ResponseItem> resultListener = this.listener;
            Object currentBody = ((Class<?>) ClassResolver.resolve(6, 2239, '\u0000')).getField("cancel")
                    .get(response);
            ((ResultListener) resultListener).onResult(((Class<?>) ClassResolver.resolve(19, 2174, '\u0000'))
                    .getField("write").get(currentBody));
        }
    }
}
