/*
 * Builds a ProxyRequest through reflection and sends it with RequestSender, reporting a nested
 * field of the response to the callback. The request comes from a static factory and gets the
 * caller's string first. A provider is then reached from a static manager field, and the value
 * from its getDefaultImpl is stored on the request with the boolean flag. Reflective failures are
 * unwrapped to their cause, and every throwable leaves unchecked through rethrow.
 */
package o;

import android.content.Context;

public final class RemoteActionBridge {
    public static void sendActions(final String value, final boolean enabled, final Context context, final ResultCallback<ProxyRequest> callback) {
        try {
            ProxyRequest request;
            try {
                request = (ProxyRequest)((Class)ClassLookup.lookup(22, 2312, '\0')).getMethod("cancelAll", (Class[])new Class[0]).invoke(null, new Object[0]);
            }
            catch (Throwable e) {
                // Reflective calls wrap the real failure; rethrow the original one
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class)ClassLookup.lookup(22, 2312, '\0')).getField("cancelAll").set(request, value);
            final Object manager = ((Class)ClassLookup.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object provider;
            try {
                provider = ((Class)ClassLookup.lookup(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", (Class[])new Class[0]).invoke(manager, new Object[0]);
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object defaults;
            try {
                // The provider is the invocation target, so this step depends on the previous
                // lookup succeeding.
                defaults = ((Class)ClassLookup.lookup(16, 7446, '\0')).getMethod("getDefaultImpl", (Class[])new Class[0]).invoke(provider, new Object[0]);
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class)ClassLookup.lookup(22, 2312, '\0')).getField("INotificationSideChannel$Default").set(request, defaults);
            ((Class)ClassLookup.lookup(22, 2312, '\0')).getField("cancel").setBoolean(request, enabled);
            // This handler uses ActionViewHandler and an onResponse hook with no failure flag,
            // unlike the bridges that extend ResponseHandler.
            RequestSender.send(request, new ActionViewHandler<ProxyRequest>(context, callback) {
                @Override
                public final void onResponse(final Object o) throws IllegalAccessException, NoSuchFieldException {
                    final ResultCallback<ProxyRequest> target = this.callback;
                    final Object inner = ((Class)ClassLookup.lookup(6, 2239, '\0')).getField("cancel").get(o);
                    ((ResultCallback)target).onResult(((Class)ClassLookup.lookup(19, 2174, '\0')).getField("setDefaultImpl").get(inner));
                }
            });
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The erased cast leaves the throwable's real type intact for callers.
        throw (T) thrown;
    }
}
