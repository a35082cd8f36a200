/*
 * Handles a cancel response by reading its fields reflectively through classes that
 * `ClassResolver` returns. If the response's nested `subscribe` value is present, it is sent on as
 * an `ApiRequest` with a key, with this handler as callback. Otherwise the nested
 * `onServiceDisconnected` value goes straight to the listener. Reflection failures propagate as
 * the declared exceptions.
 */
package o;

import android.content.Context;

public final class ReflectiveCancelHandler extends ContextResultHandler<ResultPayload> {
   public ReflectiveCancelHandler(Context context, ResultListener listener) {
      super(context, listener);
   }

   // Reads the response's fields through classes resolved at runtime
   @Override
   public final void cancel(Object response) throws IllegalAccessException, NoSuchFieldException {
      // Fetches the response's public `cancel` field; the resolved class must declare it, or
      // `NoSuchFieldException` is thrown.
      Object cancelValue = ((Class)ClassResolver.resolve(6, 2239, (char)0)).getField("cancel").get(response);
      String key;
      // Branch choice: a non-null `subscribe` field means a follow-up request exists; null ends
      // the chain here.
      if (((Class)ClassResolver.resolve(19, 2174, (char)0)).getField("subscribe").get(cancelValue) != null) {
         cancelValue = ((Class)ClassResolver.resolve(6, 2239, (char)0)).getField("cancel").get(response);
         ApiRequest payload = (ApiRequest)((Class)ClassResolver.resolve(19, 2174, (char)0)).getField("subscribe").get(cancelValue);
         Context handlerContext = this.context;
         Object sideChannel = ((Class)ClassResolver.resolve(6, 2239, (char)0)).getField("INotificationSideChannel").get(response);
         key = (String)((Class)ClassResolver.resolve(17, 2222, '\u02e7')).getField("cancel").get(sideChannel);
         // Passes `this` as handler so the follow-up's result returns to this class.
         ChainedRequests.send(handlerContext, key, payload, this);
      } else {
         // Terminal case: the listener gets the `onServiceDisconnected` field value as its result,
         // which may be null.
         ResultListener<ResultPayload> resultListener = this.listener;
         cancelValue = ((Class)ClassResolver.resolve(6, 2239, (char)0)).getField("cancel").get(response);
         ((ResultListener)resultListener).onResult(((Class)ClassResolver.resolve(19, 2174, (char)0)).getField("onServiceDisconnected").get(cancelValue));
      }

   }
}
