/*
 * Sends a request whose object is created and filled through reflection. A static no-argument
 * method on a resolved class creates the request object. It then gets the token, two ids and the
 * adult flag, plus a dispatcher object found through a chain of reflective calls.
 * RequestDispatcher.dispatch sends it, and the handler reads a nested field from the response by
 * reflection and passes it to the caller's callback. Every throwable, checked or not, leaves
 * sendRequest undeclared through sneakyThrow.
 */
package internal;
import o.RequestParams;

import o.ResultCallback;
import android.content.Context;

@SuppressWarnings("all")
public final class ReflectionHelper {

  public static void sendRequest(String token, String gid1, String gid2, boolean isAdult, Context context,
                                 ResultCallback<RequestParams> persistence) {
    try {
      RequestParams delegateObject;
      try {
        // When the reflective call fails with a wrapped exception, its cause is rethrown so the
        // caller sees the underlying error rather than the wrapper.
        delegateObject = (RequestParams) ((Class) ClassResolver.resolve(10, 2296, '\uac1e'))
            .getMethod("cancelAll", null).invoke(null, null);
      } catch (Throwable e) {
        // Unwrap the cause of a failed reflective call.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }

      ((Class) ClassResolver.resolve(10, 2296, '\uac1e')).getField("cancel")
          .set(delegateObject, token);
      ((Class) ClassResolver.resolve(10, 2296, '\uac1e')).getField("INotificationSideChannel$Default")
          .set(delegateObject, gid1);
      ((Class) ClassResolver.resolve(10, 2296, '\uac1e')).getField("notify")
          .set(delegateObject, gid2);

      // The dispatcher comes from a static field value, then a method called on it, then a second
      // method called on that result, each unwrapped the same way.
      Object delegateEventDispatcherInstance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
          .getField("cancelAll").get(null);
      Object eventDispatcherOwner;
      try {
        eventDispatcherOwner = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
            .getMethod("INotificationSideChannel", null).invoke(delegateEventDispatcherInstance, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      Object eventDispatcher;
      try {
        eventDispatcher = ((Class) ClassResolver.resolve(16, 7446, '\0'))
            .getMethod("getDefaultImpl", null).invoke(eventDispatcherOwner, null);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      ((Class) ClassResolver.resolve(10, 2296, '\uac1e')).getField("cancelAll")
          .set(delegateObject, eventDispatcher);

      ((Class) ClassResolver.resolve(10, 2296, '\uac1e')).getField("INotificationSideChannel")
          .setBoolean(delegateObject, isAdult);

      // The handler keeps the context and the caller's callback.
      RequestDispatcher.dispatch(delegateObject, new ResultHandler<RequestParams>(context, persistence) {
        @Override
        public final void handleResult(Object response) throws IllegalAccessException, NoSuchFieldException {
          ResultCallback<RequestParams> callback = this.callback;
          Object delegateData = ((Class) ClassResolver.resolve(6, 2239, '\0'))
              .getField("cancel").get(response);
          ((ResultCallback) callback)
              .onResult(((Class) ClassResolver.resolve(19, 2174, '\0'))
              .getField("INotificationSideChannel").get(delegateData));
        }
      });
    } catch (Throwable t) {
      // sneakyThrow never returns; the declared return type only lets this line be written as a
      // throw.
      throw sneakyThrow(t);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable propagates unchanged, with no
    // ClassCastException.
    throw (T) thrown;
  }
}
