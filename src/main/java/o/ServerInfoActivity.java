/*
 * Screen that is started with a data URI and turns it into navigation to another screen. onCreate
 * closes at once when the intent carries no data. onServerInfoResult is the SecurityFirmManager
 * callback. On success it can wire an UpdateChecker to ConnectionCallback, which then calls
 * openLink. Otherwise it shows the invalid-path toast and finishes. On failure it either asks for
 * server info again or, past the retry limit, posts ServerInfoDialogTask, whose buttons lead to
 * the finish and retry listeners. openLink maps a route to a target activity, copies the link's
 * query pairs into extras and starts that activity. Nearly every method steps the shared static
 * counters stateIndex and lastIndex, which choose between code branches.
 */
package o;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.util.UpdateChecker;


public class ServerInfoActivity extends BaseActivity implements DialogInterface.OnClickListener, SecurityFirmManager.Callback {
    // Counters driving the opaque branch predicates
    static int stateIndex = 1;
    /**
     * Paired with stateIndex: each method sets one to (the other + constant) % 128, so both stay
     * in 0..127. For example, getFirmManager with stateIndex 1 computes 1 + 51 = 52 and stores
     * lastIndex = 52.
     */
    static int lastIndex;

    /**
     * Assigned only on the successful server-info path in onServerInfoResult. ConnectionCallback
     * reads it through getUpdateChecker.
     */
    UpdateChecker updateChecker;

    /**
     * Counts failed server-info results. It starts at 0 here and is compared against the retry
     * limit in onServerInfoResult.
     */
    private int retryCount;

    public ServerInfoActivity() {
        // Each call builds a string from encodedChars and interns it. The references are not kept,
        // so only the pool entries and decode's counter updates remain.
        decode(6, '\0', 0).intern();
        decode(11, '\u39bc', 6).intern();
        decode(6, '\0', 17).intern();
        decode(8, '\0', 23).intern();
        decode(12, '\0', 31).intern();
        decode(17, '\0', 43).intern();
        decode(3, '\u46bb', 60).intern();
        decode(7, '\u0c28', 63).intern();
        this.retryCount = 0;
    }

