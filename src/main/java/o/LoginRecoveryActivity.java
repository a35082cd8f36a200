/*
 * Runs a login recovery screen that takes a token and several string extras from the launching
 * Intent, fills gaps from stored preferences and a session object, and keeps a loading dialog up
 * while work runs. onCreate looks up a firm record by the token and, when one is found, reads the
 * other extras and parses an optional JSON extra into a type resolved at runtime. onResume then
 * posts a runnable, built from a resolved class that holds this activity, to run 100 ms later. The
 * static accessors and fill methods let such helper objects read and write the activity's fields,
 * copy session values into a response, send it as JSON and finish. Static factory methods build
 * the Intents that start the screen, and all cross-class calls go through reflection helpers that
 * rethrow the underlying failure unchecked.
 */
package o;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;

import io.reactivex.Observer;

import java.io.StringReader;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the dialog click listener so this activity can serve as the button handler of the
 * alert kept in mDialog.
 */
@SuppressWarnings("ALL")
public class LoginRecoveryActivity extends BaseActivity implements DialogInterface.OnClickListener {

    /**
     * Key into manager.firms, taken from an Intent extra or else from stored preferences; both
     * fill methods copy it into the response.
     */
    private String mToken;
    /**
     * Read from an extra, or from a session getter when there is no parsed object, no phone and no
     * email; helpers read it through getEmail.
     */
    private String mEmail;
    /**
     * A non-empty value makes onCreate return early, before the email fallback runs.
     */
    private String mPhone;
    /**
     * Passed unchanged, with mExtra2, to RecoveryResultSender by both fill methods.
     */
    private String mCode;
    private String mExtra2;

