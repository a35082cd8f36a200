/*
 * Handles a response for a callback. On failure it passes null. When the response body holds a
 * non-null error-side field, it passes the header's message and that value to ResponseErrorHandler
 * together with extraData and itself. Otherwise it calls a store object with a value taken from
 * the payload and then hands the payload to the callback. Every field and method is reached
 * through ClassResolver classes by reflection, and failures leave as unchecked throws.
 */
package o;

import android.content.Context;

public final class FirstActionCallback
        extends ResponseHandler<ResponseData> {
    /**
     * Used only as an argument to ResponseErrorHandler.handle on the error path.
     */
    private Object extraData;

    public FirstActionCallback(Context context, Callback<ResponseData> callBack, Object extraData) {
        super(context, callBack);
        this.extraData = extraData;
    }

    @Override
    public final void onResult(Object response, boolean failed) {
        try {
            // No response fields are read when failed is true, so the callback must treat null as
            // failure.
            if (failed) {
                callback.onResult(null);
                return;
            }
            Object body = ((Class) ClassResolver.resolve(6, 2239, '\0')).getField("cancel").get(response);
            // A non-null value here selects the error path; the store call and the success
            // callback run only when it is null.
            if (((Class) ClassResolver.resolve(19, 2174, '\0')).getField("handleMessage").get(body) != null) {
                Context context = this.context;
                Object header = ((Class) ClassResolver.resolve(6, 2239, '\0'))
                        .getField("INotificationSideChannel").get(response);
                String message = (String) ((Class) ClassResolver.resolve(17, 2222, '\u02e7'))
                        .getField("cancel").get(header);
                Object errorBody = ((Class) ClassResolver.resolve(6, 2239, '\0')).getField("cancel").get(response);
                ResponseErrorHandler.handle(context, message,
                        (ResponseData) ((Class) ClassResolver.resolve(19, 2174, '\0'))
                        .getField("handleMessage").get(errorBody), extraData, this);
                // Returning here keeps this method from also invoking the callback on the error
                // path.
                return;
            }
            Object storeHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object store;
            try {
                // Same unwrapping as below: the cause of a failed reflective call is rethrown in
                // place of its wrapper.
                store = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("INotificationSideChannel", null).invoke(storeHolder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object resultBody = ((Class) ClassResolver.resolve(6, 2239, '\0')).getField("cancel").get(response);
            Object payload = ((Class) ClassResolver.resolve(19, 2174, '\0'))
                    .getField("MediaBrowserCompat$MediaBrowserImpl").get(resultBody);
            Object value = ((Class) ClassResolver.resolve(22, 2585, '\u33f6'))
                    .getField("INotificationSideChannel$Default").get(payload);
            try {
                // The store call runs before the callback, so code inside the callback sees the
                // store after this call.
                Object[] args = {value};
                ((Class) ClassResolver.resolve(16, 7446, '\0'))
                        .getMethod("cancel", SessionInfo.class).invoke(store, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ResultCallback<ResponseData> resultCallback = callback;
            Object lastBody = ((Class) ClassResolver.resolve(6, 2239, '\0')).getField("cancel").get(response);
            ((ResultCallback) resultCallback)
                    .onResult(((Class) ClassResolver.resolve(19, 2174, '\0'))
                    .getField("MediaBrowserCompat$MediaBrowserImpl").get(lastBody));
        } catch (Throwable undeclared) {
            // Checked exceptions from the reflective calls propagate unchanged and undeclared.
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
