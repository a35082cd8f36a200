/*
 * Fills a ProxyRequest, created through its no-argument constructor, with state taken from the
 * caller and from a provider, then sends it with RequestSender. The provider is reached through a
 * static manager field. Its getDefaultImpl result and a value looked up by key are copied in. The
 * key, tag, payload, message, description, extra and session token go into separate fields. The
 * response handler passes a nested field of the result to the callback. Failures from reflective
 * calls are unwrapped to their cause, and all throwables are rethrown unchecked.
 */
package o;

import android.content.Context;

public final class RemoteStateBridge {
    public static void sendState(final Context context, final String key, final String tag, final byte[] payload, final String message, final String description, final String extra, final SessionToken sessionToken, final ResultCallback<ProxyRequest> callback) {
        try {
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
            ProxyRequest instance;
            try {
                // Unlike the factory-based bridges, this request is created with a direct
                // constructor call, so a missing no-argument constructor fails here.
                instance = (ProxyRequest)((Class)ClassFinder.find(29, 16, '\0')).getDeclaredConstructor((Class[])new Class[0]).newInstance(new Object[0]);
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
                defaults = ((Class)ClassLookup.lookup(16, 7446, '\0')).getMethod("getDefaultImpl", (Class[])new Class[0]).invoke(provider, new Object[0]);
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class)ClassFinder.find(29, 16, '\0')).getField("INotificationSideChannel$Default").set(instance, defaults);
            ((Class)ClassFinder.find(29, 16, '\0')).getField("cancel").set(instance, key);
            Object entry;
            try {
                // The same key is both stored on the request and passed to the provider's
                // one-string method, whose result supplies the entry below.
                entry = ((Class)ClassLookup.lookup(16, 7446, '\0')).getMethod("cancel", String.class).invoke(provider, new Object[] { key });
            }
            catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The field is read from the entry returned by the key lookup; a null entry makes this
            // read throw.
            final Object entryValue = ((Class)ClassLookup.lookup(13, 2261, '\u97e1')).getField("setDefaultImpl").get(entry);
            ((Class)ClassFinder.find(29, 16, '\0')).getField("cancelAll").set(instance, entryValue);
            ((Class)ClassFinder.find(29, 16, '\0')).getField("INotificationSideChannel").set(instance, new String(payload));
            ((Class)ClassFinder.find(29, 16, '\0')).getField("notify").set(instance, message);
            ((Class)ClassFinder.find(29, 16, '\0')).getField("INotificationSideChannel$Stub").set(instance, description);
            ((Class)ClassFinder.find(29, 16, '\0')).getField("asBinder").set(instance, sessionToken);
            ((Class)ClassFinder.find(29, 16, '\0')).getField("onTransact").set(instance, tag);
            ((Class)ClassFinder.find(29, 16, '\0')).getField("asInterface").set(instance, extra);
            // The failed flag is ignored; the callback always receives the nested field value.
            RequestSender.send(instance, new ResponseHandler<ProxyRequest>(context, callback) {
                @Override
                public final void onResult(final Object o, boolean failed) throws IllegalAccessException, NoSuchFieldException {
                    final ResultCallback<ProxyRequest> target = this.callback;
                    final Object inner = ((Class)ClassLookup.lookup(6, 2239, '\0')).getField("cancel").get(o);
                    ((ResultCallback)target).onResult(((Class)ClassLookup.lookup(19, 2174, '\0')).getField("setCallbacksMessenger").get(inner));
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
        // The erased cast rethrows the original exception object without wrapping it.
        throw (T) thrown;
    }
}
