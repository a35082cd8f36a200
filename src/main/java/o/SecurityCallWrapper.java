/*
 * Handles one request by reflection through a sequence of steps. It reads a static instance from a
 * resolved class and calls an accessor on it to get a target. It then reads a chain of nested
 * fields off the request and passes the results to methods on that target. A service call receives
 * the firm code from SecurityFirmManager plus another request value, and the payload's form is
 * finally handed to the callback. Each reflective call unwraps a failure's cause, and everything
 * is rethrown unchecked through sneakyThrow.
 */
package o;

import android.content.Context;

import com.torlavia.trading.manager.SecurityFirmManager;

public final class SecurityCallWrapper extends BaseInvocationHandler<MethodResult> {

  public SecurityCallWrapper(Context context, Callback callback) {
    super(context, callback);
  }

  @Override
  public final void invoke(Object request) {
    try {
      // Read with a null receiver, so this is a static field; it is fetched again before every
      // step instead of being kept.
      Object instance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
          .getField("cancelAll").get(null);
      Object target;
      try {
        target = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
            .getMethod("INotificationSideChannel", null).invoke(instance, null);
      } catch (Throwable e) {
        // Method.invoke wraps the callee's exception, so the cause is rethrown to surface the real
        // failure; with no cause the caught throwable itself is rethrown.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // The request is read through a field chain, request to payload to form to value, which
      // later steps repeat with a different final field.
      Object payload = ((Class) ClassResolver.resolve(6, 2239, '\0')).getField("cancel")
          .get(request);
      Object form = ((Class) ClassResolver.resolve(19, 2174, '\0'))
          .getField("INotificationSideChannel$Stub$Proxy").get(payload);
      Object value = ((Class) ClassResolver.resolve(43, 2863, '\0'))
          .getField("INotificationSideChannel$Default").get(form);
      try {
        Object[] args = {value};
        ((Class) ClassResolver.resolve(16, 7446, '\0'))
            .getMethod("INotificationSideChannel", InputValue.class).invoke(target, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }

      // The second step repeats the target lookup and passes a different field of the same form to
      // "notify".
      instance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
          .getField("cancelAll").get(null);
      try {
        target = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
            .getMethod("INotificationSideChannel", null).invoke(instance, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      payload = ((Class) ClassResolver.resolve(6, 2239, '\0')).getField("cancel")
          .get(request);
      form = ((Class) ClassResolver.resolve(19, 2174, '\0'))
          .getField("INotificationSideChannel$Stub$Proxy").get(payload);
      value = ((Class) ClassResolver.resolve(43, 2863, '\0')).getField("cancel")
          .get(form);
      try {
        Object[] args = {value};
        ((Class) ClassResolver.resolve(16, 7446, '\0'))
            .getMethod("notify", InputValue.class).invoke(target, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }

      instance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
          .getField("cancelAll").get(null);
      Object service;
      try {
        // Returns the service object that receives the firm code and value below.
        service = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
            .getMethod("cancel", null).invoke(instance, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      instance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
          .getField("cancelAll").get(null);
      SecurityFirmManager manager;
      try {
        // The accessor's result must be a SecurityFirmManager, or the cast throws.
        manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
            .getMethod("setDefaultImpl", null).invoke(instance, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // manager.firm must be non-null, or a NullPointerException escapes through sneakyThrow.
      String firmCode = manager.firm.code;
      payload = ((Class) ClassResolver.resolve(6, 2239, '\0')).getField("cancel")
          .get(request);
      form = ((Class) ClassResolver.resolve(19, 2174, '\0'))
          .getField("INotificationSideChannel$Stub$Proxy").get(payload);
      value = ((Class) ClassResolver.resolve(43, 2863, '\0')).getField("cancelAll")
          .get(form);
      try {
        // The array is filled in the order of the (String, InputValue) signature, with the firm
        // code first.
        Object[] args = new Object[2];
        args[1] = value;
        args[0] = firmCode;
        ((Class) ClassResolver.resolve(55, 6085, '\0'))
            .getMethod("cancel", String.class, InputValue.class).invoke(service, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }

      instance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
          .getField("cancelAll").get(null);
      try {
        target = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
            .getMethod("INotificationSideChannel", null).invoke(instance, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // This step reads a separate branch of the request and passes a String to the target.
      Object meta = ((Class) ClassResolver.resolve(6, 2239, '\0'))
          .getField("INotificationSideChannel").get(request);
      value = ((Class) ClassResolver.resolve(17, 2222, '\u02e7'))
          .getField("INotificationSideChannel").get(meta);
      try {
        Object[] args = {value};
        ((Class) ClassResolver.resolve(16, 7446, '\0'))
            .getMethod("INotificationSideChannel", String.class).invoke(target, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }

      // The callback runs only after every earlier call has succeeded; any failure throws before
      // this point, so no result is delivered.
      Callback<MethodResult> resultCallback = this.callback;
      payload = ((Class) ClassResolver.resolve(6, 2239, '\0')).getField("cancel")
          .get(request);
      ((Callback) resultCallback)
          .onResult(((Class) ClassResolver.resolve(19, 2174, '\0'))
              .getField("INotificationSideChannel$Stub$Proxy").get(payload));
    } catch (Throwable thrown) {
      // Rethrows checked throwables without wrapping them, so callers see the original type.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the throwable propagates unchanged. The
    // RuntimeException return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
