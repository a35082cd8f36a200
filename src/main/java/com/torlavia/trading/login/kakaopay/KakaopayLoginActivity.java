/*
 * Routes an incoming login intent to one of several actions. When the intent carries a URI,
 * handleIntent compares its host and first path segment with strings built by decode, then either
 * calls methods on an object reached by reflection through ClassResolver or starts
 * KakaopayAuthActivity with two query parameters; unmatched links show a toast. When there is no
 * URI, it builds a new URI from intent extras, a Session.Info value or a default, and the AutoSign
 * key hash, starts an activity with it, and shows a MessageDialog if that fails. canOpen asks a
 * reflectively resolved static method whether such an intent can be opened. All methods share the
 * static counters, and decode reads the static char table.
 */
package com.torlavia.trading.login.kakaopay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.melvozo.cert.sdk.autosign.AutoSign;

import java.net.URLEncoder;
import java.util.List;

import o.BaseActivity;
import common.ClassResolver;
import common.MessageDialog;
import common.Session;

/**
 * 카카오페이 간편로그인 Intent 처리
 */
public class KakaopayLoginActivity extends BaseActivity {
    // Counters that drive the opaque branch checks throughout this class
    private static int branchIndex = 1;
    /**
     * Both counters stay within 0..127, because each assignment takes a non-negative sum modulo
     * 128; being static, they are shared by every instance and by the static methods canOpen and
     * decode.
     */
    private static int branchCounter;
    // Encoded string table and key used by decode()
    private static char[] encryptedChars = {};
    /**
     * Multiplied by the character index in decode; only the low 16 bits of each XOR result survive
     * the cast to char.
     */
    private static long cipherKey = 2201750896299829898L;

    /**
     * Decodes and interns eight strings and discards the results, so constructing the activity
     * only puts those strings into the intern pool.
     */
    public KakaopayLoginActivity() {
        decode(29, '\0', 0).intern();
        decode(7, '\0', 29).intern();
        decode(4, '\ue650', 36).intern();
        decode(10, '\0', 40).intern();
        decode(13, '\u1495', 50).intern();
        decode(5, '\0', 63).intern();
        decode(15, '\0', 68).intern();
        decode(9, '\0', 83).intern();
    }

