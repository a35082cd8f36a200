/*
 * Builds and sends a security-firm request. sendRequest creates the request through a static
 * factory method and copies three strings and a ConfigKey into it. It adds a value from the
 * current firm's provider when one exists and a value taken from the shared client, then passes
 * the request to SecurityFirmDispatcher with a callback. The callback passes a key from the reply
 * to the client and then gives the reply's data to the caller's listener.
 */
package o;

import android.content.Context;

import com.torlavia.trading.manager.SecurityFirmManager;

public final class SecurityFirmConfigurator
{

    public SecurityFirmConfigurator()
    {
    }

    /**
     * s, s1, s2 and configkey each go into a request field in that order. The caller's listener is
     * called only from the dispatch callback, never directly.
     */
    public static void sendRequest(String s, String s1, String s2, ConfigKey configkey, Context context, ResultListener<SecurityFirmRequest> resultlistener)
    {
        try
        {
            SecurityFirmRequest securityfirmrequest;
            try
            {
                // A static no-argument call (the target is null) that supplies the request object
                // filled in below.
                securityfirmrequest = (SecurityFirmRequest)((Class)ReflectionLookup.find(26, 2434, '\u6194')).getMethod("cancelAll", null).invoke(null, null);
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
            ((Class)ReflectionLookup.find(26, 2434, '\u6194')).getField("cancel").set(securityfirmrequest, s);
            ((Class)ReflectionLookup.find(26, 2434, '\u6194')).getField("notify").set(securityfirmrequest, s1);
            ((Class)ReflectionLookup.find(26, 2434, '\u6194')).getField("INotificationSideChannel").set(securityfirmrequest, s2);
            ((Class)ReflectionLookup.find(26, 2434, '\u6194')).getField("INotificationSideChannel$Default").set(securityfirmrequest, configkey);
            // Reads the same static holder that SecurityFirmCallback uses; here its no-argument
            // method returns the SecurityFirmManager.
            Object managerHolder = ((Class)ReflectionLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            SecurityFirmManager manager;
            try
            {
                manager = (SecurityFirmManager)((Class)ReflectionLookup.find(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(managerHolder, null);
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
            SecurityFirmManager.Firm firm = manager.firm;
            // With no current firm, or a firm without a provider, the field keeps whatever value
            // the factory gave it.
            if (firm != null && firm.provider != null)
            {
                // The provider derives the value from the supplied context.
                String value = firm.provider.get(context);
                ((Class)ReflectionLookup.find(26, 2434, '\u6194')).getField("cancelAll").set(securityfirmrequest, value);
            }
            // The holder is read again here, this time to reach the shared client rather than the
            // manager.
            Object holder = ((Class)ReflectionLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object client;
            try
            {
                client = ((Class)ReflectionLookup.find(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(holder, null);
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
            Object clientValue;
            try
            {
                // The value this call returns on the client is stored in the request's last field
                // before dispatch.
                clientValue = ((Class)ReflectionLookup.find(16, 7446, '\0')).getMethod("MediaBrowserCompat", null).invoke(client, null);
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
            ((Class)ReflectionLookup.find(26, 2434, '\u6194')).getField("INotificationSideChannel$Stub").set(securityfirmrequest, clientValue);
            // Dispatch happens after every field is filled. sendRequest returns right away, and
            // the callback runs whenever the reply arrives.
            SecurityFirmDispatcher.dispatch(securityfirmrequest, new BaseCallback<SecurityFirmRequest>(context, resultlistener) {

                @Override
                public final void handleResult(Object result)
                {
                    try
                    {
                        Object resultHolder = ((Class)ReflectionLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        Object resultClient;
                        try
                        {
                            resultClient = ((Class)ReflectionLookup.find(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(resultHolder, null);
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
                        Object body = ((Class)ReflectionLookup.find(6, 2239, '\0')).getField("cancel").get(result);
                        // Unlike SecurityFirmCallback, the data is read through a different field
                        // of the body, and the key comes from a different class.
                        Object data = ((Class)ReflectionLookup.find(19, 2174, '\0')).getField("onServiceConnected").get(body);
                        Object key = ((Class)ReflectionLookup.find(16, 2418, '\u4b9f')).getField("notify").get(data);
                        // The key is handed to the client before the listener runs, so the
                        // listener sees the client already updated.
                        try
                        {
                            Object[] args = {key};
                            ((Class)ReflectionLookup.find(16, 7446, '\0')).getMethod("cancel", ConfigKey.class).invoke(resultClient, args);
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
                        // listener is BaseCallback's field, set from the resultlistener passed to
                        // sendRequest.
                        ResultListener<SecurityFirmRequest> currentListener = listener;
                        Object resultBody = ((Class)ReflectionLookup.find(6, 2239, '\0')).getField("cancel").get(result);
                        ((ResultListener)currentListener).onResult(((Class)ReflectionLookup.find(19, 2174, '\0')).getField("onServiceConnected").get(resultBody));
                    }
                    catch (Throwable throwable)
                    {
                        throw sneakyThrow(throwable);
                    }
                }

                // Rethrows any throwable without declaring it
                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
                {
                    throw (T) thrown;
                }
            });
        }
        catch (Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Never returns normally; callers write "throw sneakyThrow(t)" so every path ends in a
        // throw.
        throw (T) thrown;
    }
}
