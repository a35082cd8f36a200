/*
 * Turns each server response into user feedback and decides whether the subclass's onSuccess still
 * runs. onResponse reads a status object from the response by reflection and passes it to
 * handleStatus. handleStatus switches on the status's int code and shows an alert dialog, a toast
 * or a system notification, or starts RecoveryActivity, returning true when the response is fully
 * consumed. After that, onResponse dismisses the loading indicator and toasts any non-empty
 * ResponseMessage text. onFailure shows a relogin prompt via AlertHelper or, failing that, one
 * network-error dialog held in a static field shared by all instances, which DialogDismissListener
 * clears.
 */
package o;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.torlavia.trading.manager.SecurityFirmManager;

/**
 * Base response callback that reports status codes to the user with dialogs, toasts and notifications.
 */
public abstract class AbstractNotifier<T> implements ResponseCallback {
    /**
     * Character table that decode copies its slices from; initChars assigns it during static
     * initialization, before any decode call.
     */
    private static char[] encodedChars;
    // Counters that drive the branch checks throughout this class.
    private static int counter = 1;
    /**
     * Network-error dialog shared by every instance; non-null while one is on screen, so onFailure
     * never stacks a second one. DialogDismissListener resets it to null.
     */
    private static android.app.AlertDialog dialog;
    private static int altCounter;
    /**
     * Used both as a Context and cast to Activity in onFailure and handleStatus, so those paths
     * need an Activity here.
     */
    public Context context = null;
    /**
     * Exposed through isShowLoading; not read anywhere else in this class.
     */
    public boolean showLoading = true;
    /**
     * Never changed in this class, so isCancelable returns true unless a subclass has other
     * access.
     */
    private boolean cancelable = true;
    /**
     * Exposed through isRetryEnabled; not read anywhere else in this class.
     */
    public boolean retryEnabled = true;
    /**
     * Gates only the toast for status code 7000; the ResponseMessage toast in onResponse ignores
     * it.
     */
    public boolean showToast = true;
    /**
     * Stored for subclasses; this class never reads it.
     */
    public ResultListener<T> listener;

