/*
 * Starts an account data request and builds a fresh request object by reflection, passing the
 * string "KOREA". It fills two of the object's fields from the params object: one optionally runs
 * through the firm's converter, and the other through app.Strings.convert. It then sends the first
 * request with a null cursor, and AccountInfoCallback continues paging and delivers firmObject to
 * the caller. The fields are package-visible so the callback can read and update them, and each
 * lookup replaces firmObject and clears account.
 */
package o;

import android.content.Context;
import android.widget.Toast;

import com.torlavia.trading.manager.SecurityFirmManager;

public final class AccountInfoLoader {
   /**
    * The request object is built anew on each lookup, and the callback passes each page's items to
    * it before returning it.
    */
   Object firmObject;
   Context context;
   /**
    * The paging cursor is null for the first request and is reset to null after the last page.
    */
   PageCursor account;

   public AccountInfoLoader(Context context) {
      this.context = context;
   }

   // Builds the request object reflectively, then requests the account data page by page.
   public final void lookup(Object params, byte[] secretKey, ResultCallback<Object> callback) {
      try {
         // Null params shows a long toast saying the account information could not be found, then
         // returns without ever calling the callback.
         if(params == null) {
            Toast.makeText(this.context, "계좌정보를 찾을 수 없습니다. 잠시 후 다시 시도해 주시기 바랍니다.", Toast.LENGTH_LONG).show();
            return;
         }

         Object firm;
         try {
            firm = ((Class)ClassResolver.resolve(10, 4322, '\uec52')).getDeclaredConstructor(String.class).newInstance(new Object[]{"KOREA"});
         } catch (Throwable e) {
            // This unwraps reflective exceptions so the constructor's own error propagates.
            Throwable cause = e.getCause();
            if(cause != null) {
               throw cause;
            }
            throw e;
         }
         firmObject = firm;
         // Clearing the cursor makes the first request start from the beginning, even if an
         // earlier lookup stopped partway through.
         account = null;

         // The manager comes from a static field plus a no-argument method of a resolved class,
         // and this lookup repeats before each use.
         Object managerHolder = ((Class)ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
         SecurityFirmManager manager;
         try {
            manager = (SecurityFirmManager)((Class)ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl").invoke(managerHolder);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if(cause != null) {
               throw cause;
            }
            throw e;
         }

         // The notify field is converted only when the firm has a converter and its type is
         // CONVERTED; otherwise the request keeps whatever that field already holds.
         if(manager.firmInfo.converter != null) {
            Object typeHolder = ((Class)ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            SecurityFirmManager typeManager;
            try {
               typeManager = (SecurityFirmManager)((Class)ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl").invoke(typeHolder);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if(cause != null) {
                  throw cause;
               }
               throw e;
            }

            if(typeManager.firmInfo.type == SecurityFirmManager.SecurityFrimType.CONVERTED) {
               Object target = firmObject;
               Object converterHolder = ((Class)ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
               SecurityFirmManager converterManager;
               try {
                  converterManager = (SecurityFirmManager)((Class)ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl").invoke(converterHolder);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if(cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               String converted = converterManager.firmInfo.converter.convert((String)((Class)ClassResolver.resolve(8, 4314, '\0')).getField("notify").get(params));
               ((Class)ClassResolver.resolve(10, 4322, '\uec52')).getField("notify").set(target, converted);
            }
         }

         Object target = firmObject;
         // The request stores the converted name, while the dispatch and callback use the
         // unconverted name from params.
         String convertedName = app.Strings.convert((String)((Class)ClassResolver.resolve(8, 4314, '\0')).getField("INotificationSideChannel").get(params));
         ((Class)ClassResolver.resolve(10, 4322, '\uec52')).getField("INotificationSideChannel").set(target, convertedName);
         String accountName = (String)((Class)ClassResolver.resolve(8, 4314, '\0')).getField("INotificationSideChannel").get(params);
         AccountInfoCallback accountInfoCallback = new AccountInfoCallback(this, callback, accountName, secretKey);
         // account is null at this point, so this sends the first page request.
         ReflectiveDispatch.configure(accountName, secretKey, account, context, accountInfoCallback);
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // Rethrows any throwable unchanged without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
