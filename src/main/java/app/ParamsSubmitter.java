/*
 * Builds a request-parameter object from the caller's arguments and from a service object, sends
 * it, and hands the reply to a listener. submit first reads a static instance and asks it for the
 * service. It then gets a fresh parameter object from a static factory and fills its fields, some
 * from the service and some from the arguments. Finally it passes the object to RequestSender.send
 * with a handler that pulls a nested value out of the response for the listener. Every failure is
 * rethrown unchecked through sneakyThrow.
 */
package app;

import o.ResponseHandler;

import o.RequestParams;
import o.RequestSender;
import o.ResultCallback;
import o.ResultListener;

import android.content.Context;

public final class ParamsSubmitter
{
    /**
     * Nothing is returned; the outcome reaches resultListener only through the handler given to
     * RequestSender.send. The id is used twice: it is stored in the parameter object and it is
     * used to look up an entry on the service.
     */
    public static void submit(final String id, final byte[] bytes, final String reference, final TokenInfo token, final String mode, final String tag, final Context context, final ResultListener<RequestParams> resultListener) {
        try {
            // Classes and members are resolved reflectively at runtime
            final Object instance = ((Class)ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object service;
            try {
                // The no-argument method is called on the static instance. Its result is the
                // service that is queried twice below, for the default value and for the id
                // lookup.
                service = ((Class)ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", new Class[0]).invoke(instance, new Object[0]);
            }
            catch (Throwable targetException) {
                // If the throwable carries a cause, as an InvocationTargetException does, the
                // invoked method's own exception is rethrown. Reflection errors that carry no
                // cause are rethrown as they are.
                final Throwable cause = targetException.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw targetException;
            }
            RequestParams params;
            try {
                // A static no-argument factory is called with a null receiver. Every field set
                // below is written into this one new object.
                params = (RequestParams)((Class)ClassResolver.resolve(0, 29, '\0')).getMethod("cancelAll", new Class[0]).invoke(null, new Object[0]);
            }
            catch (Throwable targetException2) {
                final Throwable cause2 = targetException2.getCause();
                if (cause2 != null) {
                    throw cause2;
                }
                throw targetException2;
            }
            Object defaultValue;
            try {
                defaultValue = ((Class)ClassResolver.resolve(16, 7446, '\0')).getMethod("getDefaultImpl", new Class[0]).invoke(service, new Object[0]);
            }
            catch (Throwable targetException3) {
                final Throwable cause3 = targetException3.getCause();
                if (cause3 != null) {
                    throw cause3;
                }
                throw targetException3;
            }
            ((Class)ClassResolver.resolve(0, 29, '\0')).getField("notify").set(params, defaultValue);
            ((Class)ClassResolver.resolve(0, 29, '\0')).getField("cancel").set(params, id);
            Object entry;
            try {
                // This looks up an entry on the service by id, and the result may be null.
                entry = ((Class)ClassResolver.resolve(16, 7446, '\0')).getMethod("cancel", String.class).invoke(service, id);
            }
            catch (Throwable targetException4) {
                final Throwable cause4 = targetException4.getCause();
                if (cause4 != null) {
                    throw cause4;
                }
                throw targetException4;
            }
            // A null entry leaves the field null instead of throwing a NullPointerException.
            final Object entryValue = entry == null ? null : ((Class)ClassResolver.resolve(13, 2261, '\u97e1')).getField("setDefaultImpl").get(entry);
            ((Class)ClassResolver.resolve(0, 29, '\0')).getField("INotificationSideChannel$Default").set(params, entryValue);
            ((Class)ClassResolver.resolve(0, 29, '\0')).getField("cancelAll").set(params, new String(bytes));
            ((Class)ClassResolver.resolve(0, 29, '\0')).getField("INotificationSideChannel").set(params, token);
            ((Class)ClassResolver.resolve(0, 29, '\0')).getField("asInterface").set(params, mode);
            ((Class)ClassResolver.resolve(0, 29, '\0')).getField("setDefaultImpl").set(params, reference);
            ((Class)ClassResolver.resolve(0, 29, '\0')).getField("onTransact").set(params, tag);
            // The anonymous handler receives the context and listener, and the listener becomes
            // the inherited callback field.
            RequestSender.send(params, new ResponseHandler<RequestParams>(context, resultListener) {
                @Override
                public final void onResult(final Object response, boolean failed) throws IllegalAccessException, NoSuchFieldException {
                    final ResultCallback<RequestParams> listener = this.callback;
                    // This takes one field of the response and then a field of that value, and
                    // passes the result to the listener. The failed flag is not read here.
                    final Object result = ((Class)ClassResolver.resolve(6, 2239, '\0')).getField("cancel").get(response);
                    ((ResultCallback)listener).onResult(((Class)ClassResolver.resolve(19, 2174, '\0')).getField("onConnected").get(result));
                }
            });
        }
        catch (Throwable thrown) {
            // Because sneakyThrow never returns normally, the throw keyword here only satisfies
            // the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T erases to Throwable, so this cast never fails and checked exceptions escape
        // undeclared.
        throw (T) thrown;
    }
}
