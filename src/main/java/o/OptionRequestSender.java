/*
 * Builds an ApiRequest with a key, an option string and RequestParams, and sends it through
 * RequestExecutor, reaching each member by reflection. It gets a session by calling
 * "INotificationSideChannel" on a static "cancelAll" object. It makes the request through
 * RequestClassLookup and copies the session's "getDefaultImpl" result and the key into it. It then
 * looks the key up with the session's "cancel" method and stops if nothing is found. Otherwise a
 * field of that entry, the option and the params are stored before the request runs. The handler
 * either forwards a follow-up request to ChainedRequests or delivers a field of the response body
 * to the callback.
 */
package o;

import android.content.Context;

public final class OptionRequestSender {
    public static void send(String key, String option, RequestParams params, Context context,
            ResultCallback<ApiRequest> resultCallback) {
        try {
            // A static field is read with a null target; the object becomes the receiver of the
            // next invoke, so a null value makes that call throw NullPointerException.
            Object manager = ((Class) ClassLookup.find(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object session;
            try {
                session = ((Class) ClassLookup.find(9, 4295, '\u7e7a'))
                        .getMethod("INotificationSideChannel", null).invoke(manager, null);
            } catch (Throwable e) {
                // Report the cause of a failed reflective call rather than its wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ApiRequest request;
            try {
                // The request class comes from RequestClassLookup, not ClassLookup, so each
                // request field name below is looked up on that class.
                request = (ApiRequest) ((Class) RequestClassLookup.find(15, '\u1386', 111))
                        .getMethod("cancelAll", null).invoke(null, null);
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
            ((Class) RequestClassLookup.find(15, '\u1386', 111)).getField("cancelAll").set(request, sessionInfo);
            ((Class) RequestClassLookup.find(15, '\u1386', 111)).getField("INotificationSideChannel")
                    .set(request, key);
            Object entry;
            try {
                // The lookup is keyed by the same string just stored on the request.
                Object[] args = {key};
                entry = ((Class) ClassLookup.find(16, 7446, '\0'))
                        .getMethod("cancel", String.class).invoke(session, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A null entry ends send before the request is executed, so the callback is never
            // called for a key with no entry.
            if (entry == null) {
                return;
            }
            Object foundEntry;
            try {
                Object[] args = {key};
                // The lookup runs again with the same key, and the next field read uses this
                // second result.
                foundEntry = ((Class) ClassLookup.find(16, 7446, '\0'))
                        .getMethod("cancel", String.class).invoke(session, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object entryValue = ((Class) ClassLookup.find(13, 2261, '\u97e1'))
                    .getField("setDefaultImpl").get(foundEntry);
            ((Class) RequestClassLookup.find(15, '\u1386', 111)).getField("INotificationSideChannel$Default")
                    .set(request, entryValue);
            ((Class) RequestClassLookup.find(15, '\u1386', 111)).getField("notify").set(request, option);
            ((Class) RequestClassLookup.find(15, '\u1386', 111)).getField("cancel").set(request, params);
            // All request fields are set before execution; the handler runs later with the
            // response.
            RequestExecutor.execute(request, new CheckedResponseHandler<ApiRequest>(context, resultCallback) {
                @Override
                public final void handleResponse(Object o) throws IllegalAccessException, NoSuchFieldException {
                    Object body = ((Class) ClassLookup.find(6, 2239, '\0')).getField("cancel").get(o);
                    // A follow-up request in the response is sent on before the result is delivered.
                    if (((Class) ClassLookup.find(19, 2174, '\0')).getField("subscribe").get(body) != null) {
                        Object nextBody = ((Class) ClassLookup.find(6, 2239, '\0')).getField("cancel").get(o);
                        ApiRequest nextRequest = (ApiRequest) ((Class) ClassLookup.find(19, 2174, '\0'))
                                .getField("subscribe").get(nextBody);
                        Context handlerContext = this.context;
                        Object header = ((Class) ClassLookup.find(6, 2239, '\0'))
                                .getField("INotificationSideChannel").get(o);
                        // The header's "cancel" string and the follow-up request go to
                        // ChainedRequests, and passing this hands on the same context and
                        // callback.
                        ChainedRequests.send(handlerContext,
                                (String) ((Class) ClassLookup.find(17, 2222, '\u02e7'))
                                .getField("cancel").get(header), nextRequest, this);
                        // Returning here skips the callback for this response; only a response
                        // with no follow-up request delivers a result.
                        return;
                    }
                    // Reached only when the body's "subscribe" field is null; the value delivered
                    // is the body's "fromMediaItemList" field.
                    ResultCallback<ApiRequest> callback = this.callback;
                    Object result = ((Class) ClassLookup.find(6, 2239, '\0')).getField("cancel").get(o);
                    ((ResultCallback) callback).onResult(((Class) ClassLookup.find(19, 2174, '\0'))
                            .getField("fromMediaItemList").get(result));
                }
            });
        } catch (Throwable t) {
            // Reflective failures and exceptions from invoked methods leave send unwrapped, even
            // though it declares no checked exceptions.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable pass without any throws clause.
        throw (T) thrown;
    }
}