    /**
     * Created in onCreate before any call to showProgress; the show and hide helpers still check
     * it for null.
     */
    private LoadingDialog mProgressDialog;
    /**
     * Written and read only through setDialog and getDialog, so helper objects own its creation.
     */
    private AlertDialog mDialog;
    /**
     * Set from the JSON extra in onCreate or through setParsedObject; a null value selects the
     * phone and email fallback path in onCreate.
     */
    private Object mParsedObject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.torlavia.trading.R.layout.stockplus_trade_activity_login_recovery_main);

        getSupportActionBar().hide();

        // Must exist before the showProgress calls at the end of onCreate and in onResume, or they
        // would do nothing.
        mProgressDialog = new LoadingDialog(this);

        // Records a page view; the user value comes from the manager's preferences with an empty
        // default, and a null Event.VIEW is passed on as null instead of failing.
        EventTracker.getInstance().track(Page.LOGIN_RECOVERY, Category.LOGIN, Event.VIEW != null ? Event.VIEW.toString() : null, ((SecurityFirmManager) invoke((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "setDefaultImpl", null, readStatic((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "cancelAll"))).preferenceHolder.preferences.getString(SecurityFirmManager.decryptString(33, (char) 0, 111).intern(), ""), new HashMap<String, Object>());

        // The token extra takes priority; the stored preference is read only when the extra is
        // missing or empty.
        mToken = getIntent().getStringExtra(decryptString((byte) (super.getPackageName().length() + 68), getResources().getString(2131820602).substring(0, 14).length() - 7, new char[]{}).intern());
        if (TextUtils.isEmpty(mToken)) {
            // The preference default is null, so with no extra and no stored value the token stays
            // empty and the firm lookup below is skipped.
            mToken = ((PrefsHolder) invoke((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "cancelAll", null, readStatic((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "cancelAll"))).prefs.getString(decryptString((byte) (getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 79), getResources().getString(2131820604).substring(0, 21).codePointAt(12) - 27, new char[]{}).intern(), null);
        }
        // Look up the firm details for the token
        SecurityFirmManager manager = (SecurityFirmManager) invoke((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "setDefaultImpl", null, readStatic((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "cancelAll"));
        // With an empty token the lookup is never made and details is null, so none of the other
        // extras are read.
        SecurityFirmManager.Firm details = !TextUtils.isEmpty(mToken) ? manager.firms.get(mToken) : null;

        // Without a firm record the method goes straight to showing progress and leaves email,
        // phone, code and the parsed object unset.
        if (details != null) {
            // Set data
            String json = getIntent().getStringExtra(decryptString((byte) (super.getPackageName().codePointAt(14) + 23), getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 20, new char[]{}).intern());
            mEmail = getIntent().getStringExtra(decryptString((byte) (super.getPackageName().length() + 93), super.getApplicationInfo().targetSdkVersion - 20, new char[]{}).intern());
            mPhone = getIntent().getStringExtra(decryptString((byte) (getResources().getString(2131820609).substring(9, 10).length() + 4), getResources().getString(2131820602).substring(0, 14).length() - 10, new char[]{}).intern());
            mCode = getIntent().getStringExtra(decryptString((byte) (super.getPackageName().length() + 35), getResources().getString(2131821070).substring(10, 11).length() + 3, new char[]{}).intern());
            mExtra2 = getIntent().getStringExtra(decryptString((byte) (getResources().getString(2131820604).substring(0, 21).length() - 17), super.getPackageName().codePointAt(0) - 96, new char[]{}).intern());
            if (TextUtils.isEmpty(json) == false) {
                try {
                    // Parse the passed JSON into the request type
                    JsonConverter converter = JsonProvider.getConverter();
                    Class<?> type = (Class<?>) ClassResolver.resolve(14, 6071, (char) 0);
                    Object parsed = json == null ? null : converter.fromJson(new StringReader(json), type);
                    // Primitives.wrap maps a primitive class to its wrapper so cast works for any
                    // resolved type; a parse error or a wrong type is caught below and leaves
                    // mParsedObject null.
                    mParsedObject = com.google.gson.internal.Primitives.wrap(type).cast(parsed);
                } catch (Exception exc) {
                    // Do nothing
                }
            }

            if (mParsedObject == null) {
                // A phone number wins over email: progress is shown and the method returns, so no
                // email is fetched from the session.
                if (!TextUtils.isEmpty(mPhone)) {
                    showProgress();
                    return;
                } else if (TextUtils.isEmpty(mEmail)) {
                    if (!details.alternateLogin) {
                        Object session = invoke((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "cancel", null, readStatic((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "cancelAll"));
                        mEmail = (String) invoke((Class<?>) ClassResolver.resolve(55, 6085, (char) 0), "RemoteActionCompatParcelizer", null, session);
                    } else {
                        Object session = invoke((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "cancel", null, readStatic((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "cancelAll"));
                        mEmail = (String) invoke((Class<?>) ClassResolver.resolve(55, 6085, (char) 0), "disconnect", null, session);
                    }
                }
            }
        }
        // Reached on every path that does not return early, so the dialog is up whenever onCreate
        // finishes.
        showProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calling showProgress again is harmless because it skips a dialog that is already
        // showing.
        showProgress();
        // Handler() binds to the calling thread's looper; onResume runs on the main thread, so the
        // runnable also runs there, after resume completes.
        Handler handler = new Handler();
        handler.postDelayed((Runnable) construct((Class<?>) ClassResolver.resolve(11, 5987, (char) 0), new Class<?>[]{LoginRecoveryActivity.class}, this), 100L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog while the activity is being torn down, so it is not left attached
        // to a window that is going away.
        hideProgress();
    }

    /**
     * Checks isShowing so repeated calls from onCreate and onResume show the dialog once; any
     * exception from show is ignored.
     */
    public void showProgress() {
        try {
            if (mProgressDialog != null && !mProgressDialog.isShowing())
                mProgressDialog.show();
        } catch (Exception exc) {
            // Do nothing
        }
    }

    /**
     * Mirror of showProgress: dismisses only a showing dialog and ignores failures.
     */
    public void hideProgress() {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception exc) {
            // Do nothing
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button of a dialog using this listener both closes the dialog and ends the activity.
        dialog.dismiss(); finish();
    }

    /**
     * The static accessors below give helper objects that hold this activity access to its private
     * fields.
     */
    public static String getEmail(LoginRecoveryActivity activity) {
        return activity.mEmail;
    }

    /**
     * Returns the value it stores so a caller can assign and use it in one expression.
     */
    public static Object setParsedObject(LoginRecoveryActivity activity, Object parsedObject) {
        activity.mParsedObject = parsedObject;
        return parsedObject;
    }

    public static String getPhone(LoginRecoveryActivity activity) {
        return activity.mPhone;
    }

    public static AlertDialog getDialog(LoginRecoveryActivity activity) {
        return activity.mDialog;
    }

    public static AlertDialog setDialog(LoginRecoveryActivity activity, AlertDialog dialog) {
        activity.mDialog = dialog;
        return dialog;
    }

    public static Object getParsedObject(LoginRecoveryActivity activity) {
        return activity.mParsedObject;
    }

    /**
     * Copies the token and six session values into the response through setters found by name,
     * then serializes it and returns it with mCode and mExtra2.
     */
    public static void fillRecoveryData(LoginRecoveryActivity activity, Object response) {
        // The same setter name is looked up with different parameter type arrays here and below,
        // so each call picks a distinct overload.
        invoke((Class<?>) ClassResolver.resolve(14, 6071, (char) 0), "cancelAll", new Class<?>[]{String.class}, response, activity.mToken);

        Object session = invoke((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "cancel", null, readStatic((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "cancelAll"));

        invoke((Class<?>) ClassResolver.resolve(14, 6071, (char) 0), "INotificationSideChannel$Default", new Class<?>[]{String.class}, response, invoke((Class<?>) ClassResolver.resolve(55, 6085, (char) 0), "MediaBrowserCompat", null, session));
        invoke((Class<?>) ClassResolver.resolve(14, 6071, (char) 0), "cancel", new Class<?>[]{String.class}, response, invoke((Class<?>) ClassResolver.resolve(55, 6085, (char) 0), "connect", null, session));
        invoke((Class<?>) ClassResolver.resolve(14, 6071, (char) 0), "notify", new Class<?>[]{String.class}, response, invoke((Class<?>) ClassResolver.resolve(55, 6085, (char) 0), "getRoot", null, session));
        // getMethod matches parameter types exactly, so the value is unboxed to int to fit the
        // overload looked up with int.class.
        invoke((Class<?>) ClassResolver.resolve(14, 6071, (char) 0), "cancelAll", new Class<?>[]{int.class}, response, (int) (Integer) invoke((Class<?>) ClassResolver.resolve(55, 6085, (char) 0), "IconCompatParcelizer", null, session));
        invoke((Class<?>) ClassResolver.resolve(14, 6071, (char) 0), "asBinder", new Class<?>[]{String.class}, response, invoke((Class<?>) ClassResolver.resolve(55, 6085, (char) 0), "getServiceComponent", null, session));
        invoke((Class<?>) ClassResolver.resolve(14, 6071, (char) 0), "INotificationSideChannel", new Class<?>[]{String.class}, response, invoke((Class<?>) ClassResolver.resolve(55, 6085, (char) 0), "getSessionToken", null, session));
        invoke((Class<?>) ClassResolver.resolve(14, 6071, (char) 0), "setDefaultImpl", new Class<?>[]{String.class}, response, invoke((Class<?>) ClassResolver.resolve(55, 6085, (char) 0), "isConnected", null, session));

        JsonConverter converter = JsonProvider.getConverter();
        // The JSON is built with the response's runtime class, so fields of that class are
        // included rather than those of a declared type.
        RecoveryResultSender.sendResult(activity, activity.mCode, activity.mExtra2, response != null ? converter.toJson(response, response.getClass()) : converter.elementToJson(NullElement.INSTANCE));

        // Finishing here ends the screen once the result has been handed off.
        activity.finish();
    }

    /**
     * Same sequence as fillRecoveryData, but also sets a boolean to false on the response and
     * sends through sendAlternateResult.
     */
    public static void fillRecoveryDataAlt(LoginRecoveryActivity activity, Object response) {
        invoke((Class<?>) ClassResolver.resolve(14, 6071, (char) 0), "cancelAll", new Class<?>[]{String.class}, response, activity.mToken);
        invoke((Class<?>) ClassResolver.resolve(14, 6071, (char) 0), "notify", new Class<?>[]{boolean.class}, response, false);

        Object session = invoke((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "cancel", null, readStatic((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "cancelAll"));

        invoke((Class<?>) ClassResolver.resolve(14, 6071, (char) 0), "INotificationSideChannel$Default", new Class<?>[]{String.class}, response, invoke((Class<?>) ClassResolver.resolve(55, 6085, (char) 0), "MediaBrowserCompat", null, session));
        invoke((Class<?>) ClassResolver.resolve(14, 6071, (char) 0), "cancel", new Class<?>[]{String.class}, response, invoke((Class<?>) ClassResolver.resolve(55, 6085, (char) 0), "connect", null, session));
        invoke((Class<?>) ClassResolver.resolve(14, 6071, (char) 0), "notify", new Class<?>[]{String.class}, response, invoke((Class<?>) ClassResolver.resolve(55, 6085, (char) 0), "getRoot", null, session));
        invoke((Class<?>) ClassResolver.resolve(14, 6071, (char) 0), "cancelAll", new Class<?>[]{int.class}, response, (int) (Integer) invoke((Class<?>) ClassResolver.resolve(55, 6085, (char) 0), "IconCompatParcelizer", null, session));
        invoke((Class<?>) ClassResolver.resolve(14, 6071, (char) 0), "asBinder", new Class<?>[]{String.class}, response, invoke((Class<?>) ClassResolver.resolve(55, 6085, (char) 0), "getServiceComponent", null, session));
        invoke((Class<?>) ClassResolver.resolve(14, 6071, (char) 0), "INotificationSideChannel", new Class<?>[]{String.class}, response, invoke((Class<?>) ClassResolver.resolve(55, 6085, (char) 0), "getSessionToken", null, session));
        invoke((Class<?>) ClassResolver.resolve(14, 6071, (char) 0), "setDefaultImpl", new Class<?>[]{String.class}, response, invoke((Class<?>) ClassResolver.resolve(55, 6085, (char) 0), "isConnected", null, session));

        JsonConverter converter = JsonProvider.getConverter();
        RecoveryResultSender.sendAlternateResult(activity, activity.mCode, activity.mExtra2, response != null ? converter.toJson(response, response.getClass()) : converter.elementToJson(NullElement.INSTANCE));

        activity.finish();
    }

    /**
     * The observer is built with this activity as its constructor argument, so the request's
     * results reach the activity through that object.
     */
    public static void startObserver(LoginRecoveryActivity activity, String phoneNumber) {
        RecoveryApi.request(phoneNumber, (Observer) construct((Class<?>) ClassResolver.resolve(11, 5998, '\ua2a3'), new Class<?>[]{LoginRecoveryActivity.class}, activity));
    }

    public static Intent newIntent(Context context) {
        // A null key means only the token extra is written.
        return newIntentWithKey(context, null);
    }


    public static Intent newIntentWithKey(Context context, String phoneVerKey) {
        Intent intent = new Intent(context, LoginRecoveryActivity.class);
        // The token extra is filled from a session getter rather than passed in.
        intent.putExtra(decryptString((byte) 111, 9, new char[]{}).intern(), (String) invoke((Class<?>) ClassResolver.resolve(55, 6085, (char) 0), "RemoteActionCompatParcelizer", null, invoke((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "cancel", null, readStatic((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "cancelAll"))));

        // The key is written only when non-empty, so a blank key never overwrites anything the
        // receiver might read.
        if (TextUtils.isEmpty(phoneVerKey) == false) {
            intent.putExtra(decryptString((byte) 86, 7, new char[]{}).intern(), phoneVerKey);
        }
        return intent;
    }

    public static Intent newIntentWithValue(Context context, String value) {
        return newIntentWithExtras(context, value, null);
    }

    public static Intent newIntentWithExtras(Context context, String id, String name) {
        Intent intent = new Intent(context, LoginRecoveryActivity.class);
        // An empty id falls back to a value read from the session, so this extra is always
        // present.
        intent.putExtra(decryptString((byte) 5, 4, new char[]{}).intern(), (TextUtils.isEmpty(id) == false) ? id : (String) invoke((Class<?>) ClassResolver.resolve(55, 6085, (char) 0), "getDefaultImpl", null, invoke((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "cancel", null, readStatic((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "cancelAll"))));

        if (TextUtils.isEmpty(name) == false) {
            // The name goes under the same extra key that the other factories use for the
            // verification key.
            intent.putExtra(decryptString((byte) 86, 7, new char[]{}).intern(), name);
        }
        return intent;
    }

    public static Intent newIntentWithList(Context context, List<RecoveryAccount> reference) {
        Intent intent = new Intent(context, LoginRecoveryActivity.class);
        // A null parameter type array selects the no-argument constructor of the resolved request
        // type.
        Object request = construct((Class<?>) ClassResolver.resolve(14, 6071, (char) 0), null);
        invoke((Class<?>) ClassResolver.resolve(14, 6071, (char) 0), "notify", new Class<?>[]{List.class}, request, reference);
        // The request travels as a JSON string extra, which onCreate parses back into the same
        // resolved type.
        intent.putExtra(decryptString((byte) 123, 12, new char[]{}).intern(), JsonProvider.getConverter().toJson(request, request.getClass()));
        return intent;
    }

    public static Intent newIntentWithMediaList(Context context, List<RecoveryFirm> list) {
        Intent intent = new Intent(context, LoginRecoveryActivity.class);
        Object request = construct((Class<?>) ClassResolver.resolve(14, 6071, (char) 0), null);
        // Differs from newIntentWithList only in the setter used and the element type of the list.
        invoke((Class<?>) ClassResolver.resolve(14, 6071, (char) 0), "INotificationSideChannel", new Class<?>[]{List.class}, request, list);
        intent.putExtra(decryptString((byte) 123, 12, new char[]{}).intern(), JsonProvider.getConverter().toJson(request, request.getClass()));
        return intent;
    }

    public static Intent newIntentForCountry(Context context, String token, StockplusTradeExchangeCountry exchangeCountry, String phoneVerKey) {
        Intent intent = new Intent(context, LoginRecoveryActivity.class);
        intent.putExtra(decryptString((byte) 111, 9, new char[]{}).intern(), token);

        if (TextUtils.isEmpty(phoneVerKey) == false) {
            intent.putExtra(decryptString((byte) 86, 7, new char[]{}).intern(), phoneVerKey);
        }

        // Only DOMESTIC and OVERSEAS add primary and secondary values; any other country, or null,
        // adds neither, and each value is added only when non-empty.
        if (exchangeCountry == StockplusTradeExchangeCountry.DOMESTIC) {
            // Both branches write their primary and secondary values under the same two extra
            // keys, so the receiver reads them without knowing the country.
            if (TextUtils.isEmpty(((app.ChartLoader) invoke((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "INotificationSideChannel$Stub", null, readStatic((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "cancelAll"))).domesticPrimary) == false) {
                intent.putExtra(decryptString((byte) 53, 4, new char[]{}).intern(), ((app.ChartLoader) invoke((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "INotificationSideChannel$Stub", null, readStatic((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "cancelAll"))).domesticPrimary);
            }
            if (TextUtils.isEmpty(((app.ChartLoader) invoke((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "INotificationSideChannel$Stub", null, readStatic((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "cancelAll"))).domesticSecondary) == false) {
                intent.putExtra(decryptString((byte) 4, 3, new char[]{}).intern(), ((app.ChartLoader) invoke((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "INotificationSideChannel$Stub", null, readStatic((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "cancelAll"))).domesticSecondary);
            }
        } else if (exchangeCountry == StockplusTradeExchangeCountry.OVERSEAS) {
            if (TextUtils.isEmpty(((app.ChartLoader) invoke((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "INotificationSideChannel$Stub", null, readStatic((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "cancelAll"))).overseasPrimary) == false) {
                intent.putExtra(decryptString((byte) 53, 4, new char[]{}).intern(), ((app.ChartLoader) invoke((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "INotificationSideChannel$Stub", null, readStatic((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "cancelAll"))).overseasPrimary);
            }
            if (TextUtils.isEmpty(((app.ChartLoader) invoke((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "INotificationSideChannel$Stub", null, readStatic((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "cancelAll"))).overseasSecondary) == false) {
                intent.putExtra(decryptString((byte) 4, 3, new char[]{}).intern(), ((app.ChartLoader) invoke((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "INotificationSideChannel$Stub", null, readStatic((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), "cancelAll"))).overseasSecondary);
            }
        }
        return intent;
    }

    // Reads a public static field looked up by name
    private static Object readStatic(Class<?> type, String name) {
        try {
            // getField finds only public fields; the null target reads a static. Every caller here
            // reads the same field and uses it as the target of a method call.
            return type.getField(name).get(null);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Calls a public method looked up by name; a failed call throws its cause instead of the wrapper
    private static Object invoke(Class<?> type, String name, Class<?>[] parameterTypes, Object target, Object... args) {
        try {
            // Method.invoke wraps exceptions thrown by the called method; the catch rethrows that
            // cause, while lookup errors, which have no cause, are rethrown as they are.
            return type.getMethod(name, parameterTypes).invoke(target, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
    }

    // Creates an instance through a declared constructor; a failed call throws its cause instead of the wrapper
    private static Object construct(Class<?> type, Class<?>[] parameterTypes, Object... args) {
        try {
            // getDeclaredConstructor also finds non-public constructors; a null type array selects
            // the no-argument one.
            return type.getDeclaredConstructor(parameterTypes).newInstance(args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without a throws clause; the return
        // type lets callers write throw sneakyThrow(e) so the compiler sees the method end.
        throw (T) thrown;
    }

    /**
     * Lookup table indexed by CipherGrid.index in decryptString; sKey is the grid key passed to
     * every CipherGrid call.
     */
    private static char[] sKeyChars = {};
    private static char sKey = 6;

    // Decodes the characters pairwise over the key grid; an odd last character and equal pairs are only shifted by the padding
    private static String decryptString(byte padding, int length, char[] encryptedData) {
        char[] keyChars = sKeyChars;
        char key = sKey;
        char[] buffer = new char[length];
        // For an odd length the last character is handled on its own; with length 5, index 4 is
        // shifted by padding and pairs 0 and 1 and 2 and 3 remain.
        if (length % 2 != 0) {
            length--;
            buffer[length] = (char) (encryptedData[length] - padding);
        }
        // A length of 0 or 1 skips pair decoding, leaving at most the single shifted character.
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char ch1 = encryptedData[i];
                char ch2 = encryptedData[i + 1];
                // Two equal characters have no distinct grid positions to work with, so both are
                // shifted by padding only.
                if (ch1 == ch2) {
                    buffer[i] = (char) (ch1 - padding);
                    buffer[i + 1] = (char) (ch2 - padding);
                } else {
                    int index1 = CipherGrid.row(ch1, key);
                    int rem1 = CipherGrid.column(ch1, key);
                    int index2 = CipherGrid.row(ch2, key);
                    int rem2 = CipherGrid.column(ch2, key);
                    // Same column: both rows move by CipherGrid.shift and the column is kept.
                    if (rem1 == rem2) {
                        index1 = CipherGrid.shift(index1, key);
                        index2 = CipherGrid.shift(index2, key);
                        buffer[i] = keyChars[CipherGrid.index(index1, rem1, key)];
                        buffer[i + 1] = keyChars[CipherGrid.index(index2, rem2, key)];
                    } else if (index1 == index2) {
                        rem1 = CipherGrid.shift(rem1, key);
                        rem2 = CipherGrid.shift(rem2, key);
                        buffer[i] = keyChars[CipherGrid.index(index1, rem1, key)];
                        buffer[i + 1] = keyChars[CipherGrid.index(index2, rem2, key)];
                    } else {
                        // Different row and column: each character keeps its row and takes the
                        // other's column.
                        buffer[i] = keyChars[CipherGrid.index(index1, rem2, key)];
                        buffer[i + 1] = keyChars[CipherGrid.index(index2, rem1, key)];
                    }
                }
            }
        }
        return new String(buffer);
    }
}
