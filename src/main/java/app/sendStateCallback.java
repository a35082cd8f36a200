/*
 * Handles a reply by passing a token from it to a service object and then forwarding part of the
 * reply to the listener. The service is obtained the same way ParamsSubmitter obtains it. The
 * token is taken from a chain of three nested fields of the response. It is passed to the
 * service's cancel method that takes a TokenInfo, and only after that is the listener called.
 */
package app;
import o.RequestParams;

import o.ResponseHandler;

import o.ResultCallback;
import o.ResultListener;

import android.content.Context;

public final class sendStateCallback extends ResponseHandler<RequestParams>
{
    /**
     * ResponseHandler keeps the listener and exposes it as the callback field used in onResult.
     */
    public sendStateCallback(final Context context, final ResultListener resultListener) {
        super(context, resultListener);
    }
    
    @Override
    public final void onResult(final Object response, boolean failed) {
        try {
            // Classes and members are resolved reflectively at runtime
            final Object instance = ((Class)ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object service;
            try {
                service = ((Class)ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", new Class[0]).invoke(instance, new Object[0]);
            }
            catch (Throwable targetException) {
                final Throwable cause = targetException.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw targetException;
            }
            // This walks response to result, then to resultData, then to token, and each step
            // reads one field.
            final Object result = ((Class)ClassResolver.resolve(6, 2239, '\0')).getField("cancel").get(response);
            final Object resultData = ((Class)ClassResolver.resolve(19, 2174, '\0')).getField("MediaBrowserCompat$MediaBrowserImplApi26").get(result);
            final Object token = ((Class)ClassResolver.resolve(35, 103, '\0')).getField("cancelAll").get(resultData);
            // The token reaches the service before the listener runs, so a failure here means the
            // listener is never called.
            try {
                ((Class)ClassResolver.resolve(16, 7446, '\0')).getMethod("cancel", TokenInfo.class).invoke(service, token);
            }
            catch (Throwable targetException2) {
                final Throwable cause2 = targetException2.getCause();
                if (cause2 != null) {
                    throw cause2;
                }
                throw targetException2;
            }
            final ResultCallback<RequestParams> listener = this.callback;
            // This reads the same two-field path again, so the listener gets the object already
            // held in resultData.
            final Object callbackResult = ((Class)ClassResolver.resolve(6, 2239, '\0')).getField("cancel").get(response);
            ((ResultCallback)listener).onResult(((Class)ClassResolver.resolve(19, 2174, '\0')).getField("MediaBrowserCompat$MediaBrowserImplApi26").get(callbackResult));
        }
        catch (Throwable thrown) {
            // Reflection and service errors escape onResult unchecked.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
