/*
 * Builds a RequestParams for a service call and dispatches it with the caller's callback, paired
 * with the context. When both key and data are non-null, it fetches an instance through reflection
 * and fills the params with four things: a default value from that instance, the key, a value
 * looked up by the key, and the data as text. It then calls RequestDispatcher.dispatch. A null key
 * or null data returns without dispatching or calling the callback.
 */
package com.torlavia.trading.manager;

import android.content.Context;

import internal.ClassResolver;
import internal.ContextCallback;
import internal.RequestDispatcher;
import internal.RequestParams;
import internal.ResultCallback;

final class SecurityFirmManager$7
  implements SecurityFirmManager.ServiceHandler
{
  @Override
  public final void handle(Context context, String key, byte[] data, ResultCallback<RequestParams> callback)
  {
    try
    {
      if ((key != null) && (data != null))
      {
        // The holder comes from a static field, hence get(null). The instance is then obtained
        // from it through a no-argument method.
        Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
        Object instance;
        try
        {
          instance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", new Class[0]).invoke(holder, new Object[0]);
        }
        catch (Throwable e)
        {
          // unwrap the reflective call's exception
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        RequestParams params;
        try
        {
          // params comes from a static no-argument method, so invoke gets null as its target.
          params = (RequestParams) ((Class) ClassResolver.resolve(43, 3036, '\u7cf3')).getMethod("cancelAll", new Class[0]).invoke(null, new Object[0]);
        }
        catch (Throwable e)
        {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        Object defaultValue;
        try
        {
          defaultValue = ((Class) ClassResolver.resolve(16, 7446, '\0')).getMethod("getDefaultImpl", new Class[0]).invoke(instance, new Object[0]);
        }
        catch (Throwable e)
        {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        ((Class) ClassResolver.resolve(43, 3036, '\u7cf3')).getField("cancelAll").set(params, defaultValue);
        ((Class) ClassResolver.resolve(43, 3036, '\u7cf3')).getField("INotificationSideChannel$Default").set(params, key);
        Object lookup;
        try
        {
          Object[] args = { key };
          // The key drives this lookup, and a field of its result becomes the params' notify
          // value.
          lookup = ((Class) ClassResolver.resolve(16, 7446, '\0')).getMethod("cancel", String.class).invoke(instance, args);
        }
        catch (Throwable e)
        {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        Object fieldValue = ((Class) ClassResolver.resolve(13, 2261, '\u97e1')).getField("setDefaultImpl").get(lookup);
        ((Class) ClassResolver.resolve(43, 3036, '\u7cf3')).getField("notify").set(params, fieldValue);
        // new String(data) decodes the bytes with the platform default charset.
        String text = new String(data);
        ((Class) ClassResolver.resolve(43, 3036, '\u7cf3')).getField("INotificationSideChannel").set(params, text);
        RequestDispatcher.dispatch(params, new ContextCallback(context, callback));
      }
    }
    catch (Throwable t)
    {
      // Any failure, including causes unwrapped from the reflective calls, leaves handle
      // unchecked.
      throw sneakyThrow(t);
    }
  }

  /**
   * All four identity getters return empty strings, so this handler supplies no app, device, token
   * or user id.
   */
  @Override
  public final String getAppId()
  {
    return "";
  }

  @Override
  public final String getDeviceId()
  {
    return "";
  }

  @Override
  public final String getToken()
  {
    return "";
  }

  @Override
  public final String getUserId()
  {
    return "";
  }

  // rethrows checked reflection exceptions without wrapping them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
