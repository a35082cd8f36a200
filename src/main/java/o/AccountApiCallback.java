package o;

import android.content.Context;

public final class AccountApiCallback extends CheckedResponseHandler<ApiRequest> {
    public AccountApiCallback(Context context, ResultCallback resultCallback) {
        super(context, resultCallback);
    }

    /**
     * The callback is used without a null check, so it must be non-null. Reflection failures
     * propagate as the declared exceptions.
     */
    @Override
    public final void handleResponse(Object o) throws IllegalAccessException, NoSuchFieldException {
        ResultCallback<ApiRequest> callback = this.callback;
        Object body = ((Class) ClassLookup.find(6, 2239, '\0')).getField("cancel").get(o);
        ((ResultCallback) callback).onResult(((Class) ClassLookup.find(19, 2174, '\0')).getField("MediaBrowserCompat$MediaBrowserImplBase$5").get(body));
    }
}
