package o;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ReflectiveConfigurator {
    public static void configure(Context context, String query, PageCursor cursor, @androidx.annotation.NonNull Payload target, ResultCallback<Payload> callback) {
        try {
            Payload request;
            try {
                request = (Payload) ((Class) ClassResolver.resolve(24, '\u0000', 66)).getMethod("cancelAll", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (query != null) {
                ((Class) ClassResolver.resolve(24, '\u0000', 66)).getField("INotificationSideChannel").set(request, query);
            }
            ((Class) ClassResolver.resolve(24, '\u0000', 66)).getField("cancelAll").set(request, cursor);
            Object instance = ((Class) ClassTable.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object holder;
            try {
                holder = ((Class) ClassTable.lookup(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(instance, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object value;
            try {
                value = ((Class) ClassTable.lookup(16, 7446, '\u0000')).getMethod("getDefaultImpl", null).invoke(holder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class) ClassResolver.resolve(24, '\u0000', 66)).getField("INotificationSideChannel$Default").set(request, value);
            RequestSender.send(request, new ResponseHandler<Payload>(context, callback) {
                @Override
                public final void onResult(Object response, boolean failed) throws IllegalAccessException, NoSuchFieldException {
                    if (((Class) ClassTable.lookup(19, 2174, '\u0000')).getField("MediaBrowserCompat$CallbackHandler").get(((Class) ClassTable.lookup(6, 2239, '\u0000')).getField("cancel").get(response)) != null) {
                        Payload pending = (Payload) ((Class) ClassTable.lookup(19, 2174, '\u0000')).getField("MediaBrowserCompat$CallbackHandler").get(((Class) ClassTable.lookup(6, 2239, '\u0000')).getField("cancel").get(response));
                        ChainedRequests.send(context, (String) ((Class) ClassTable.lookup(17, 2222, '\u02e7')).getField("cancel").get(((Class) ClassTable.lookup(6, 2239, '\u0000')).getField("INotificationSideChannel").get(response)), pending, this);
                        return;
                    }
                    if (((Class) ClassTable.lookup(10, 4106, '\u0a59')).getField("cancel").get(target) == null) {
                        ((Class) ClassTable.lookup(10, 4106, '\u0a59')).getField("cancel").set(target, new HashMap());
                    }
                    ((Class) ClassTable.lookup(10, 4106, '\u0a59')).getField("cancelAll").set(target, ((Class) ClassTable.lookup(10, 4106, '\u0a59')).getField("cancelAll").get(((Class) ClassTable.lookup(19, 2174, '\u0000')).getField("").get(((Class) ClassTable.lookup(6, 2239, '\u0000')).getField("cancel").get(response))));
                    ((Map) ((Class) ClassTable.lookup(10, 4106, '\u0a59')).getField("cancel").get(target)).putAll((Map) ((Class) ClassTable.lookup(10, 4106, '\u0a59')).getField("cancel").get(((Class) ClassTable.lookup(19, 2174, '\u0000')).getField("").get(((Class) ClassTable.lookup(6, 2239, '\u0000')).getField("cancel").get(response))));
                    if (o.PageKeys.isEmpty((PageCursor) ((Class) ClassTable.lookup(10, 4106, '\u0a59')).getField("INotificationSideChannel$Default").get(((Class) ClassTable.lookup(19, 2174, '\u0000')).getField("").get(((Class) ClassTable.lookup(6, 2239, '\u0000')).getField("cancel").get(response))))) {
                        callback.onResult(target);
                        return;
                    }
                    // Not finished: request again with the cursor from the response.
                    ReflectiveConfigurator.configure(context, query, (PageCursor) ((Class) ClassTable.lookup(10, 4106, '\u0a59')).getField("INotificationSideChannel$Default").get(((Class) ClassTable.lookup(19, 2174, '\u0000')).getField("").get(((Class) ClassTable.lookup(6, 2239, '\u0000')).getField("cancel").get(response))), target, callback);
                }
            });
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
