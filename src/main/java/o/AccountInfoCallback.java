/*
 * Receives each response of a paged account request and stores the response's cursor on the shared
 * AccountInfoLoader. Any item list in the response is passed to the loader's request object
 * through a reflectively looked-up method named cancel that takes a List. While the cursor is not
 * empty, it issues the next request through ReflectiveDispatch.configure with a fresh callback
 * carrying the same account name and key. Once the cursor is empty, it clears the cursor and hands
 * the loader's firmObject to the caller's callback.
 */
package o;

import java.util.List;

final class AccountInfoCallback implements ResultCallback {
   private AccountInfoLoader loader;
   private String accountName;
   private byte[] key;
   /**
    * The final consumer, which receives firmObject only after the last page.
    */
   private ResultCallback callback;

   AccountInfoCallback(AccountInfoLoader loader, ResultCallback callback, String accountName, byte[] key) {
      this.loader = loader;
      this.callback = callback;
      this.accountName = accountName;
      this.key = key;
   }

   // Stores the received page and requests again until the cursor reports the last page.
   @Override
   public final void onResult(Object response) {
      try {
         // The cursor is read first so that the next request uses this response's cursor; a cursor
         // that PageKeys.isEmpty accepts ends the chain below.
         loader.account = (PageCursor)((Class)ClassResolver.resolve(12, 35, '\0')).getField("asBinder").get(response);
         if(((Class)ClassResolver.resolve(12, 35, '\0')).getField("setDefaultImpl").get(response) != null) {
            Object object = loader.firmObject;
            Object items = ((Class)ClassResolver.resolve(12, 35, '\0')).getField("setDefaultImpl").get(response);
            try {
               ((Class)ClassResolver.resolve(10, 4322, '\uec52')).getMethod("cancel", List.class).invoke(object, new Object[]{items});
            } catch (Throwable e) {
               // Reflective calls wrap the target's exception, so the cause is rethrown to surface
               // the original error, or the wrapper itself if it has no cause.
               Throwable cause = e.getCause();
               if(cause != null) {
                  throw cause;
               }
               throw e;
            }
         }

         // An empty cursor means there is no further page, so the cursor is reset for a later
         // lookup and the caller receives the request object.
         if(o.PageKeys.isEmpty(loader.account)) {
            loader.account = null;
            callback.onResult(loader.firmObject);
         } else {
            // Each page gets a new callback so the chain continues; the account name and key stay
            // the same for every page.
            ReflectiveDispatch.configure(accountName, key, loader.account, loader.context, new AccountInfoCallback(loader, callback, accountName, key));
         }
      } catch (Throwable undeclared) {
         // Checked exceptions from reflection escape unwrapped through the generic rethrow.
         throw rethrow(undeclared);
      }
   }

   // Rethrows any throwable unchanged without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
