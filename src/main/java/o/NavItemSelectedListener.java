/*
 * Checks Android runtime permissions for external storage and phone state and, when any are
 * denied, shows a confirm/cancel dialog explaining why they are needed.
 * INotificationSideChannel$Default is the entry point. It dismisses any dialog still held in the
 * static cancel field, asks PermissionChecker for the denied permissions and a rationale state,
 * builds the message, and hands both to notify. notify picks a listener from that state: states 1
 * and 2 re-request the permissions on confirm, state 3 opens the app's system settings page, and
 * any other state shows nothing. Both buttons log an event to EventTracker and to a reflectively
 * fetched AnalyticsTracker. Cancelling finishes the activity and restarts EntryActivity as a fresh
 * task.
 */
package o;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import common.EntryActivity;
import core.EventTracker;

import com.torlavia.trading.R;
import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;
import com.torlavia.ustock.tracker.StockplusTradeUstockEvent;

import java.util.HashMap;

/**
 * 권한 정책
 */
@TargetApi(Build.VERSION_CODES.M)
public final class NavItemSelectedListener {

  /**
   * Static, so it is shared by every caller. notify sets it before showing the dialog, and
   * INotificationSideChannel$Default uses it to dismiss a dialog still on screen before building a
   * new one.
   */
  public static PermissionDialog cancel;
  /**
   * Finds the class through ClassResolver, reads its static cancelAll field as the receiver, and
   * invokes its cancelAll method to get the PreferenceStore. The value under str is then read with
   * false as the default, so a missing key reads as false.
   */
  public static boolean notify(String str) {
    try {
      final Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
          .getField("cancelAll").get(null);
      PreferenceStore store;
      try {
        store = (PreferenceStore) ((Class) ClassResolver.resolve(9, 4295,
            '\u7e7a')).getMethod("cancelAll", null).invoke(holder, null);
      } catch (Throwable e) {
        // A failed reflective call usually wraps the real exception, so the cause is thrown when
        // there is one and callers see the underlying failure instead of the reflection wrapper.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      return store.getBoolean(str, false);
    } catch (Throwable thrown) {
      // Lets any Throwable, checked ones included, leave this method without a throws clause.
      throw rethrow(thrown);
    }
  }

  /**
   * dialog 생성 및 표시
   */
  public static void notify(final String[] permissions, final Activity activity,
      String title, String message, String pbtn, String nbtn, int state) {

    // The state is PermissionChecker.rationaleState. Values 1 and 2 get the request listener and 3
    // gets the settings listener. Any other value leaves listener null, so no dialog is created.
    PermissionDialog.Listener listener;
    if (state != 1 && state != 2) {
      // Settings variant, used only for state 3, where the confirm button sends the user to the
      // system settings instead of re-requesting.
      listener = state != 3 ? null : new PermissionDialog.Listener() {
          // Confirm logs the confirm event to both trackers. It then finishes the activity and
          // opens the application-details settings screen for this package.
          @Override
          public void onPositive() {
            try {
              final EventTracker tracker = EventTracker
                  .getInstance();
              final Page page0 = Page.permissionPopup;
              final Category cate0 = Category.permissionPopup;
              final Event event0 = Event.permissionPopupConfirm;
              final HashMap<String, Object> prop0 = new HashMap<>();
              int one = 1;
              // Both branches log the same page and category; when the event constant is null, the
              // event name is passed as null.
              if ((event0 != null ? 0 : 1) != 1) {
                int next = lastSeed + 57;
                seed = next % 128;
                if ((next % 2 == 0 ? 0 : 1) != 1) {
                  tracker.trackEvent(page0, cate0, event0.toString(), null, prop0);
                  int length = ((Object[]) null).length;
                } else {
                  tracker.trackEvent(page0, cate0, event0.toString(), null, prop0);
                }
              } else {
                tracker.trackEvent(page0, cate0, null, null,
                    prop0);
                int next = lastSeed + 5;
                seed = next % 128;
                int parity = next % 2;
              }
              // Gets the AnalyticsTracker the same way notify(String) gets its store: the static
              // cancel field of the resolved class is the receiver for its disconnect method.
              final Object holder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                  .getField("cancel").get(null);
              AnalyticsTracker trader;
              try {
                trader = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304,
                    '\udb3f')).getMethod("disconnect", null).invoke(holder, null);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }

              trader.sendEvent(StockplusTradeUstockEvent.permissionPopupConfirm, null,
                  "권한 안내 팝업");

              // Finishing first means that returning from the settings screen does not land back
              // on this screen.
              activity.finish();
              // The data URI pairs the scheme returned by decode with this package name, which the
              // settings action uses to choose which app's page to open.
              final Intent localIntent = new Intent(
                  "android.settings.APPLICATION_DETAILS_SETTINGS",
                  Uri.fromParts(decode(7, new int[]{}).intern(),
                      activity.getPackageName(), null));
              activity.startActivity(localIntent);
              int next = lastSeed + 27;
              seed = next % 128;
              if ((next % 2 != 0 ? 0 : one) != 0) {
                int zero = 38 / 0;
                return;
              }
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          }

          // Cancel logs the cancel event to both trackers. Because finishOnCancel is true, it also
          // leaves the current screen for EntryActivity.
          @Override
          public void onNegative() {
            try {
              final EventTracker tracker = EventTracker
                  .getInstance();
              final Page page0 = Page.permissionPopup;
              final Category cate0 = Category.permissionPopup;
              final Event event0 = Event.permissionPopupCancel;
              final HashMap<String, Object> prop0 = new HashMap<>();
              if ((event0 != null ? 20 : 63) != 20) {
                tracker.trackEvent(page0, cate0,
                    null, null, prop0);
                int next = lastSeed + 85;
                seed = next % 128;
                int parity = next % 2;
              } else {
                tracker.trackEvent(page0, cate0,
                    event0.toString(), null,
                    prop0);
                int next = seed + 7;
                lastSeed = next % 128;
                int parity = next % 2;
              }
              final Object holder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                  .getField("cancel").get(null);
              AnalyticsTracker trader;
              try {
                trader = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304,
                    '\udb3f')).getMethod("disconnect", null).invoke(holder, null);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }

              trader.sendEvent(StockplusTradeUstockEvent.permissionPopupCancel, null,
                  "권한 안내 팝업");

              if (finishOnCancel) {
                activity.finish();
                final Intent intent = new Intent(activity,
                    EntryActivity.class);
                // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK (0x10000000 |
                // 0x8000). The back stack is cleared and EntryActivity becomes the root of a new
                // task.
                intent.addFlags(268468224);
                activity.startActivity(intent);
              }
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          }

          // seed and lastSeed are shared by every instance of this listener class. decode and the
          // listener methods update them alternately, and each stored value stays below 128.
          private static int seed = 1;

          // Nothing in the listener reassigns this, so cancelling always finishes the activity.
          private boolean finishOnCancel = true;

          // Cloned at each decode call, so whatever CharCipher.process does to its key argument
          // does not carry into the next call.
          private static int[] keys = new int[]{};

          private static int lastSeed = 0;

          // Unpacks two chars per int and deciphers them in blocks of four.
          private static String decode(int length, int[] data) {
            int next = seed + 59;
            lastSeed = next % 128;
            char[] block;
            char[] chars;
            int[] key;
            if ((next % 2 != 0 ? 1 : 0) != 0) {
              block = new char[5];
              chars = new char[data.length >>> 0];
              key = keys.clone();
            } else {
              block = new char[4];
              chars = new char[data.length << 1];
              key = keys.clone();
            }
            // Consumes two ints per step. data[index] and data[index + 1] fill block[0..3], high
            // 16 bits first, and the processed block lands at chars[2*index .. 2*index+3]; for
            // example, index 2 fills chars[4] to chars[7].
            for (int index = 0; (index < data.length ? 74 : 17) != 17; index += 2) {
              block[0] = (char) (data[index] >> 16);
              block[1] = (char) data[index];
              int second = index + 1;
              block[2] = (char) (data[second] >> 16);
              block[3] = (char) data[second];
              CharCipher.process(block, key, false);

              int offset = index << 1;
              chars[offset] = block[0];
              chars[offset + 1] = block[1];
              chars[offset + 2] = block[2];
              chars[offset + 3] = block[3];
            }
            // Only the first length chars are kept, dropping any trailing chars of the last block.
            String localString = new String(chars, 0, length);
            int after = lastSeed + 9;
            seed = after % 128;
            int parity = after % 2;
            return localString;
          }

          // Same unchecked-throw helper as the outer class, repeated here so the listener's
          // methods can use it directly.
          private <T extends Throwable> RuntimeException rethrow(
              Throwable paramT) throws T {
            throw (T) paramT;
          }
        };
    } else {
      // Request variant for states 1 and 2.
      listener = new PermissionDialog.Listener() {
          // Confirm logs to both trackers and asks the system again for the denied permissions
          // with request code 0. The outcome arrives in the activity's onRequestPermissionsResult.
          @Override
          public void onPositive() {
            try {
              final EventTracker tracker = EventTracker
                  .getInstance();
              final Page page0 = Page.permissionPopup;
              final Category cate0 = Category.permissionPopup;
              final Event event0 = Event.permissionPopupConfirm;
              final HashMap<String, Object> prop0 = new HashMap<>();
              if (event0 != null) {
                tracker.trackEvent(page0, cate0, event0.toString(), null, prop0);
              } else {

                tracker.trackEvent(page0, cate0, null, null,
                    prop0);
              }
              final Object holder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                  .getField("cancel").get(null);
              AnalyticsTracker trader;
              try {
                trader = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304,
                    '\udb3f')).getMethod("disconnect", null).invoke(holder, null);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }

              trader.sendEvent(StockplusTradeUstockEvent.permissionPopupConfirm, null,
                  "권한 안내 팝업");

              ActivityCompat.requestPermissions(activity,
                  permissions, 0);
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          }

          // Cancel works the same as in the settings variant: it logs the cancel event and
          // replaces the task with EntryActivity.
          @Override
          public void onNegative() {
            try {
              final EventTracker tracker = EventTracker
                  .getInstance();
              final Page page0 = Page.permissionPopup;
              final Category cate0 = Category.permissionPopup;
              final Event event0 = Event.permissionPopupCancel;
              final HashMap<String, Object> prop0 = new HashMap<>();
              if (event0 != null) {
                tracker.trackEvent(page0, cate0, event0.toString(), null, prop0);
              } else {

                tracker.trackEvent(page0,
                    cate0, null, null,
                    prop0);
              }
              final Object holder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                  .getField("cancel").get(null);
              AnalyticsTracker trader;
              try {
                trader = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304,
                    '\udb3f')).getMethod("disconnect", null).invoke(holder, null);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }

              trader.sendEvent(StockplusTradeUstockEvent.permissionPopupCancel, null,
                  "권한 안내 팝업");

              if (finishOnCancel) {
                activity.finish();
                final Intent intent = new Intent(activity,
                    EntryActivity.class);
                intent.addFlags(268468224);
                activity.startActivity(intent);
              }
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          }