    static {
        initChars();
        dialog = null;
        int i = counter + 121;
        altCounter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Read by onFailure's UI runnable to decide whether a new network-error dialog must be built.
     */
    static android.app.AlertDialog getDialog() {
        int i = altCounter + 47;
        counter = i % 128;
        android.app.AlertDialog result = dialog;
        if (i % 2 == 0) {
            int x = 82 / 0;
        }
        int j = counter + 103;
        altCounter = j % 128;
        if (j % 2 != 0) {
            int y = 90 / 0;
        }
        return result;
    }

    /**
     * Returns its argument so a call can wrap builder.show() and record the shown dialog in one
     * expression.
     */
    static android.app.AlertDialog setDialog(android.app.AlertDialog value) {
        int i = counter + 123;
        altCounter = i % 128;
        dialog = value;
        int j = counter + 51;
        altCounter = j % 128;
        if (j % 2 != 0) {
            int x = 7 / 0;
        }
        return value;
    }

    public AbstractNotifier(Context context, ResultListener<T> listener) {
        this.listener = listener;
        this.context = context;
    }

    public final boolean isShowLoading() {
        int i = counter + 67;
        altCounter = i % 128;
        boolean value = this.showLoading;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    public final boolean isCancelable() {
        int i = altCounter + 41;
        counter = i % 128;
        boolean value = this.cancelable;
        int j = counter + 95;
        altCounter = j % 128;
        return value;
    }

    public final boolean isRetryEnabled() {
        int i = counter + 81;
        altCounter = i % 128;
        boolean value = retryEnabled;
        int j = altCounter + 83;
        counter = j % 128;
        if (j % 2 == 0) {
            int x = 83 / 0;
        }
        return value;
    }

    public final void onFailure() {
        // The loading indicator is dismissed before any prompt, so a dialog never appears over a
        // spinner.
        LoadingIndicator.dismiss();
        // AlertHelper shows the relogin prompt with ConnectRetryListener as its click handler; the
        // fallback dialog below is built only when show returns false.
        if (!AlertHelper.show(this.context, new ConnectRetryListener(),
                this.context.getString(com.torlavia.trading.R.string.stockplus_trade_relogin_noti_message))) {
            int i = counter + 21;
            altCounter = i % 128;
            // No dialog is built for an activity that is finishing.
            if (!((Activity) this.context).isFinishing()) {
                final AbstractNotifier<T> notifier = this;
                ((Activity) this.context).runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // The check and the creation both run on the UI thread, so a second
                            // failure queued behind the first finds the dialog already set and
                            // does nothing.
                            if (AbstractNotifier.getDialog() == null) {
                                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(notifier.context);
                                StringBuilder title = new StringBuilder("");
                                // Reads the static field cancelAll of a class resolved through
                                // ClassResolver, then invokes its setDefaultImpl on that value to
                                // get the SecurityFirmManager whose firm name becomes the dialog
                                // title.
                                Object instance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                        .getField("cancelAll").get(null);
                                SecurityFirmManager manager;
                                try {
                                    manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                            .getMethod("setDefaultImpl", null).invoke(instance, null);
                                } catch (Throwable e) {
                                    // Reflection wraps an exception thrown by the target in an
                                    // InvocationTargetException; rethrowing the cause surfaces the
                                    // original, and a failure without a cause is rethrown as it
                                    // is.
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                // The shown dialog is stored through setDialog; its positive
                                // button's DialogDismissListener clears it again.
                                AbstractNotifier.setDialog(builder.setTitle(title.append(manager.firm.name)
                                        .toString()).setPositiveButton("", new DialogDismissListener())
                                        .setMessage(notifier.context.getString(com.torlavia.trading.R.string.stockplus_trade_network_connect_error))
                                        .show());
                            }
                        } catch (Throwable t) {
                            // Runnable.run cannot declare checked exceptions, so any Throwable is
                            // rethrown unchanged through sneakyThrow.
                            throw sneakyThrow(t);
                        }
                    }
                });
                int j = altCounter + 57;
                counter = j % 128;
            }
        }
    }

    /**
     * Handles the status of a response. Returns false when the caller should still pass the response on.
     */
    public final boolean handleStatus(Object status) {
        try {
            int i = altCounter + 91;
            counter = i % 128;
            // The code comes from the status's int field notify. Each case returns true when the
            // response is consumed, or false to let onResponse go on to call onSuccess.
            int code = ((Class) ClassResolver.resolve(16, 2193, '\u566e')).getField("notify").getInt(status);
            if (i % 2 == 0) {
                ((AbstractNotifier<?>) null).superHashCode();
            }
            switch (code) {
                // Codes 1 and 2 invoke getDefaultImpl on a resolved holder to get a session,
                // invoke asBinder on it, then show a relogin alert whose button is a
                // LogoutClickListener. The response is consumed even when the activity is
                // finishing and no alert appears.
                case 1:
                case 2: {
                    Object holder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel")
                            .get(null);
                    Object session;
                    try {
                        session = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                .getMethod("getDefaultImpl", null).invoke(holder, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // asBinder is invoked only for its effect; its return value is discarded.
                    try {
                        ((Class) ClassResolver.resolve(16, 7462, '\uf28b'))
                                .getMethod("asBinder", null).invoke(session, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // This check comes after the asBinder call, so the call happens even when no
                    // alert is shown.
                    if (!((Activity) context).isFinishing()) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                        StringBuilder title = new StringBuilder("");
                        Object instance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                .getField("cancelAll").get(null);
                        SecurityFirmManager manager;
                        try {
                            manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                    .getMethod("setDefaultImpl", null).invoke(instance, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        builder.setTitle(title.append(manager.firm.name).toString())
                                .setMessage(context.getString(com.torlavia.trading.R.string.stockplus_trade_disconnect_and_relogin_noti_message))
                                .setNeutralButton("", new LogoutClickListener()).show();
                    }
                    return true;
                }
                // Code 7000 toasts the status's INotificationSideChannel text with duration 1,
                // which is Toast.LENGTH_LONG. The response is consumed even when the toast is
                // suppressed by a null context or showToast being false.
                case 7000: {
                    Context ctx = context;
                    if (ctx != null && showToast) {
                        Toast.makeText(ctx,
                                (CharSequence) ((Class) ClassResolver.resolve(16, 2193, '\u566e'))
                                        .getField("INotificationSideChannel").get(status), 1).show();
                    }
                    return true;
                }
                // Code 8001 posts a system notification only when the text is non-null and
                // non-empty, and it always returns false, so onSuccess still runs.
                case 8001: {
                    if (((Class) ClassResolver.resolve(16, 2193, '\u566e'))
                            .getField("INotificationSideChannel").get(status) != null) {
                        int j = counter + 71;
                        altCounter = j % 128;
                        if (((String) ((Class) ClassResolver.resolve(16, 2193, '\u566e'))
                                .getField("INotificationSideChannel").get(status)).length() > 0) {
                            // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT. It is combined with
                            // FLAG_IMMUTABLE because recent Android versions require every
                            // PendingIntent to state its mutability. The empty Intent uses request
                            // code 0.
                            PendingIntent broadcast = PendingIntent.getBroadcast(context, 0,
                                    new Intent(), 134217728 | PendingIntent.FLAG_IMMUTABLE);
                            // RingtoneManager.getDefaultUri(2) is the default notification sound,
                            // and the vibrate pattern is empty. The notification id is the status
                            // code read again, which is 8001 here, so a later 8001 replaces the
                            // earlier notification.
                            Notification notification = new NotificationCompat.Builder(context, SessionNotifier.noticeChannel(context))
                                    .setSmallIcon(com.torlavia.trading.R.drawable.stockplus_trade_ic_launcher_noti)
                                    .setAutoCancel(true).setContentTitle("")
                                    .setContentText((CharSequence) ((Class) ClassResolver.resolve(16,
                                            2193, '\u566e')).getField("INotificationSideChannel").get(status))
                                    .setSound(RingtoneManager.getDefaultUri(2))
                                    .setVibrate(new long[]{}).setContentIntent(broadcast)
                                    .build();
                            ((NotificationManager) context.getSystemService("notification"))
                                    .notify(((Class) ClassResolver.resolve(16, 2193,
                                            '\u566e')).getField("notify").getInt(status), notification);
                        }
                    }
                    return false;
                }
                // Codes 8002 and 9997 open RecoveryActivity unless the activity is finishing, and
                // are always consumed.
                case 8002:
                case 9997: {
                    if (!((Activity) context).isFinishing()) {
                        Intent intent = new Intent(context, RecoveryActivity.class);
                        context.startActivity(intent);
                    }
                    return true;
                }
                case 9998:
                    // Code 9998 first passes a string built by decode to LegacyBridge.showMessage,
                    // then shares the message-dialog path below.
                    LegacyBridge.showMessage(decode(true, null, new int[]{}).intern());
                    // falls through to the message dialog
                case 8000:
                case 9999: {
                    // The dialog needs non-empty INotificationSideChannel text and an activity
                    // that is not finishing; otherwise it is skipped and only the return value
                    // below applies.
                    if (((Class) ClassResolver.resolve(16, 2193, '\u566e'))
                            .getField("INotificationSideChannel").get(status) != null
                            && ((String) ((Class) ClassResolver.resolve(16, 2193, '\u566e'))
                            .getField("INotificationSideChannel").get(status)).length() > 0
                            && !((Activity) context).isFinishing()) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                        StringBuilder title = new StringBuilder("");
                        Object instance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                .getField("cancelAll").get(null);
                        SecurityFirmManager manager;
                        try {
                            manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                    .getMethod("setDefaultImpl", null).invoke(instance, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        builder.setTitle(title.append(manager.firm.name).toString())
                                .setMessage((CharSequence) ((Class) ClassResolver.resolve(16,
                                        2193, '\u566e')).getField("INotificationSideChannel").get(status))
                                .setPositiveButton("", null).show();
                    }
                    // Of the three codes that reach this point, only 8000 returns false and lets
                    // onSuccess run; 9998 and 9999 are consumed.
                    if (((Class) ClassResolver.resolve(16, 2193, '\u566e')).getField("notify")
                            .getInt(status) == 8000) {
                        int j = counter + 69;
                        altCounter = j % 128;
                        return false;
                    }
                    return true;
                }
                // Codes with no case leave the response entirely to onSuccess.
                default:
                    return false;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void onResponse(Object response) {
        try {
            // The status passed on is the response's INotificationSideChannel$Default field;
            // onSuccess is called only when handleStatus did not consume it.
            boolean handled = handleStatus(((Class) ClassResolver.resolve(6, 2239, '\0'))
                    .getField("INotificationSideChannel$Default").get(response));
            if (!handled) {
                int i = counter + 75;
                altCounter = i % 128;
                onSuccess(response);
            }
            // The indicator is dismissed after onSuccess, and whether or not the status was
            // consumed.
            LoadingIndicator.dismiss();
            // This toast runs apart from the status handling, so a consumed response can still
            // show the text from its cancelAll ResponseMessage when that text is non-empty.
            if (((Class) ClassResolver.resolve(6, 2239, '\0')).getField("cancelAll")
                    .get(response) != null) {
                int i = counter + 25;
                altCounter = i % 128;
                String text = ((ResponseMessage) ((Class) ClassResolver.resolve(6, 2239, '\0'))
                        .getField("cancelAll").get(response)).text;
                if (i % 2 != 0) {
                    ((AbstractNotifier<?>) null).superHashCode();
                }
                if (text != null) {
                    if (((ResponseMessage) ((Class) ClassResolver.resolve(6, 2239, '\0'))
                            .getField("cancelAll").get(response)).text.length() > 0) {
                        Toast.makeText(context,
                                ((ResponseMessage) ((Class) ClassResolver.resolve(6, 2239, '\0'))
                                        .getField("cancelAll").get(response)).text, 1).show();
                    }
                }
            }
            int i = altCounter + 61;
            counter = i % 128;
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Decodes a string from the encoded character table.
     */
    private static String decode(boolean reverse, byte[] flags, int[] params) {
        // Takes a slice of encodedChars and transforms it in a fixed order: an optional
        // per-character step driven by flags, a left rotation, an optional reversal, and finally a
        // subtraction of shift from every character.
        int i = altCounter + 31;
        counter = i % 128;
        // params must hold at least four ints, read as offset, length, shift and rotation.
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] table = encodedChars;
        char[] chars = new char[length];
        System.arraycopy(table, offset, chars, 0, length);
        if (flags != null) {
            int j = altCounter + 123;
            counter = j % 128;
            char[] decoded = new char[length];
            char previous = '\0';
            // Each output character feeds the next step as previous, so every character depends on
            // all earlier ones. For example, with flag 0, a char of 5 and a previous of 3 gives (5
            // << 1) - 3 = 7.
            for (int k = 0; k < length; k++) {
                if (flags[k] == 1) {
                    int m = counter + 123;
                    altCounter = m % 128;
                    if (m % 2 != 0) {
                        decoded[k] = (char) (chars[k] / 1 << 0 >>> previous);
                    } else {
                        decoded[k] = (char) ((chars[k] << 1) + 1 - previous);
                    }
                } else {
                    decoded[k] = (char) ((chars[k] << 1) - previous);
                }
                previous = decoded[k];
            }
            chars = decoded;
        }
        // Rotates left by rotation places. For "abcde" with rotation 2, rest is 3: copy[0..2)
        // moves to positions 3 and 4 and copy[2..5) to positions 0 to 2, giving "cdeab".
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int rest = length - rotation;
            System.arraycopy(copy, 0, chars, rest, rotation);
            System.arraycopy(copy, rotation, chars, 0, rest);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int k = 0; k < length; k++) {
                int m = counter + 89;
                altCounter = m % 128;
                reversed[k] = chars[length - k - 1];
            }
            chars = reversed;
        }
        // params[2] is the same value as shift, so every character is lowered by shift.
        if (shift > 0) {
            for (int k = 0; k < length; k++) {
                chars[k] -= params[2];
            }
        }
        return new String(chars);
    }

    static void initChars() {
        encodedChars = new char[]{};
    }

    /**
     * Called from onResponse only for responses that handleStatus did not consume; reflection
     * exceptions thrown here surface through onResponse's sneakyThrow.
     */
    public abstract void onSuccess(Object response) throws IllegalAccessException, NoSuchFieldException;

    /**
     * The unchecked cast to E is erased at runtime, so a checked Throwable escapes without being
     * declared. The RuntimeException return type lets callers write throw sneakyThrow(t), but the
     * method never returns.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
