/*
 * Builds and shows a message dialog from intent extras. createIntent stores each non-empty title,
 * message and button text under a key that decrypt produces. onCreate reads those back, using
 * decrypt arguments computed from a string resource, the package name length and targetSdkVersion,
 * and also reads a negative button text and an int action type. When the message is non-empty it
 * shows an AlertMessageDialog whose listener finishes the activity, calling a reflectively
 * resolved static method first when the action type is 1. Otherwise the activity finishes without
 * showing anything. All methods read and write the static counters, and each decrypt call advances
 * them.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class AlertActivity extends Activity {
    /**
     * counter and nextCounter are always recomputed as another counter plus a constant, modulo
     * 128, so they stay in 0..127; where their parity is tested, it picks a branch.
     */
    private static int counter = 0;
    private static int intKey = 0;
    private static int nextCounter = 1;
    /**
     * These three static values are XORed into every character that decrypt produces.
     */
    private static long longKey;
    private static char charKey = '\u475e';

    /**
     * Only non-empty arguments become extras, so a null or "" argument leaves that extra absent
     * and onCreate then reads null for it.
     */
    public static Intent createIntent(Context context, String title, String message, String positiveText) {
        Intent intent = new Intent(context, AlertActivity.class);
        if (!TextUtils.isEmpty(title)) {
            // Worked example: with counter at 0, i is 61, so nextCounter becomes 61.
            int i = counter + 61;
            nextCounter = i % 128;
            int i1 = i % 2;
            intent.putExtra(decrypt(new char[]{}, '\u61a1', 1865701223, new char[]{}, new char[]{}).intern(), title);
        }
        if (!TextUtils.isEmpty(message)) {
            intent.putExtra(decrypt(new char[]{}, '\0', 91522034, new char[]{}, new char[]{}).intern(), message);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            int i2 = counter + 17;
            nextCounter = i2 % 128;
            // The parity of counter + 17 picks which of two decrypt calls names this extra; with
            // counter 0, i2 is 17, which is odd, so the call with offset 0 is used.
            intent.putExtra((i2 % 2 == 0
                    ? decrypt(new char[]{}, '\0', 1, new char[]{}, new char[]{})
                    : decrypt(new char[]{}, '\0', 0, new char[]{}, new char[]{})).intern(), positiveText);
        }
        int i3 = nextCounter + 93;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int i = counter + 95;
        nextCounter = i % 128;
        int i1 = i % 2;
        super.onCreate(savedInstanceState);
        // The key arguments are computed at runtime from a string resource, the package name
        // length and targetSdkVersion, so which extra names are read depends on those values.
        String title = getIntent().getStringExtra(decrypt(new char[]{},
                (char) (getResources().getString(2131820609).substring(9, 10).length() + 24992),
                getPackageName().length() + 1865701205, new char[]{}, new char[]{}).intern());
        String message = getIntent().getStringExtra(decrypt(new char[]{},
                (char) (getApplicationInfo().targetSdkVersion - 29), getApplicationInfo().targetSdkVersion + 91522005,
                new char[]{}, new char[]{}).intern());
        String positiveText = getIntent().getStringExtra(decrypt(new char[]{},
                (char) (getApplicationInfo().targetSdkVersion - 29), getPackageName().length() - 18,
                new char[]{}, new char[]{}).intern());
        // createIntent never sets the negative text or the action type, so they are only present
        // when the starting intent added them some other way.
        String negativeText = getIntent().getStringExtra(decrypt(new char[]{},
                (char) (getPackageName().codePointAt(14) - 100), getApplicationInfo().targetSdkVersion - 29,
                new char[]{}, new char[]{}).intern());
        // A missing action type defaults to 0, and in that case confirming only finishes the
        // activity.
        int actionType = getIntent().getIntExtra(decrypt(new char[]{},
                (char) (getResources().getString(2131820604).substring(0, 21).codePointAt(14) + 61148),
                getApplicationInfo().targetSdkVersion - 29, new char[]{}, new char[]{}).intern(), 0);
        try {
            // A missing title is replaced by a decoded default string; an exception here finishes
            // the activity before any dialog appears.
            if (TextUtils.isEmpty(title)) {
                int i3 = counter + 109;
                nextCounter = i3 % 128;
                int i4 = i3 % 2;
                title = decrypt(new char[]{},
                        (char) (getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 30572),
                        getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 32,
                        new char[]{}, new char[]{}).intern();
            }
        } catch (Exception e) {
            finish();
            return;
        }
        try {
            // Only a non-empty message leads to a dialog; an empty one falls through to the code
            // that finishes the activity.
            if (!TextUtils.isEmpty(message)) {
                if (TextUtils.isEmpty(positiveText)) {
                    // Without positive text, the button uses the platform's OK label.
                    positiveText = getString(android.R.string.ok);
                }
                AlertActivity activity = this;
                AlertMessageDialog.Listener listener = new AlertMessageDialog.Listener() {
                    @Override
                    public final void onCancel() {
                        activity.finish();
                    }

                    @Override
                    public final void onConfirm() {
                        try {
                            // For action type 1, confirming calls a static method named asBinder
                            // on the class that ClassResolver.resolve returns, passing the context
                            // and the package name, and then finishes the activity.
                            if (actionType == 1) {
                                Context context = activity;
                                String packageName = context.getPackageName();
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = packageName;
                                    args[0] = context;
                                    ((Class) ClassResolver.resolve(19, 7371, '\0'))
                                            .getMethod("asBinder", Context.class, String.class).invoke(null, args);
                                } catch (Throwable e) {
                                    // Reflection wraps an exception thrown by the target in
                                    // another exception, so the cause is rethrown when present,
                                    // letting the target's own exception propagate; otherwise the
                                    // caught throwable is rethrown unchanged.
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                            activity.finish();
                        } catch (Throwable thrown) {
                            // onConfirm declares no checked exceptions, so rethrow is used to let
                            // any Throwable escape; it never returns normally.
                            throw rethrow(thrown);
                        }
                    }

                    // At the call site T is inferred as an unchecked type, so the compiler accepts
                    // the throw; the cast is erased at runtime, so the original throwable is
                    // thrown unchanged.
                    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                };
                // With no negative text, the constructor taking the extra byte argument is used;
                // otherwise the constructor taking both button texts and a false flag is used.
                if (TextUtils.isEmpty(negativeText)) {
                    new AlertMessageDialog(this, title, message, positiveText, listener, (byte) 0).show();
                    // Returning here keeps the activity open behind the dialog; the listener
                    // finishes it later.
                    return;
                }
                new AlertMessageDialog(this, title, message, positiveText, negativeText, false, listener).show();
                return;
            }
        } catch (Exception e) {
            finish();
            return;
        }
        // This point is reached only when the message was empty, and both parity branches finish
        // the activity.
        int i3 = counter + 93;
        nextCounter = i3 % 128;
        int i4 = i3 % 2;
        try {
            if (i4 != 0) {
                finish();
                return;
            }
            finish();
        } catch (Exception e) {
            finish();
            return;
        }
        try {
            ((AlertActivity) null).superHashCode();
            return;
        } catch (Exception e) {
        }
        finish();
    }

    // Decodes an obfuscated string with a rolling key.
    private static String decrypt(char[] seed, char mask, int offset, char[] key, char[] data) {
        int i1 = nextCounter + 15;
        counter = i1 % 128;
        int i2 = i1 % 2;
        // Cloning leaves the caller's arrays untouched when keyState and seedState are changed
        // below and passed to KeyStream.advance.
        char[] keyState = (char[]) key.clone();
        char[] seedState = (char[]) seed.clone();
        // Each call site varies the output through these two parameters: mask is XORed into the
        // first key char, and offset is added to the third seed char.
        keyState[0] = (char) (mask ^ keyState[0]);
        seedState[2] += (char) offset;
        int length = data.length;
        char[] result = new char[length];
        // For each index, KeyStream.advance first updates the state, and then the output char is
        // data[index] XORed with keyState[(index + 3) % 4] and the three static keys; index 0 uses
        // keyState[3] and index 1 uses keyState[0]. The result has the same length as data.
        for (int index = 0; index < length; index++) {
            int i4 = counter + 123;
            nextCounter = i4 % 128;
            int i5 = i4 % 2;
            KeyStream.advance(keyState, seedState, index);
            result[index] = (char) (int) (data[index] ^ keyState[(index + 3) % 4] ^ longKey ^ intKey ^ charKey);
        }
        return new String(result);
    }

    /**
     * Returns Object's hashCode by going through super.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