          // Never reassigned, so cancelling always finishes the activity.
          private boolean finishOnCancel = true;

          private <T extends Throwable> RuntimeException rethrow(
              Throwable paramT) throws T {
            throw (T) paramT;
          }
        };
    }

    // The dialog is stored in the static field before show, so the next
    // INotificationSideChannel$Default call can find and dismiss it.
    if (listener != null) {
      //화면표시
      cancel = new PermissionDialog(activity, title, message, pbtn, nbtn,
          false, listener);
      cancel.show();
    }
  }

  /**
   * 팝업 메시지
   */
  public static String INotificationSideChannel(Activity activity, String[] permissions) {
    // Starts with one newline and adds a newline plus a text for each recognized permission, in
    // array order. Other permissions add nothing, and a null or empty array gives an empty string.
    // For example, {WRITE_EXTERNAL_STORAGE, CAMERA} yields two newlines followed by the storage
    // text.
    StringBuilder sb = new StringBuilder();
    if (permissions != null && permissions.length > 0) {
      sb.append("\n");
      for (String v : permissions) {
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(v)) {
          sb.append("\n");
          sb.append(
              activity.getString(R.string.stockplus_trade_user_permission_check_message_storage));
        } else if (Manifest.permission.READ_PHONE_STATE.equals(v)) {
          sb.append("\n");
          sb.append(
              activity.getString(R.string.stockplus_trade_user_permission_check_message_phone));
        } else if (Manifest.permission.RECEIVE_SMS.equals(v)) {
          sb.append("\n");
          sb.append(
              activity.getString(R.string.stockplus_trade_user_permission_check_message_sms));
        }
      }
    }

    return sb.toString();
  }

  /**
   * 권한 체크
   */
  public static boolean cancelAll(Activity activity, String[] permissions) {
    // True when PermissionChecker finds any of the given permissions denied.
    PermissionChecker checker = new PermissionChecker(activity, permissions);
    return checker.hasDeniedPermissions();
  }

  /**
   * 권한 체크(디폴트 권한)
   */
  public static boolean cancelAll(Activity activity) {
    // The same default pair that INotificationSideChannel$Default checks.
    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE};
    return cancelAll(activity, permissions);
  }

  /**
   * 팝업 표시
   */
  public static void INotificationSideChannel$Default(Activity activity) {
    // The dialog is read into a local so the null check and isShowing test act on one reference.
    final Dialog shown = cancel;
    if (shown != null && shown.isShowing()) {
      cancel.dismiss();
    }

    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE};
    PermissionChecker checker = new PermissionChecker(activity, permissions);
    // When every permission is granted, nothing is shown and any earlier dialog stays dismissed.
    if (checker.deniedPermissions != null && checker.deniedPermissions.length > 0) {
      StringBuilder sb = new StringBuilder();
      // In state 3 the message is only the settings text. Otherwise it is the general text
      // followed by one line per denied permission.
      if (checker.rationaleState == 3) {
        sb.append(activity.getString(
            R.string.stockplus_trade_user_permission_check_cert_setting_message));
      } else {
        sb.append(activity.getString(R.string.stockplus_trade_user_permission_check_cert_message));

        String message = INotificationSideChannel(activity, checker.deniedPermissions);
        sb.append(message);

      }

      // The positive label switches to the settings string in state 3, matching the settings
      // listener that notify picks for that same state.
      notify(checker.deniedPermissions, activity,
          activity.getString(R.string.stockplus_trade_user_permission_check_title),
          sb.toString(), activity.getString(
              checker.rationaleState == 3 ? R.string.stockplus_trade_user_permission_check_setting
                  : R.string.stockplus_trade_user_permission_check_ok),
          activity.getString(R.string.stockplus_trade_user_permission_check_cancel),
          checker.rationaleState);
    }
  }

  /**
   * The unchecked cast to the type parameter lets any Throwable be thrown without a throws clause.
   * The declared return type lets callers write throw rethrow(e) so the compiler sees the path
   * end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable paramT) throws T {
    throw (T) paramT;
  }

}
