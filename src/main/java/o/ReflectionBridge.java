/*
 * Builds an ApiRequest through reflection and sends it with RequestExecutor, reporting through the
 * given callback. Classes are looked up by ClassResolver and TypeResolver, and objects are reached
 * through named fields and methods. The json, packageId and extras are written into request
 * fields. A request is sent only when the manager's cancel(json) call returns a value; otherwise
 * send returns without sending and callback is not invoked. Each failure is rethrown unchecked
 * through sneakyThrow.
 */
package o;

import android.content.Context;

public final class ReflectionBridge {
    public static void send(String json, String packageId, RequestExtras pair,
                            final Context context, final ResultCallback<ApiRequest> callback) {
        try {
            Class<?> clazz = (Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a');
            Object ControlFocusFinder = clazz.getField("cancelAll").get(null);
            Object manager;
            try {
                // A failed invoke is replaced by its cause, which for a reflective call is the
                // exception the called method threw; a throwable without a cause is rethrown as
                // is.
                manager = clazz.getMethod("INotificationSideChannel").invoke(ControlFocusFinder);
            } catch (Throwable e) {
                // 抛出被调用方法的原始异常
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Class<?> mediaParamsClass = (Class<?>) TypeResolver.resolve(21, '\000', 90);
            ApiRequest request;
            try {
                // The request is created by a static method, so invoke gets a null target.
                request = (ApiRequest) mediaParamsClass.getMethod("cancelAll").invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object app;
            try {
                app = ((Class<?>) ClassResolver.resolve(16, 7446, '\000')).getMethod("getDefaultImpl").invoke(manager);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class<?>) TypeResolver.resolve(21, '\000', 90)).getField("notify").set(request, app);
            ((Class<?>) TypeResolver.resolve(21, '\000', 90)).getField("cancelAll").set(request, json);
            Object app2;
            try {
                app2 = ((Class<?>) ClassResolver.resolve(16, 7446, '\000')).getMethod("cancel", String.class).invoke(manager, json);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Only a non-null result leads to sending; cancel is then called again with json, and
            // the field read from that second result goes into the request.
            if (app2 != null) {
                Object appManagerImpl;
                try {
                    appManagerImpl = ((Class<?>) ClassResolver.resolve(16, 7446, '\000')).getMethod("cancel", String.class).invoke(manager, json);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object me = ((Class<?>) ClassResolver.resolve(13, 2261, '\u97e1')).getField("setDefaultImpl").get(appManagerImpl);
                ((Class<?>) TypeResolver.resolve(21, '\000', 90)).getField("cancel").set(request, me);
                ((Class<?>) TypeResolver.resolve(21, '\000', 90)).getField("INotificationSideChannel").set(request, packageId);
                ((Class<?>) TypeResolver.resolve(21, '\000', 90)).getField("INotificationSideChannel$Default").set(request, pair);
                // The anonymous handler gets context and callback through RequestCallback's
                // constructor and reads them back as this.context and this.callback.
                RequestExecutor.execute(request, new RequestCallback<ApiRequest>(context, callback) {
                    
                    @Override
                    public void onResponse(Object me) throws NoSuchFieldException, IllegalAccessException {
                        Object clientImpl = ((Class<?>) ClassResolver.resolve(6, 2239, '\000')).getField("cancel").get(me);
                        // A non-null nested field in the response selects a follow-up request
                        // instead of a final result.
                        boolean loading = ((Class<?>) ClassResolver.resolve(19, 2174, '\000')).getField("subscribe").get(clientImpl) != null;
                        if (loading) {
                            Object error = ((Class<?>) ClassResolver.resolve(6, 2239, '\000')).getField("cancel").get(me);
                            ApiRequest result = (ApiRequest) ((Class<?>) ClassResolver.resolve(19, 2174, '\000')).getField("subscribe").get(error);
                            Object replyImpl = ((Class<?>) ClassResolver.resolve(6, 2239, '\000')).getField("INotificationSideChannel").get(me);
                            String packageId = (String) ((Class<?>) ClassResolver.resolve(17, 2222, '\u02e7')).getField("cancel").get(replyImpl);
                            // Passing this hands the same handler to the follow-up request, along
                            // with the packageId read from the response.
                            ChainedRequests.send(this.context, packageId, result, this);
                        } else {
                            Object error = ((Class<?>) ClassResolver.resolve(6, 2239, '\000')).getField("cancel").get(me);
                            ResultCallback<ApiRequest> callback = this.callback;
                            // Otherwise a field of the response is handed to the caller's callback
                            // as the result.
                            Object videoHomeInfo = ((Class<?>) ClassResolver.resolve(19, 2174, '\000')).getField("MediaBrowserCompat$MediaBrowserImplBase$MediaServiceConnection").get(error);
                            ((ResultCallback) callback).onResult(videoHomeInfo);
                        }
                    }
                });
            }
        } catch (Throwable throwable) {
            // Every failure, checked or not, leaves send as thrown, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Casting to the type variable T, inferred as RuntimeException at the call site, is unchecked
     * and erased, so any Throwable is thrown as is; the RuntimeException return type lets callers
     * write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
