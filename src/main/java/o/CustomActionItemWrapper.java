package o;

import android.content.Context;

public final class CustomActionItemWrapper extends ResponseHandler<ApiRequest> {
    public CustomActionItemWrapper(final Context context, final ResultCallback callback) {
        super(context, callback);
    }

    @Override
    public final void onResult(final Object o, boolean failed) throws IllegalAccessException, NoSuchFieldException {
        Object action=((Class)ClassResolver.resolve(6,2239,'\u0000')).getField("cancel").get(o);
        ApiRequest payload=(ApiRequest)((Class)ClassResolver.resolve(19,2174,'\u0000')).getField("subscribe").get(action);

        if (payload != null) {
            action = ((Class)ClassResolver.resolve(6,2239,'\u0000')).getField("cancel").get(o);
            payload = (ApiRequest)((Class)ClassResolver.resolve(19,2174,'\u0000')).getField("subscribe").get(action);
            ChainedRequests.send(this.context, (String) ((Class)ClassResolver.resolve(17,2222,'\u02e7')).getField("cancel").get(((Class)ClassResolver.resolve(6,2239,'\0')).getField("INotificationSideChannel").get(o)), payload, this);
        }
        else {
            ((ResultCallback)this.callback).onResult(((Class)ClassResolver.resolve(19,2174,'\0')).getField("read").get(((Class)ClassResolver.resolve(6,2239,'\0')).getField("cancel").get(o)));
        }
    }
}