    /**
     * Sets lastIndex from stateIndex before returning. The retry listener calls it to get the
     * manager for a new request.
     */
    static SecurityFirmManager getFirmManager() {
        int i1 = stateIndex + 51;
        lastIndex = i1 % 128;
        if (i1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return null;
    }

    /**
     * Steps stateIndex twice from lastIndex. Its result is the second argument that the retry
     * listener passes to requestServerInfo.
     */
    static String emptyString() {
        int i = lastIndex + 19;
        stateIndex = i % 128;
        int i1 = i % 2;
        int i2 = lastIndex + 109;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    /**
     * Static accessor that lets ConnectionCallback reach the checker field. Both branches read the
     * same activity.updateChecker.
     */
    static UpdateChecker getUpdateChecker(ServerInfoActivity activity) {
        int i = stateIndex + 47;
        lastIndex = i % 128;
        UpdateChecker checker;
        if (i % 2 != 0) {
            checker = activity.updateChecker;
            ((ServerInfoActivity) null).superHashCode();
        } else {
            checker = activity.updateChecker;
        }
        int i1 = lastIndex + 73;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        return checker;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = stateIndex + 121;
        lastIndex = i % 128;
        int i1 = i % 2;
        super.onCreate(savedInstanceState);
        // Without launch data there is nothing to route, so a decoded message is shown as a long
        // toast and the screen closes.
        boolean allowed = isLaunchAllowed();
        if (!allowed) {
            // The decode arguments come from targetSdkVersion, the package name length and a
            // resource string length, so the message depends on those runtime values.
            Toast.makeText(this, decode(getApplicationInfo().targetSdkVersion + 21, (char) (getPackageName().length() - 18), getResources().getString(2131820602).substring(0, 14).length() + 56).intern(), 1).show();
            finish();
            return;
        }
        int i3 = stateIndex + 103;
        lastIndex = i3 % 128;
        boolean r0 = i3 % 2 != 0;
        finish();
        if (!r0) {
            return;
        }
        ((ServerInfoActivity) null).superHashCode();
    }

    @Override
    public void onServerInfoResult(boolean z) {
        try {
            int i = lastIndex + 119;
            stateIndex = i % 128;
            int i1 = i % 2;
            if (z) {
                // A true result is the success path. Its outcome depends on this comparison
                // against a decoded string.
                if (decode(getResources().getString(2131820609).substring(9, 10).length() + 5, (char) (getPackageName().length() - 18), getApplicationInfo().targetSdkVersion - 29).intern().equals(null)) {
                    // Reads the static field "cancel" from a class supplied by ClassResolver and
                    // invokes a method on it with the argument 0L.
                    Object invoke = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                    try {
                        Object[] objArr = {0L};
                        ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("INotificationSideChannel$Default", long.class).invoke(invoke, objArr);
                    } catch (Throwable e) {
                        // Reflection wraps an invoked method's exception, so its cause is rethrown
                        // when present. An exception with no cause is rethrown as is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The checker is built with this activity and a decoded string.
                    this.updateChecker = new UpdateChecker(this, null, decode(getApplicationInfo().targetSdkVersion - 7, (char) (getPackageName().codePointAt(7) - 97), getApplicationInfo().targetSdkVersion + 91).intern());
                    // The callback is registered before checkUpdate starts, so the check's outcome
                    // has a receiver in ConnectionCallback.
                    this.updateChecker.setUpdateCallback(new ConnectionCallback(this));
                    this.updateChecker.checkUpdate();
                    return;
                }
                // When the success branch does not set up a checker, the connection path is
                // reported invalid and the screen closes.
                Toast.makeText(this, getString(com.torlavia.trading.R.string.stockplus_trade_invalid_connection_path), 1).show();
                finish();
                return;
            }
            int i2 = lastIndex + 13;
            stateIndex = i2 % 128;
            // On the odd branch retryCount is pre-incremented and compared with > 2. Failures then
            // count 1, 2, 3, and the third one shows the dialog instead of retrying.
            if (i2 % 2 == 0 ? (this.retryCount <<= 1) > 3 : ++this.retryCount > 2) {
                // runOnUiThread makes the task run on the main thread. The finish and retry
                // listeners act on the task's activity field.
                runOnUiThread(new ServerInfoDialogTask(this));
                return;
            }
            // Same reflective pair as in ServerInfoRequestRetryListener before a new request: read
            // static field "cancelAll", call one method on it, then call another on the result.
            Object invoke = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object invoke2;
            try {
                invoke2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(invoke, null);
            } catch (Throwable e) {
                // Unwraps the reflective cause the same way as the "cancel" call above.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) ClassResolver.resolve(16, 7446, '\0')).getMethod("RemoteActionCompatParcelizer", null).invoke(invoke2, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((SecurityFirmManager) null).requestServerInfo(this, null, 10, this);
            int i3 = lastIndex + 35;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves through sneakyThrow unchanged, because this
            // override cannot declare checked exceptions.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        int i1 = lastIndex + 37;
        stateIndex = i1 % 128;
        int i3 = i1 % 2;
        // The dialog is dismissed before the activity finishes, so it does not outlive the screen.
        dialogInterface.dismiss();
        finish();
        int i4 = lastIndex + 41;
        stateIndex = i4 % 128;
        if (i4 % 2 != 0) {
            return;
        }
        ((ServerInfoActivity) null).superHashCode();
    }

    // Appends the decoded separator to str and then str2 when it is not empty
    final String joinQuery(String str, String str2) {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            stringBuffer.append(str);
            // The separator is decoded with arguments taken from one character of a resource
            // string and from targetSdkVersion.
            stringBuffer.append(decode(getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 31, (char) (getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 32), getApplicationInfo().targetSdkVersion + 123).intern());
            // An empty or null str2 returns str plus the separator only. For example,
            // joinQuery("a", "") gives "a" followed by the separator.
            if (TextUtils.isEmpty(str2)) {
                return stringBuffer.toString();
            }
        } catch (Exception e) {
            // Any exception while appending returns whatever has been built so far.
            return stringBuffer.toString();
        }
        int i = lastIndex + 39;
        stateIndex = i % 128;
        int i1 = i % 2;
        try {
            stringBuffer.append(str2);
        } catch (Exception e) {
            return stringBuffer.toString();
        }
        int i2 = lastIndex + 97;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return stringBuffer.toString();
    }

    // Picks the target screen for the link and forwards its query pairs as extras
    static void openLink(ServerInfoActivity activity) {
        int i = lastIndex + 27;
        stateIndex = i % 128;
        int i1 = i % 2;
        Intent convert;
        if (!TextUtils.isEmpty(null)) {
            int i2 = lastIndex + 35;
            stateIndex = i2 % 128;
            int i3 = i2 % 2;
            int route;
            // Hash codes are compared first and equals then confirms the match, the same shape
            // Java compiles a string switch into. A hash match with different text falls to route
            // -1.
            switch (((Object) null).hashCode()) {
                case -1873503150:
                    if (((Object) null).equals(decode(activity.getPackageName().codePointAt(6) - 98, (char) (activity.getApplicationInfo().targetSdkVersion - 29), activity.getApplicationInfo().targetSdkVersion + 2).intern())) {
                        route = 3;
                        break;
                    }
                    route = -1;
                    break;
                case -31478835:
                    if (((Object) null).equals(decode(activity.getApplicationInfo().targetSdkVersion - 21, (char) (activity.getApplicationInfo().targetSdkVersion - 29), activity.getResources().getString(2131820602).substring(0, 14).codePointAt(2) - 51045).intern())) {
                        // For this match the route depends on the counter's parity: 4 on odd, 2 on
                        // even.
                        int i5 = stateIndex + 89;
                        lastIndex = i5 % 128;
                        if (i5 % 2 != 0) {
                            route = 4;
                            break;
                        }
                        route = 2;
                        break;
                    }
                    route = -1;
                    break;
                case 942786685:
                    if (((Object) null).equals(decode(activity.getPackageName().length() - 7, (char) (activity.getResources().getString(2131820604).substring(0, 21).length() + 14759), activity.getPackageName().codePointAt(14) - 94).intern())) {
                        route = 0;
                        break;
                    }
                    route = -1;
                    break;
                case 1217757109:
                    if (!((Object) null).equals(decode(activity.getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 15, (char) (activity.getResources().getString(2131820604).substring(0, 21).codePointAt(13) - 110), activity.getPackageName().length() + 25).intern())) {
                        route = -1;
                        break;
                    }
                    int i5 = stateIndex + 91;
                    lastIndex = i5 % 128;
                    int i6 = i5 % 2;
                    route = 4;
                    break;
                case 1438599327:
                    if (((Object) null).equals(decode(activity.getApplicationInfo().targetSdkVersion - 23, (char) (activity.getApplicationInfo().targetSdkVersion - 29), activity.getPackageName().codePointAt(9) - 100).intern())) {
                        int i7 = lastIndex + 25;
                        stateIndex = i7 % 128;
                        int i8 = i7 % 2;
                        route = 1;
                        break;
                    }
                    route = -1;
                    break;
                default:
                    route = -1;
                    break;
            }
            // Routes 0 to 4 select the product detail, stock detail, account, settings and notice
            // screens. Route -1 leaves convert null and ends in the invalid-path toast.
            if (route == 0) {
                convert = new Intent(activity, ProductDetailActivity.class);
            } else if (route == 1) {
                convert = new Intent(activity, StockDetailActivity.class);
            } else if (route == 2) {
                convert = new Intent(activity, AccountActivity.class);
            } else if (route == 3) {
                convert = new Intent(activity, SettingsActivity.class);
            } else if (route == 4) {
                convert = new Intent(activity, NoticeActivity.class);
            } else {
                convert = null;
            }
        } else {
            convert = null;
        }
        if (convert != null) {
            int i2 = lastIndex + 47;
            stateIndex = i2 % 128;
            String query;
            parse: {
                if (i2 % 2 == 0) {
                    query = ((Uri) null).getQuery();
                    boolean empty = TextUtils.isEmpty(query);
                    ((ServerInfoActivity) null).superHashCode();
                    if (empty) {
                        break parse;
                    }
                } else {
                    query = ((Uri) null).getQuery();
                    if (TextUtils.isEmpty(query)) {
                        break parse;
                    }
                }
                // The query is split into entries by one decoded separator, and each entry is then
                // split by another.
                String[] split = query.split(decode(activity.getResources().getString(2131820609).substring(9, 10).length(), (char) (activity.getResources().getString(2131820604).substring(0, 21).codePointAt(9) + 47760), activity.getApplicationInfo().targetSdkVersion + 113).intern());
                int length2 = split.length;
                int i3 = lastIndex + 83;
                stateIndex = i3 % 128;
                int i4 = i3 % 2;
                for (int i5 = 0; i5 < length2; i5++) {
                    int i6 = stateIndex + 19;
                    lastIndex = i6 % 128;
                    int i7 = i6 % 2;
                    String[] split2 = split[i5].split(decode(activity.getPackageName().length() - 17, (char) (activity.getResources().getString(2131820609).substring(9, 10).length() - 1), activity.getPackageName().length() + 125).intern());
                    if (split2 != null) {
                        int i8 = lastIndex + 115;
                        stateIndex = i8 % 128;
                        // Only an entry whose split gives exactly two parts (three on the even
                        // branch) becomes an extra. An entry without the inner separator yields
                        // one part and is skipped.
                        if (i8 % 2 == 0 ? split2.length == 3 : split2.length == 2) {
                            int i9 = stateIndex + 105;
                            lastIndex = i9 % 128;
                            String key;
                            String value;
                            // On the even branch the pair is stored as extra name split2[0] with
                            // value split2[1].
                            if (i9 % 2 != 0) {
                                key = split2[1];
                                value = split2[1];
                            } else {
                                key = split2[0];
                                value = split2[1];
                            }
                            convert.putExtra(key, value);
                        }
                    }
                }
            }
            // One named query parameter, when present, is also stored under a decoded extra name.
            // Its value is that parameter joined with the full query through joinQuery.
            String queryParameter = ((Uri) null).getQueryParameter(decode(activity.getApplicationInfo().targetSdkVersion - 21, (char) (activity.getResources().getString(2131821070).substring(10, 11).length() - 1), activity.getPackageName().codePointAt(10) + 98).intern());
            if (!TextUtils.isEmpty(queryParameter)) {
                convert.putExtra(decode(activity.getResources().getString(2131820603).substring(4, 5).length() + 7, (char) (activity.getResources().getString(2131820604).substring(0, 21).length() - 21), activity.getResources().getString(2131820603).substring(4, 5).length() + 143).intern(), activity.joinQuery(queryParameter, query));
            }
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            convert.setFlags(268468224);
            activity.startActivity(convert);
            return;
        }
        // Reached whenever no route matched, so the user is told the connection path is invalid.
        Toast.makeText(activity, activity.getString(com.torlavia.trading.R.string.stockplus_trade_invalid_connection_path), 1).show();
    }

    /**
     * Builds a string of length i from encodedChars starting at offset i2. On the odd branch each
     * char at index i5 is encodedChars[i2 + i5] XOR (i5 * decodeKey) XOR c, narrowed to char. The
     * caller's i, c and i2 therefore fully determine the text.
     */
    static String decode(int i, char c, int i2) {
        int i3 = stateIndex + 11;
        lastIndex = i3 % 128;
        int i4 = i3 % 2;
        char[] cArr = new char[i];
        int i5 = 0;
        while (i5 < i) {
            int i6 = lastIndex + 17;
            stateIndex = i6 % 128;
            if (i6 % 2 != 0) {
                cArr[i5] = (char) (int) (encodedChars[i2 + i5] ^ i5 * decodeKey ^ c);
                i5++;
                continue;
            }
            cArr[i5] = (char) (int) (encodedChars[i2 % i5] / (i5 ^ decodeKey) - c);
            i5 += 122;
        }
        return new String(cArr);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Source table for decode, read at index i2 + i5. A caller's offset plus its length must stay
     * inside it.
     */
    private static char[] encodedChars = {};
    /**
     * Mixed into every character by decode, multiplied by the character's index.
     */
    private static long decodeKey = 5037601341954595372L;

    /** The screen routes a link; opened without one it has nothing to do. */
    boolean isLaunchAllowed() {
        // Both the intent and its data URI must be non-null. onCreate shows a toast and finishes
        // otherwise.
        return getIntent() != null && getIntent().getData() != null;
    }
}
