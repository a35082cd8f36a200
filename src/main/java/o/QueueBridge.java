/*
 * Builds a ProxyRequest entirely through reflection on classes returned by ClassLookup, then sends
 * it with RequestSender. A manager object read from a static field yields a provider. The request
 * comes from a static no-argument factory. Two values fetched from the provider fill two request
 * fields, and the caller's string, boolean and int arguments fill others, with one int field
 * forced to 0. The response handler digs a nested field out of the result and hands it to the
 * callback. Any failure, checked or not, leaves through rethrow unchanged.
 */
package o;

import android.content.Context;

public final class QueueBridge {
    public static void bindRemote(final Context context, final String value, final boolean enabled, final String name, final String extra, final int type, final ResultCallback<ProxyRequest> callback) {
        try {
            // get(null) reads a static field, so no instance is needed here.
            final Object manager = ((Class)ClassLookup.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object provider;
            try {
                provider = ((Class)ClassLookup.lookup(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", (Class[])new Class[0]).invoke(manager, new Object[0]);
            }
            catch (Throwable e) {
                // Reflective calls wrap the real failure; rethrow the original one
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ProxyRequest request;
            try {
                request = (ProxyRequest)((Class)ClassLookup.lookup(11, 986, '\u35ea')).getMethod("cancelAll", (Class[])new Class[0]).invoke(null, new Object[0]);
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object first;
            try {
                // The provider must come from the previous step, since getDefaultImpl is invoked
                // on it as the target.
                first = ((Class)ClassLookup.lookup(16, 7446, '\0')).getMethod("getDefaultImpl", (Class[])new Class[0]).invoke(provider, new Object[0]);
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class)ClassLookup.lookup(11, 986, '\u35ea')).getField("setDefaultImpl").set(request, first);
            Object second;
            try {
                // getDefaultImpl is invoked a second time rather than reusing the first result, so
                // each field gets its own call's return value.
                second = ((Class)ClassLookup.lookup(16, 7446, '\0')).getMethod("getDefaultImpl", (Class[])new Class[0]).invoke(provider, new Object[0]);
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class)ClassLookup.lookup(11, 986, '\u35ea')).getField("asBinder").set(request, second);
            ((Class)ClassLookup.lookup(11, 986, '\u35ea')).getField("notify").set(request, value);
            ((Class)ClassLookup.lookup(11, 986, '\u35ea')).getField("cancelAll").setBoolean(request, enabled);
            ((Class)ClassLookup.lookup(11, 986, '\u35ea')).getField("INotificationSideChannel").set(request, name);
            ((Class)ClassLookup.lookup(11, 986, '\u35ea')).getField("cancel").set(request, extra);
            ((Class)ClassLookup.lookup(11, 986, '\u35ea')).getField("INotificationSideChannel$Default").setInt(request, type);
            ((Class)ClassLookup.lookup(11, 986, '\u35ea')).getField("asInterface").setInt(request, 0);
            // The handler ignores the failed flag and always reads the nested field; a null or
            // unexpected result would surface as a reflective exception.
            RequestSender.send(request, new ResponseHandler<ProxyRequest>(context, callback) {
                @Override
                public final void onResult(final Object o, boolean failed) throws IllegalAccessException, NoSuchFieldException {
                    final ResultCallback<ProxyRequest> target = this.callback;
                    final Object inner = ((Class)ClassLookup.lookup(6, 2239, '\0')).getField("cancel").get(o);
                    ((ResultCallback)target).onResult(((Class)ClassLookup.lookup(19, 2174, '\0')).getField("MediaBrowserCompat$ItemCallback").get(inner));
                }
            });
        }
        catch (Throwable t) {
            // rethrow never returns; writing it as a throw expression tells the compiler the
            // method ends here without a checked throws clause.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // exception type reaches the caller.
        throw (T) thrown;
    }
}
