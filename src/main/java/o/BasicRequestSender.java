/*
 * Builds an ApiRequest and sends it through RequestExecutor, reaching each class, field and method
 * by reflection on classes returned by ClassLookup.find. The request is made by a static
 * "cancelAll" method, and its "notify" field gets the key. Its "cancel" field gets the result of
 * calling "INotificationSideChannel" on a static "cancelAll" object and then "getDefaultImpl" on
 * that result. When a response arrives, the handler reads the response's "cancel" field, then that
 * object's "INotificationSideChannel$Stub" field, and passes it to the callback.
 */
package o;

import android.content.Context;

public final class BasicRequestSender {
    public static void send(String key, Context context, ResultCallback<ApiRequest> resultCallback) {
        try {
            ApiRequest request;
            try {
                // A static no-argument method is invoked with a null receiver, and its result is
                // cast to ApiRequest, so any other return type fails here with ClassCastException.
                request = (ApiRequest) ((Class) ClassLookup.find(20, 2685, '\0'))
                        .getMethod("cancelAll", null).invoke(null, null);
            } catch (Throwable e) {
                // Report the cause of a failed reflective call rather than its wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class) ClassLookup.find(20, 2685, '\0')).getField("notify").set(request, key);
            // A static field is read with a null target, and the object becomes the receiver of
            // the next invoke, so a null value makes that call throw NullPointerException.
            Object manager = ((Class) ClassLookup.find(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object session;
            try {
                session = ((Class) ClassLookup.find(9, 4295, '\u7e7a'))
                        .getMethod("INotificationSideChannel", null).invoke(manager, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object sessionInfo;
            try {
                sessionInfo = ((Class) ClassLookup.find(16, 7446, '\0'))
                        .getMethod("getDefaultImpl", null).invoke(session, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class) ClassLookup.find(20, 2685, '\0')).getField("cancel").set(request, sessionInfo);
            // The request is fully filled in before it is executed; the anonymous handler runs
            // later with the response.
            RequestExecutor.execute(request, new ResponseHandler<ApiRequest>(context, resultCallback) {
                @Override
                public final void onResult(Object response, boolean failed) throws IllegalAccessException, NoSuchFieldException {
                    // A null callback means the response is read no further; the failed flag is
                    // not consulted, so the same field path is used either way.
                    if (this.callback != null) {
                        ResultCallback<ApiRequest> callback = this.callback;
                        Object body = ((Class) ClassLookup.find(6, 2239, '\0'))
                                .getField("cancel").get(response);
                        ((ResultCallback) callback)
                                .onResult(((Class) ClassLookup.find(19, 2174, '\0'))
                                .getField("INotificationSideChannel$Stub").get(body));
                    }
                }
            });
        } catch (Throwable t) {
            // Reflective failures and exceptions thrown by invoked methods leave send unwrapped,
            // even though it declares no checked exceptions.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked throwable passes without a throws
        // clause, and the RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
