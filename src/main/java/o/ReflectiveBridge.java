/*
 * Builds a request object entirely through reflection on classes resolved by ClassDecoder.decode,
 * sends it through RequestSender, and hands a field read from the response to a ResultCallback.
 * invokeWithCallback fetches a static field and calls a no-arg method on it to obtain a handler
 * object. It then creates the request from a static factory, sets its notify and cancel fields
 * from the two string arguments, and fills two more fields from values the handler returns. The
 * anonymous ResponseHandler repeats the handler lookup, passes a nested response value back to it,
 * then delivers a related value to the callback.
 */
package o;

import android.content.Context;

public final class ReflectiveBridge {

    // Creates the request object through reflection, fills in its fields and dispatches it;
    // the response handler passes the reflected result on to the callback.
    public static void invokeWithCallback(String notifyField, String cancelField, Context context,
            final ResultCallback<RequestModel> callback) {
        try {
            // A static field is read with a null target; the object it holds is the receiver for
            // the no-arg method call that follows.
            Object cancelAllField =
                    ((Class) ClassDecoder.decode(9, 4295, '繺')).getField("cancelAll").get(null);
            Object sideChannel;
            try {
                sideChannel = ((Class) ClassDecoder.decode(9, 4295, '繺')).getMethod("INotificationSideChannel", new Class[0]).invoke(cancelAllField, new Object[0]);
            } catch (Throwable e) {
                // Reflective invoke wraps an exception thrown by the target, with the original as
                // its cause; rethrowing the cause surfaces the real failure, while a throwable
                // without a cause, such as a failed method lookup, is rethrown as is. Every
                // reflective call below repeats this pattern.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            RequestModel mode;
            try {
                // The static factory is invoked with a null receiver and yields the request
                // instance whose fields are set next.
                mode = (RequestModel) ((Class) ClassDecoder.decode(22, 532, '䑋')).getMethod("cancelAll", new Class[0]).invoke(null, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            ((Class) ClassDecoder.decode(22, 532, '䑋')).getField("notify").set(mode, notifyField);
            ((Class) ClassDecoder.decode(22, 532, '䑋')).getField("cancel").set(mode, cancelField);

            Object defaultImpl;
            try {
                // Both values stored into the request come from the handler object fetched first,
                // so sideChannel must be resolved before these calls.
                defaultImpl = ((Class) ClassDecoder.decode(16, 7446, '\0')).getMethod("getDefaultImpl", new Class[0]).invoke(sideChannel, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            ((Class) ClassDecoder.decode(22, 532, '䑋')).getField("cancelAll").set(mode, defaultImpl);
            Object proxy;
            try {
                proxy = ((Class) ClassDecoder.decode(16, 7446, '\0')).getMethod("MediaBrowserCompat", new Class[0]).invoke(sideChannel, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            ((Class) ClassDecoder.decode(22, 532, '䑋')).getField("INotificationSideChannel").set(mode, proxy);
            // The handler is given the context and callback; onResult runs when RequestSender
            // delivers a result, and the failed flag is not consulted.
            RequestSender.send(mode, new ResponseHandler<RequestModel>(context, callback) {
                @Override
                public final void onResult(Object result, boolean failed) {
                    try {
                        Object cancelAllField = ((Class) ClassDecoder.decode(9, 4295, '繺')).getField("cancelAll").get((Object) null);
                        Object cancelAllObject;
                        try {
                            cancelAllObject = ((Class) ClassDecoder.decode(9, 4295, '繺')).getMethod("INotificationSideChannel", new Class[0]).invoke(cancelAllField, new Object[0]);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        // The result is walked through three fields: the innermost value is passed
                        // back to the handler's cancel method, and the middle value goes to the
                        // callback.
                        Object cancelField = ((Class) ClassDecoder.decode(6, 2239, '\0')).getField("cancel").get(result);
                        Object mediaBrowser = ((Class) ClassDecoder.decode(19, 2174, '\0')).getField("MediaBrowserCompat$MediaBrowserImplBase").get(cancelField);
                        Object browserCancelAll = ((Class) ClassDecoder.decode(13, 519, '\0')).getField("cancelAll").get(mediaBrowser);

                        try {
                            Object[] args = new Object[] { browserCancelAll };
                            ((Class) ClassDecoder.decode(16, 7446, '\0')).getMethod("cancel",
                                    ReflectedArgument.class).invoke(cancelAllObject, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        ResultCallback callbackObj = this.callback;
                        // The chain is read again from result instead of reusing mediaBrowser;
                        // both reads return the same object unless the fields change in between.
                        Object cancelField2 = ((Class) ClassDecoder.decode(6, 2239, '\0')).getField("cancel").get(result);
                        Object mediaBrowser2 = ((Class) ClassDecoder.decode(19, 2174, '\0')).getField("MediaBrowserCompat$MediaBrowserImplBase").get(cancelField2);
                        callbackObj.onResult(mediaBrowser2);
                    } catch (Throwable e) {
                        // Any failure here, checked or not, leaves onResult unchanged through
                        // rethrowUnchecked.
                        throw rethrowUnchecked(e);
                    }
                }
            });
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        // The cast to the type parameter is erased, so the original throwable is thrown with its
        // own type while the compiler sees no checked exception. The RuntimeException return type
        // is never produced; it only lets callers write throw.
        throw (T) t;
    }
}
