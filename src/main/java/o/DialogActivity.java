/*
 * Shows a message popup whose text, buttons and close behaviour come from extras of the intent
 * that opened or reused the activity. onCreate and onNewIntent both hand their intent to
 * showDialog. showDialog schedules a DismissTask, makes two reflective calls, reads the extras and
 * wires the buttons to dismissListener or launchListener. Every path that closes the popup goes
 * through the overridden finish, which sends a MessageSender message first. The static counter and
 * sequence fields are rewritten by most methods here, including the static decodeString.
 */
package o;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torlavia.trading.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class DialogActivity extends Activity {

    /**
     * Calls finish, so the override below sends its message before the activity closes. It is the
     * OK action in the one-button layout and the cancel action in the two-button layout.
     */
    private View.OnClickListener dismissListener;
    /**
     * Holds this activity so that, on OK in the two-button layout, it can start another activity
     * and then finish this one.
     */
    private View.OnClickListener launchListener;

    public DialogActivity() {
        this.dismissListener = new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                DialogActivity.this.finish();
            }
        };
        this.launchListener = new LaunchAndCloseListener(this);
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        // The modulo keeps sequence in 0..127. With the initial counter of 1, i is 104, sequence
        // becomes 104 and i2 is 0, so the branch below is skipped on the first call.
        int i = counter + 103;
        sequence = i % 128;
        int i2 = i % 2;
        // The activity must be created before showDialog, because showDialog calls setContentView
        // and findViewById.
        super.onCreate(savedInstanceState);
        showDialog(getIntent());
        if (i2 != 0) {
            // deliberate null dereference
            ((Object) null).hashCode();
        }
        int i3 = counter + 123;
        sequence = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override // android.app.Activity
    protected void onNewIntent(Intent intent) {
        // Both branches call super and then showDialog with the new intent, so a reused instance
        // redraws from the new extras rather than from the intent returned by getIntent.
        int i = counter + 19;
        sequence = i % 128;
        if ((i % 2 != 0 ? 'I' : 'U') != 'U') {
            super.onNewIntent(intent);
            showDialog(intent);
            Object[] obj = null;
            int length = obj.length;
        } else {
            super.onNewIntent(intent);
            showDialog(intent);
        }
        int i2 = counter + 123;
        sequence = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        ((Object) null).hashCode();
    }

    private void showDialog(Intent intent) {
        try {
            // After one second, a DismissTask posted to this thread's Handler sends its message;
            // that task does not close the activity.
            new Handler().postDelayed(new DismissTask(), 1000L);
            // The value of the static field cancelAll, read with a null receiver, becomes the
            // receiver for the no-argument method cancel.
            Class notificationCls = (Class) ClassResolver.resolve(9, 4295, (char) 32634);
            Object cancelNotification = notificationCls.getField("cancelAll").get(null);
            Object obj;
            try {
                Class methodNotNull = (Class) ClassResolver.resolve(9, 4295, (char) 32634);
                obj = methodNotNull.getMethod("cancel").invoke(cancelNotification, new Object[0]);
            } catch (Throwable targetEx) {
                Throwable targetCause = targetEx.getCause();
                if (targetCause == null) {
                    throw targetEx;
                }
                throw targetCause;
            }
            try {
                // The result of cancel is the receiver of a second no-argument reflective call on
                // another resolved class.
                Class nullVerifyCls = (Class) ClassResolver.resolve(45, 6140, (char) 0);
                nullVerifyCls.getMethod("MediaBrowserCompat$ConnectionCallback$StubApi21").invoke(obj, new Object[0]);
            } catch (Throwable targetEx) {
                Throwable targetCause = targetEx.getCause();
                if (targetCause == null) {
                    throw targetEx;
                }
                throw targetCause;
            }
            // The three extra keys are decoded from values that depend on targetSdkVersion,
            // resource strings and the package name at runtime. The first extra is the message
            // text and the second selects the layout. The integer defaults to -1 when it is
            // absent.
            String readCloseBtn = intent.getStringExtra(decodeString(getApplicationInfo().targetSdkVersion - 22, (char) (getApplicationInfo().targetSdkVersion + 10978), getResources().getString(R.string.dialog_close_btn).substring(0, 21).codePointAt(0) - 68).intern());
            String url = intent.getStringExtra(decodeString(getResources().getString(R.string.dialog_close_btn).substring(0, 21).length() - 15, (char) (getResources().getString(R.string.app_name).substring(9, 10).length() + 21507), getPackageName().codePointAt(6) - 103).intern());
            int pending = intent.getIntExtra(decodeString(getApplicationInfo().targetSdkVersion - 23, (char) (getResources().getString(R.string.dialog_cancel).substring(0, 14).length() - 14), getPackageName().length() - 5).intern(), -1);
            Exception error;
            try {
                setContentView(R.layout.stockplus_trade_dialog_message_popup);
                TextView titleTxt = (TextView) findViewById(R.id.dialog_title);
                TextView msgTxt = (TextView) findViewById(R.id.dialog_message);
                // A null or empty message is replaced by a formatted text that takes the integer
                // as its argument. If that extra is also missing, the argument is "-1".
                if (TextUtils.isEmpty(readCloseBtn)) {
                    readCloseBtn = String.format(decodeString(getResources().getString(R.string.dialog_ok).substring(4, 5).length() + 30, (char) (getResources().getString(R.string.dialog_ok).substring(4, 5).codePointAt(0) + 13600), getApplicationInfo().targetSdkVersion - 10).intern(), String.valueOf(pending));
                }
                titleTxt.setText(decodeString(getPackageName().codePointAt(15) - 101, (char) (getApplicationInfo().targetSdkVersion + 48474), getPackageName().length() + 32).intern());
                msgTxt.setText(readCloseBtn);
                TextView cancelTxt = (TextView) findViewById(R.id.dialog_cancel);
                TextView okTxt = (TextView) findViewById(R.id.dialog_submit);
                // A missing second extra is compared as an empty string.
                String url2 = url == null ? "" : url;
                // Two buttons are shown only when SDK_INT is at least 17 and the second extra
                // equals the decoded constant. Otherwise only OK is wired to dismiss, and the
                // cancel view keeps the visibility set in the layout.
                if (!(Build.VERSION.SDK_INT >= 17) || !decodeString(getApplicationInfo().targetSdkVersion + 20, (char) (getPackageName().codePointAt(8) + 64764), getResources().getString(R.string.app_name).substring(9, 10).codePointAt(0) + 22).intern().equals(url2)) {
                    okTxt.setOnClickListener(this.dismissListener);
                    return;
                }
                int i = sequence + 73;
                counter = i % 128;
                int i2 = i % 2;
                // Cancel only closes the popup, while OK launches another activity and then closes
                // it.
                cancelTxt.setOnClickListener(this.dismissListener);
                cancelTxt.setVisibility(View.VISIBLE);
                cancelTxt.setText(decodeString(getResources().getString(R.string.dialog_ok_back).substring(10, 11).length() + 1, (char) (getApplicationInfo().targetSdkVersion - 29), getApplicationInfo().targetSdkVersion + 74).intern());
                okTxt.setOnClickListener(this.launchListener);
                okTxt.setText(decodeString(getPackageName().codePointAt(8) - 102, (char) (getPackageName().codePointAt(7) + 51884), getPackageName().codePointAt(10) + 59).intern());
                return;
            } catch (Exception e) {
                // If anything in the layout setup fails, a non-empty message is thrown back as the
                // text of an IllegalStateException. Otherwise the error message, when present, is
                // logged to Crashlytics before a fixed decoded text is thrown.
                error = e;
            }
            if (!TextUtils.isEmpty(readCloseBtn)) {
                throw new IllegalStateException(readCloseBtn);
            }
            if (!TextUtils.isEmpty(error.getMessage())) {
                int i4 = counter + 87;
                sequence = i4 % 128;
                if (i4 % 2 != 0) {
                    FirebaseCrashlytics.getInstance().log(error.getMessage());
                    ((Object) null).hashCode();
                } else {
                    FirebaseCrashlytics.getInstance().log(error.getMessage());
                }
                int i6 = counter + 73;
                sequence = i6 % 128;
                int i7 = i6 % 2;
            }
            throw new IllegalStateException(decodeString(getPackageName().codePointAt(12) - 88, (char) (getApplicationInfo().targetSdkVersion - 29), getResources().getString(R.string.dialog_cancel).substring(0, 14).length() + 98).intern());
        } catch (Throwable thrown) {
            // The outer catch lets checked throwables from the reflective calls leave showDialog
            // without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        int i = counter + 17;
        sequence = i % 128;
        int i2 = i % 2;
        super.onBackPressed();
        // Sends its own decoded message, then calls finish, whose override sends a second message
        // before super.finish.
        MessageSender.send(decodeString(getApplicationInfo().targetSdkVersion + 5, (char) (getApplicationInfo().targetSdkVersion - 29), getResources().getString(R.string.app_name).substring(9, 10).codePointAt(0) + 106).intern(), null);
        finish();
        int i3 = counter + 105;
        sequence = i3 % 128;
        if ((i3 % 2 != 0 ? 'N' : '#') == 'N') {
            int i4 = 27 / 0;
        }
    }

    @Override // android.app.Activity
    public void finish() {
        int i = counter + 47;
        sequence = i % 128;
        int i2 = i % 2;
        // The message is sent before super.finish, so it goes out while the activity is still
        // alive. This happens for every close path: dismiss, launch and back.
        MessageSender.send(decodeString(getPackageName().codePointAt(11) - 82, (char) (getResources().getString(R.string.dialog_ok_back).substring(10, 11).length() - 1), getResources().getString(R.string.app_name).substring(9, 10).length() + 137).intern(), null);
        super.finish();
        int i3 = sequence + 109;
        counter = i3 % 128;
        if ((i3 % 2 == 0 ? '^' : '7') != '^') {
            return;
        }
        int i4 = 78 / 0;
    }

    /**
     * Builds a string of length chars, where each char is mask XOR chars[offset + i] XOR (i *
     * key), cut to 16 bits. offset + length must stay within chars. A length of 0 gives an empty
     * string. Callers intern the result, so equal decoded texts share one instance.
     */
    private static String decodeString(int length, char mask, int offset) {
        char[] array = new char[length];
        for (int i3 = 0; (i3 < length ? 'X' : 'C') != 'C'; i3++) {
            int i4 = sequence + 73;
            counter = i4 % 128;
            int i5 = i4 % 2;
            array[i3] = (char) (mask ^ (chars[offset + i3] ^ (i3 * key)));
        }
        String str = new String(array);
        int i6 = counter + 53;
        sequence = i6 % 128;
        int i7 = i6 % 2;
        return str;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns. Declaring a RuntimeException return type lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }

    private static char[] chars = {};
    /**
     * Multiplied by the character index in decodeString. Only the low 16 bits of each product
     * affect the decoded char.
     */
    private static long key = -7163005896043278329L;
    private static int sequence = 0;
    private static int counter = 1;
}
