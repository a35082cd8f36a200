/*
 * Handles the reply to a security-firm request. It fetches a shared client through a static
 * holder, passes the client a key read from the reply body, and then hands the body's data object
 * to the listener given at construction. Every step is a reflective lookup, and any failure is
 * rethrown unchanged.
 */
package o;

import android.content.Context;

public final class SecurityFirmCallback extends BaseCallback<SecurityFirmRequest>
{

    public SecurityFirmCallback(Context context, ResultListener resultlistener)
    {
        super(context, resultlistener);
    }

    @Override
    public final void handleResult(Object result)
    {
        try
        {
            // Reads a static field (the target is null); its value is the holder whose no-argument
            // method returns the client.
            Object holder = ((Class)ReflectionLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object client;
            try
            {
                client = ((Class)ReflectionLookup.find(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(holder, null);
            }
            catch (Throwable e)
            {
                // Reflection wraps the real failure; rethrow its cause when there is one
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
            // Walks from the result to its body, then the body's data, then the data's key; the
            // key must be read before the client call below.
            Object body = ((Class)ReflectionLookup.find(6, 2239, '\0')).getField("cancel").get(result);
            Object data = ((Class)ReflectionLookup.find(19, 2174, '\0')).getField("MediaBrowserCompat$ItemReceiver").get(body);
            Object key = ((Class)ReflectionLookup.find(17, 2500, '\0')).getField("cancel").get(data);
            // The client receives the key before the listener is told, so the listener sees the
            // client already updated.
            try
            {
                Object[] args = {key};
                ((Class)ReflectionLookup.find(16, 7446, '\0')).getMethod("cancel", ConfigKey.class).invoke(client, args);
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
            // listener is the ResultListener stored by BaseCallback. Its body and data are read
            // again from the result rather than reused.
            ResultListener<SecurityFirmRequest> resultlistener = this.listener;
            Object resultBody = ((Class)ReflectionLookup.find(6, 2239, '\0')).getField("cancel").get(result);
            ((ResultListener)resultlistener).onResult(((Class)ReflectionLookup.find(19, 2174, '\0')).getField("MediaBrowserCompat$ItemReceiver").get(resultBody));
        }
        catch (Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Never returns normally; the erased cast lets checked exceptions escape without a throws
        // clause.
        throw (T) thrown;
    }
}