    /**
     * super.onCreate runs first so the Activity is set up before handleIntent calls getResources,
     * getPackageName and finish. Counter trace from a fresh start: branchCounter 0 gives i = 111,
     * so branchIndex = 111; then i2 = 111 + 9 = 120, so branchCounter = 120.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = branchCounter + 111;
        branchIndex = i % 128;
        int i1 = i % 2;
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
        int i2 = branchIndex + 9;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Both branches pass the new intent to super and then to handleIntent, so a reused
        // activity handles a fresh intent the same way onCreate does.
        int i1 = branchIndex + 119;
        branchCounter = i1 % 128;
        if (i1 % 2 == 0) {
            super.onNewIntent(intent);
            handleIntent(intent);
        } else {
            super.onNewIntent(intent);
            handleIntent(intent);
            ((KakaopayLoginActivity) null).superHashCode();
        }
    }

    private void handleIntent(Intent intent) {
        // Any Throwable, including checked ones rethrown from reflective calls below, leaves
        // through rethrow as an unchecked throw.
        try {
            // With no intent there is nothing to route, so a long toast (duration 1 is
            // Toast.LENGTH_LONG) is shown and the activity finishes.
            if (intent == null) {
                // The decode arguments are computed at run time from resource strings,
                // targetSdkVersion and the package name, so the decoded text depends on those
                // values staying as they are.
                Toast.makeText(this,
                        decode(getResources().getString(2131820602).substring(0, 14).codePointAt(5) - 50999,
                        (char) (getApplicationInfo().targetSdkVersion + 5240),
                        getResources().getString(2131820603).substring(4, 5).length() + 49).intern(), 1).show();
                finish();
                return;
            }
            int i = branchCounter + 113;
            branchIndex = i % 128;
            int i1 = i % 2;
            Uri data = intent.getData();
            // A URI means an incoming link to route; without one, control skips to the block that
            // builds an outgoing URI.
            if (data != null) {
                int i2 = branchIndex + 53;
                branchCounter = i2 % 128;
                int i3 = i2 % 2;
                List<String> pathSegments = data.getPathSegments();
                // Each break out of this labeled block, and each path that falls off its end,
                // lands at the error toast after it.
                handled: {
                    if (pathSegments != null) {
                        int i4 = branchIndex + 13;
                        branchCounter = i4 % 128;
                        if (i4 % 2 != 0) {
                            boolean empty = pathSegments.isEmpty();
                            int length = ((Object[]) null).length;
                            if (empty) {
                                break handled;
                            }
                        } else if (pathSegments.isEmpty()) {
                            break handled;
                        }
                        // The decoded string is discarded; only the decoding and interning take
                        // effect.
                        decode(getResources().getString(2131820603).substring(4, 5).length() + 5,
                                (char) (getApplicationInfo().targetSdkVersion + 18441),
                                getApplicationInfo().targetSdkVersion + 63).intern();
                        decode(getApplicationInfo().targetSdkVersion - 24,
                                (char) (getResources().getString(2131820609).substring(9, 10).length() - 1),
                                getApplicationInfo().targetSdkVersion + 69).intern();
                        // The first getHost result is discarded; the second is the one compared.
                        data.getHost();
                        String host = data.getHost();
                        // A null or empty host skips both host checks and reaches the error toast.
                        if (!TextUtils.isEmpty(host)) {
                            if (decode(getPackageName().length() - 5,
                                    (char) (getApplicationInfo().targetSdkVersion - 29),
                                    getPackageName().codePointAt(5) - 14).intern().equals(host)) {
                                int i5 = branchCounter + 75;
                                branchIndex = i5 % 128;
                                int i6 = i5 % 2;
                                // For this host the first path segment chooses between the
                                // cancel-with-parameters path and the two-callback path.
                                String str = pathSegments.get(0);
                                if (decode(getApplicationInfo().targetSdkVersion - 22,
                                        (char) (getResources().getString(2131820604).substring(0, 21).length() - 21),
                                        getPackageName().codePointAt(17) - 74).intern().equals(str)) {
                                    // Uri.getQueryParameter returns null when the parameter is
                                    // absent, so either value passed to cancel may be null.
                                    String queryParameter = data.getQueryParameter(decode(getPackageName()
                                            .codePointAt(13) - 92, (char) (getPackageName().length() - 18),
                                            getPackageName().codePointAt(14) - 37).intern());
                                    String queryParameter2 = data.getQueryParameter(decode(getPackageName()
                                            .codePointAt(3) - 37, (char) (getPackageName().codePointAt(0) - 99),
                                            getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 51)
                                            .intern());
                                    // Each object is reached the same way: resolve a class, read
                                    // its static field, then call a no-argument method on that
                                    // value; a null argument array is accepted for a method with
                                    // no parameters.
                                    Object instance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                            .getField("cancelAll").get(null);
                                    Object invoke;
                                    try {
                                        invoke = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                                .getMethod("cancel", null).invoke(instance, null);
                                    } catch (Throwable e) {
                                        // Reflective calls wrap failures in
                                        // InvocationTargetException, so the cause is rethrown to
                                        // surface the real exception; failures without a cause,
                                        // such as a missing method, are rethrown unchanged.
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    try {
                                        Object[] objArr = new Object[2];
                                        objArr[1] = queryParameter2;
                                        // Index 0 carries the first query parameter and index 1
                                        // the second, matching the order of the two String
                                        // parameters of cancel.
                                        objArr[0] = queryParameter;
                                        ((Class) ClassResolver.resolve(45, 6140, '\0'))
                                                .getMethod("cancel", String.class, String.class).invoke(invoke, objArr);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    // Finishing and returning here keeps this path away from the
                                    // error toast below.
                                    finish();
                                    return;
                                }
                                // Here the segment did not match: onConnectionSuspended and then
                                // onResult are called, each on an object fetched anew through the
                                // same field and method chain; afterwards control falls out of the
                                // labeled block, so the error toast is also shown.
                                Object instance2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                        .getField("cancelAll").get(null);
                                Object invoke2;
                                try {
                                    invoke2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                            .getMethod("cancel", null).invoke(instance2, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                try {
                                    ((Class) ClassResolver.resolve(45, 6140, '\0'))
                                            .getMethod("onConnectionSuspended", null).invoke(invoke2, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                Object instance3 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                        .getField("cancelAll").get(null);
                                Object invoke3;
                                try {
                                    invoke3 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                            .getMethod("cancel", null).invoke(instance3, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                try {
                                    ((Class) ClassResolver.resolve(45, 6140, '\0'))
                                            .getMethod("onResult", null).invoke(invoke3, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            } else if (decode(getResources().getString(2131820604).substring(0, 21).length() - 6,
                                    (char) (getResources().getString(2131820603).substring(4, 5).length() - 1),
                                    getPackageName().length() + 98).intern().equals(host)) {
                                int i5 = branchCounter + 107;
                                branchIndex = i5 % 128;
                                int i6 = i5 % 2;
                                String str = pathSegments.get(0);
                                boolean equals = decode(getResources().getString(2131821070).substring(10, 11)
                                        .codePointAt(0) - 25, (char) (getPackageName().codePointAt(16) - 110),
                                        getApplicationInfo().targetSdkVersion).intern().equals(str);
                                if (equals) {
                                    // Both query parameters are passed as read and may be null if
                                    // missing from the link.
                                    o.KakaopayAuthActivity.start(this,
                                            data.getQueryParameter(decode(getApplicationInfo().targetSdkVersion - 24,
                                            (char) (getApplicationInfo().targetSdkVersion - 29),
                                            getResources().getString(2131820604).substring(0, 21).codePointAt(8) + 12)
                                            .intern()),
                                            data.getQueryParameter(decode(getPackageName().codePointAt(14) - 91,
                                            (char) (getResources().getString(2131820603).substring(4, 5).codePointAt(0)
                                            - 32),
                                            getResources().getString(2131820604).substring(0, 21).codePointAt(5) + 38)
                                            .intern()));
                                    // The activity finishes right after starting the next screen
                                    // and returns, so the error toast is skipped.
                                    finish();
                                    int i7 = branchCounter + 43;
                                    branchIndex = i7 % 128;
                                    if (i7 % 2 == 0) {
                                        int length = ((Object[]) null).length;
                                        return;
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
                // Reached when segments are null or empty, the host is empty or unknown, the
                // second host's segment does not match, or after the first host's two-callback
                // path.
                Toast.makeText(this,
                        decode(getApplicationInfo().targetSdkVersion - 19,
                        (char) (getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 32),
                        getApplicationInfo().targetSdkVersion + 11).intern(), 1).show();
                finish();
                return;
            }
            // No URI: an outgoing intent is built with a decoded action and a URI assembled below.
            try {
                Intent intent2 = new Intent();
                intent2.setAction(decode(getPackageName().length() + 8,
                        (char) (getApplicationInfo().targetSdkVersion - 29),
                        getResources().getString(2131820602).substring(0, 14).codePointAt(13) + 85).intern());
                // Default for the first format argument; it is replaced below when the session
                // yields a non-empty value.
                String intern = decode(getApplicationInfo().targetSdkVersion,
                        (char) (getPackageName().codePointAt(6) - 110),
                        getApplicationInfo().targetSdkVersion - 29).intern();
                String stringExtra = intent.getStringExtra(decode(getResources().getString(2131820609).substring(9, 10)
                        .codePointAt(0) - 28,
                        (char) (getResources().getString(2131820602).substring(0, 14).codePointAt(0) - 47784),
                        getResources().getString(2131820602).substring(0, 14).codePointAt(1) - 47991).intern());
                // The reflected call runs twice: once to test for null and once to cast the result
                // to Session.Info and read its value.
                Object instance = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                        .getField("cancel").get(null);
                Object invoke;
                try {
                    invoke = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                            .getMethod("isConnected", null).invoke(instance, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (invoke != null) {
                    Object instance2 = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                            .getField("cancel").get(null);
                    Session.Info info;
                    try {
                        info = (Session.Info) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                .getMethod("isConnected", null).invoke(instance2, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String value = info.getValue();
                    // An empty or null session value keeps the default chosen above.
                    if (!TextUtils.isEmpty(value)) {
                        int i2 = branchIndex + 101;
                        branchCounter = i2 % 128;
                        int i3 = i2 % 2;
                        intern = value;
                    }
                }
                // Appended unencoded as the first query parameter of the new URI.
                String stringExtra2 = intent.getStringExtra(decode(getResources().getString(2131820609)
                        .substring(9, 10).length() + 13, (char) (getPackageName().length() + 1119),
                        getApplicationInfo().targetSdkVersion + 132).intern());
                // This decoded string and the next five are discarded; only decoding and interning
                // happen.
                decode(getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 19,
                        (char) (getPackageName().codePointAt(0) - 99), getPackageName().codePointAt(14) + 75)
                        .intern();
                decode(getResources().getString(2131820604).substring(0, 21).length() - 5,
                        (char) (getResources().getString(2131820609).substring(9, 10).length() + 59371),
                        getResources().getString(2131820604).substring(0, 21).codePointAt(1) + 74).intern();
                decode(getApplicationInfo().targetSdkVersion - 16,
                        (char) (getApplicationInfo().targetSdkVersion - 29),
                        getResources().getString(2131820604).substring(0, 21).codePointAt(12) + 110).intern();
                decode(getResources().getString(2131820609).substring(9, 10).length() + 4,
                        (char) (getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 32),
                        getPackageName().length() + 186).intern();
                decode(getResources().getString(2131820602).substring(0, 14).length() - 1,
                        (char) (getResources().getString(2131820602).substring(0, 14).length() - 14),
                        getApplicationInfo().targetSdkVersion + 146).intern();
                decode(getPackageName().length() - 2, (char) (getApplicationInfo().targetSdkVersion - 29),
                        getResources().getString(2131820602).substring(0, 14).codePointAt(12) - 45587).intern();
                // Result discarded; the same getter is called again when the last query parameter
                // is added.
                AutoSign.getInstance().getPublicKeyHashString();
                // Query parameters are appended in this order: the second extra, two formatted
                // values, then the key hash string.
                Uri.Builder buildUpon = Uri.parse(decode(getResources().getString(2131820604).substring(0, 21)
                        .codePointAt(9) - 16, (char) (getApplicationInfo().targetSdkVersion - 29),
                        getApplicationInfo().targetSdkVersion + 196).intern()).buildUpon();
                buildUpon.appendQueryParameter(decode(getResources().getString(2131820602).substring(0, 14).length()
                        - 9, (char) (getPackageName().length() - 18),
                        getResources().getString(2131820609).substring(9, 10).length() + 62).intern(), stringExtra2);
                // The formatted value is URL-encoded first, and appendQueryParameter encodes
                // again, so the receiver sees the URLEncoder output after one round of decoding.
                buildUpon.appendQueryParameter(decode(getResources().getString(2131820604).substring(0, 21).length()
                        - 14, (char) (getPackageName().length() - 18), getApplicationInfo().targetSdkVersion)
                        .intern(),
                        URLEncoder.encode(String.format(decode(getResources().getString(2131820602).substring(0, 14)
                        .length() - 4,
                        (char) (getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 32),
                        getResources().getString(2131821070).substring(10, 11).length() + 254).intern(), intern,
                        stringExtra,
                        decode(getResources().getString(2131820602).substring(0, 14).length() - 7,
                        (char) (getApplicationInfo().targetSdkVersion - 29), getApplicationInfo().targetSdkVersion)
                        .intern())));
                buildUpon.appendQueryParameter(decode(getApplicationInfo().targetSdkVersion - 25,
                        (char) (getResources().getString(2131820609).substring(9, 10).length() + 58959),
                        getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 4).intern(),
                        URLEncoder.encode(String.format(decode(getPackageName().length() - 8,
                        (char) (getApplicationInfo().targetSdkVersion - 29),
                        getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 223).intern(), intern,
                        stringExtra,
                        decode(getPackageName().length() - 14, (char) (getPackageName().length() + 58942),
                        getResources().getString(2131820603).substring(4, 5).length() + 35).intern())));
                buildUpon.appendQueryParameter(decode(getApplicationInfo().targetSdkVersion - 14,
                        (char) (getResources().getString(2131820602).substring(0, 14).length() - 14),
                        getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 36).intern(),
                        AutoSign.getInstance().getPublicKeyHashString());
                // The two decodes after build are discarded; only setData uses the built URI.
                Uri build = buildUpon.build();
                decode(getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 19,
                        (char) (getResources().getString(2131820602).substring(0, 14).length() - 14),
                        getResources().getString(2131820603).substring(4, 5).length() + 174).intern();
                decode(getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 14,
                        (char) (getApplicationInfo().targetSdkVersion + 29172),
                        getApplicationInfo().targetSdkVersion + 236).intern();
                intent2.setData(build);
                // startActivity throws ActivityNotFoundException when nothing handles the intent;
                // the catch below turns that into the dialog.
                startActivity(intent2);
                finish();
                return;
            } catch (Exception e) {
                // Any Exception in this block, including causes rethrown from reflection, ends at
                // the dialog; Errors go to the outer catch instead.
                e.printStackTrace();
            }
            // Both listener callbacks finish the activity, so it closes whether the dialog is
            // dismissed or cancelled.
            new MessageDialog(this,
                    decode(getApplicationInfo().targetSdkVersion - 20,
                    (char) (getResources().getString(2131820603).substring(4, 5).length() - 1),
                    getPackageName().length() + 265).intern(),
                    decode(getPackageName().length() + 30, (char) (getApplicationInfo().targetSdkVersion + 56692),
                    getResources().getString(2131821070).substring(10, 11).length() + 291).intern(),
                    decode(getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 30,
                    (char) (getPackageName().length() + 35537), getPackageName().length() + 322).intern(),
                    new MessageDialog.Listener() {
                @Override
                public final void onDismiss() {
                    KakaopayLoginActivity.this.finish();
                }

                @Override
                public final void onCancel() {
                    KakaopayLoginActivity.this.finish();
                }
            }).show();
        } catch (Throwable e) {
            // rethrow never returns; the throw keyword only tells the compiler this path ends.
            throw rethrow(e);
        }
    }

    public static boolean canOpen(Context context) {
        try {
            // The intent's action and data are decoded strings; the intent is never started here,
            // only handed to the reflected check.
            Intent intent = new Intent(decode(26, '\0', 131).intern(), Uri.parse(decode(30, '\0', 225).intern()));
            boolean booleanValue;
            try {
                Object[] objArr = new Object[2];
                objArr[1] = intent;
                objArr[0] = context;
                // Invoked with a null receiver, so the resolved method is static; its Boolean
                // result is unboxed into the return value.
                booleanValue = (Boolean) ((Class) ClassResolver.resolve(19, 7371, '\0'))
                        .getMethod("INotificationSideChannel$Default", Context.class, Intent.class).invoke(null, objArr);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i2 = branchIndex + 93;
            branchCounter = i2 % 128;
            if (i2 % 2 == 0) {
                return booleanValue;
            }
            ((KakaopayLoginActivity) null).superHashCode();
            return booleanValue;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Decodes len chars from encryptedChars starting at arrayStart
    private static String decode(int len, char key1, int arrayStart) {
        int i3 = branchIndex + 89;
        branchCounter = i3 % 128;
        // Positions the loop does not write keep the char default of zero.
        char[] cArr = new char[len];
        int index = i3 % 2 != 0 ? 1 : 0;
        for (; index < len; index++) {
            int i6 = branchCounter + 83;
            branchIndex = i6 % 128;
            int i7 = i6 % 2;
            // Each char is the stored char XOR index * cipherKey XOR key1, truncated to 16 bits.
            // At index 0 the middle term is 0, so the char is the stored char XOR key1; with key1
            // '\0' that is the stored char unchanged.
            cArr[index] = (char) (int) (encryptedChars[arrayStart + index] ^ index * cipherKey ^ key1);
        }
        return new String(cArr);
    }

    @Override
    public void onBackPressed() {
        // Neither branch calls super.onBackPressed, so the default back handling, which would
        // finish the activity, does not run from this method.
        int i2 = branchIndex + 107;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        int i3 = 21 / 0;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic type erasure makes this cast unchecked, so a checked Throwable escapes without a
        // throws clause; the RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    /**
     * Calls the superclass hashCode directly, ignoring any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
