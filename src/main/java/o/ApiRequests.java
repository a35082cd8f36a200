/*
 * Builds one request entirely through reflection and sends it. First it reads a static singleton,
 * gets a registry object from it and looks up an entry by key, returning quietly if there is none.
 * It then creates the request from a static factory and fills its fields with key, value, param,
 * name and tag, plus defaults read from the registry and a value from a second lookup of the
 * entry. A boolean flag on the registry's settings object can blank the stored value. The request
 * goes to RequestExecutor with a handler that either chains a follow-up request or hands a value
 * to the callback.
 */
package o;

import android.content.Context;

public final class ApiRequests {

    public static void send(String key, String value, String name, RequestParams param, String tag, Context context, ResultCallback<ApiRequest> callback) {
        try {
            // Reads the static field "cancelAll" (get with a null target) of the class
            // ClassResolver returns; that object is the target of the next call.
            Object singleton = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object registry;
            try {
                // Calls a no-argument method on the singleton to get the registry object that
                // every later lookup runs against.
                registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", new Class[0]).invoke(singleton, new Object[0]);
            } catch (Throwable e) {
                // Reflection wraps the real failure; rethrow the cause when there is one.
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            Object entry;
            try {
                entry = ((Class) ClassResolver.resolve(16, 7446, '\0')).getMethod("cancel", String.class).invoke(registry, key);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            // A null entry ends the method early: no request is sent and the callback is never
            // called.
            if (entry == null) {
                return;
            }
            ApiRequest request;
            try {
                // The request comes from a static factory method invoked with a null target rather
                // than from a constructor, and every field set below goes onto this one object.
                request = (ApiRequest) ((Class) ClassResolver.resolve(27, 4248, '\u8d3d')).getMethod("setDefaultImpl", new Class[0]).invoke(null, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            ((Class) ClassResolver.resolve(27, 4248, '\u8d3d')).getField("notify").set(request, key);
            ((Class) ClassResolver.resolve(27, 4248, '\u8d3d')).getField("INotificationSideChannel$Default").set(request, value);
            Object settings;
            try {
                // Reads a settings object from the registry. When it is non-null, the same method
                // is called again, and a boolean field on that second result decides whether the
                // stored value is replaced.
                settings = ((Class) ClassResolver.resolve(16, 7446, '\0')).getMethod("disconnect", new Class[0]).invoke(registry, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            if (settings != null) {
                Object currentSettings;
                try {
                    currentSettings = ((Class) ClassResolver.resolve(16, 7446, '\0')).getMethod("disconnect", new Class[0]).invoke(registry, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        throw e;
                    }
                    throw cause;
                }
                // When the flag is true, the caller's value is not sent, because the field is
                // overwritten with an empty string.
                if (((Class) ClassResolver.resolve(65, 430, '\uef33')).getField("getDefaultImpl").getBoolean(currentSettings)) {
                    ((Class) ClassResolver.resolve(27, 4248, '\u8d3d')).getField("INotificationSideChannel$Default").set(request, "");
                }
            }
            ((Class) ClassResolver.resolve(27, 4248, '\u8d3d')).getField("cancelAll").set(request, param);
            ((Class) ClassResolver.resolve(27, 4248, '\u8d3d')).getField("cancel").set(request, name);
            ((Class) ClassResolver.resolve(27, 4248, '\u8d3d')).getField("INotificationSideChannel").set(request, tag);
            Object defaults;
            try {
                // The registry's current defaults are read at this point and copied onto the
                // request.
                defaults = ((Class) ClassResolver.resolve(16, 7446, '\0')).getMethod("getDefaultImpl", new Class[0]).invoke(registry, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            ((Class) ClassResolver.resolve(27, 4248, '\u8d3d')).getField("onTransact").set(request, defaults);
            Object latestEntry;
            try {
                // The entry is looked up again by the same key rather than reused, so its field is
                // read from what the registry holds now.
                latestEntry = ((Class) ClassResolver.resolve(16, 7446, '\0')).getMethod("cancel", String.class).invoke(registry, key);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            Object entryValue = ((Class) ClassResolver.resolve(13, 2261, '\u97e1')).getField("setDefaultImpl").get(latestEntry);
            ((Class) ClassResolver.resolve(27, 4248, '\u8d3d')).getField("setDefaultImpl").set(request, entryValue);
            // The same callback object is handed on to ChainedRequests.send for each follow-up.
            // The caller's callback gets a result only from a response that carries no follow-up
            // request.
            RequestExecutor.execute(request, new CheckedResponseHandler<ApiRequest>(context, callback) {

                // Reads the response body from the field "cancel". A non-null "subscribe" field on
                // the body means another request has to go first, sent with the "cancel" string
                // from the response's details object. Otherwise the body's "fromMediaItem" value
                // is the result.
                @Override
                public final void handleResponse(Object response) throws IllegalAccessException, NoSuchFieldException {
                    Object body = ((Class) ClassResolver.resolve(6, 2239, '\0')).getField("cancel").get(response);
                    if (((Class) ClassResolver.resolve(19, 2174, '\0')).getField("subscribe").get(body) != null) {
                        Object followUpBody = ((Class) ClassResolver.resolve(6, 2239, '\0')).getField("cancel").get(response);
                        ApiRequest nextRequest = (ApiRequest) ((Class) ClassResolver.resolve(19, 2174, '\0')).getField("subscribe").get(followUpBody);
                        Context context = this.context;
                        Object details = ((Class) ClassResolver.resolve(6, 2239, '\0')).getField("INotificationSideChannel").get(response);
                        ChainedRequests.send(context, (String) ((Class) ClassResolver.resolve(17, 2222, '\u02e7')).getField("cancel").get(details), nextRequest, this);
                        return;
                    }
                    ResultCallback<ApiRequest> resultCallback = this.callback;
                    Object resultBody = ((Class) ClassResolver.resolve(6, 2239, '\0')).getField("cancel").get(response);
                    ((ResultCallback) resultCallback).onResult(((Class) ClassResolver.resolve(19, 2174, '\0')).getField("fromMediaItem").get(resultBody));
                }
            });
        } catch (Throwable e) {
            // Any failure escapes unchecked to the caller, including a cause unwrapped above or a
            // failed reflective lookup.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave a method that does not declare it. The
        // return type exists only so callers can write throw rethrow(e); the method never actually
        // returns.
        throw (T) thrown;
    }
}
