/*
 * Hosts a single WebView that posts session data to a URL taken from the launch intent. onCreate
 * copies the intent extras into the shared SessionConfig, ends at once when no firm key results,
 * and otherwise registers a receiver and notification listeners, asks SecurityFirmManager for a
 * session when one is needed and sends the first POST. onSessionResult retries failed session
 * requests and, past a failure threshold, offers a retry dialog on the handler's thread.
 * onNotification reacts to keys received through MessageSender, and onStop and onDestroy remove
 * those listeners again. Helper components are reached by reflection through ClassResolver and
 * invokeByName.
 */
package com.torlavia.trading.service;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.torlavia.trading.login.recovery.LogoutBroadcastReceiver;
import o.BaseActivity;
import common.ClassResolver;
import o.MessageSender;
import common.SessionConfig;
import common.HgStateMonitor;

/**
 * Receives session outcomes from SecurityFirmManager through ResultListener and keyed events from
 * MessageSender through Listener; both callbacks are handled below.
 */
public class SingleWebViewMainActivity extends BaseActivity implements SecurityFirmManager.ResultListener, MessageSender.Listener {

    // counters that steer the alternating branches below
    static int branchSeed = 1, branchState;

    /**
     * Set in onCreate from R.id.webview after the layout is inflated; postSessionData loads into
     * it.
     */
    private WebView webView;

    /**
     * Taken in onCreate from the component returned by the "setDefaultImpl" getter; the session
     * requests in onCreate and in both retry paths go through it.
     */
    SecurityFirmManager firmManager;

    /**
     * Copied from SessionConfig after the extras are read, so it can also hold a key stored by an
     * earlier launch; an empty value ends the activity in onCreate.
     */
    String firmKey;

    // number of failed session results
    private int failCount = 0;

    /**
     * Built with the no-argument constructor while the activity is created, so it posts to that
     * thread's looper; the retry dialog is built there whatever thread reports the session result.
     */
    private Handler handler = new Handler();

    // receiver
    private LogoutBroadcastReceiver actionReceiver = new LogoutBroadcastReceiver();

    // false once the activity has been restarted
    private boolean firstStart = true;

    // counters and tables of the retry dialog's texts
    private static int dialogSeed = 1;
    private static int dialogState;
    private static byte[] dialogBytes;
    private static short[] dialogShorts = {};
    /**
     * Added to the lengthOffset argument of decodeDialogText to get the text length; for example
     * -2174 plus 2176 gives 2.
     */
    private static int dialogLengthBase = 2176;
    /**
     * Added to the index argument to get a table position; the index values passed in cancel this
     * base, so 1723092686 yields position 0.
     */
    private static int dialogIndexBase = -1723092686;
    /**
     * Added to the first argument of decodeDialogText to give the first character of the text.
     */
    private static int dialogCharBase = 1697579569;

    /**
     * Failures are counted in failCount for the activity's whole life, since nothing resets it;
     * success only moves the branch counters. On the even branch, failures one and two request a
     * new session at once and the third and later ones show the retry dialog instead.
     */
    @Override
    public void onSessionResult(boolean success) {
        try {
            if (!success) {
                int step = branchSeed + 61;
                branchState = step % 128;
                // Picks the comparison by the parity of step: the odd branch decrements and tests
                // against 4, the even branch increments and tests against 2.
                if (step % 2 != 0 ? --failCount > 4 : ++failCount > 2) {
                    // The dialog is created on the handler's thread, not on the thread that
                    // delivered the result.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                int step = dialogState + 57;
                                dialogSeed = step % 128;
                                SingleWebViewMainActivity activity = SingleWebViewMainActivity.this;
                                String name = activity.getClass().getName();
                                // A null target makes this a static call; it receives the activity
                                // and its class name and returns whether the dialog may be shown,
                                // and false skips the dialog entirely.
                                boolean allowed = (Boolean) invokeByName((Class<?>) ClassResolver.resolve(19, 7371, '\0'), "cancelAll",
                                        new Class[]{Context.class, String.class}, null, activity, name);
                                if (step % 2 == 0) {
                                    // deliberately throws a NullPointerException
                                    ((SingleWebViewMainActivity) null).baseHashCode();
                                }
                                if (!allowed) {
                                    return;
                                }
                                // Title, message and both button labels are decoded text; the
                                // message fills the server-info format string from the resources.
                                new AlertDialog.Builder(activity)
                                        .setTitle(decodeDialogText(-1697529061, (short) 46, (byte) -101, -2174, 1723092686).intern())
                                        .setMessage(String.format(activity.getString(R.string.stockplus_trade_get_fail_server_info),
                                                decodeDialogText(-1697579521, (short) -83, (byte) -78, -2173, 1723092687).intern()))
                                        .setPositiveButton(decodeDialogText(-1697533773, (short) 111, (byte) 1, -2172, 1723092689).intern(), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(final DialogInterface aDialogInterface, final int aButton) {
                                                try {
                                                    // Same order as the other session paths: the token
                                                    // store's "RemoteActionCompatParcelizer" runs first,
                                                    // then a session is requested with version 10 and
                                                    // this activity as the listener.
                                                    SecurityFirmManager manager = firmManager;
                                                    Object tokenStore = hiddenComponent("INotificationSideChannel");
                                                    invokeByName((Class<?>) ClassResolver.resolve(16, 7446, '\0'), "RemoteActionCompatParcelizer", null, tokenStore);
                                                    manager.requestSession(SingleWebViewMainActivity.this, firmKey, 10, SingleWebViewMainActivity.this);
                                                } catch (Throwable t) {
                                                    // Throwables from the click are rethrown unchecked,
                                                    // because onClick cannot declare them.
                                                    throw rethrow(t);
                                                }
                                            }
                                        }).setNegativeButton(decodeDialogText(-1697526857, (short) -61, (byte) 58, -2174, 1723092692).intern(), null).show();
                                step = dialogSeed + 63;
                                dialogState = step % 128;
                            } catch (Throwable t) {
                                throw rethrow(t);
                            }
                        }
                    });

                    // Returning here keeps the immediate retry below from also running once the
                    // dialog has been posted.
                    return;
                }
                // Below the threshold a new session is requested right away, with the same steps
                // as the dialog's positive button.
                SecurityFirmManager manager = firmManager;
                Object tokenStore = hiddenComponent("INotificationSideChannel");
                invokeByName((Class<?>) ClassResolver.resolve(16, 7446, '\0'), "RemoteActionCompatParcelizer", null, tokenStore);
                manager.requestSession(SingleWebViewMainActivity.this, firmKey, 10, SingleWebViewMainActivity.this);
            }
            int step = branchSeed + 71;
            branchState = step % 128;
            if (step % 2 != 0) {
                // deliberately throws a NullPointerException
                ((SingleWebViewMainActivity) null).baseHashCode();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Setup runs in a fixed order: layout, registrations, reading the intent, the firm-key check,
     * listener subscriptions, WebView settings, an optional session request, the version check and
     * the first POST. Every throwable is rethrown unchecked through rethrow.
     */
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The layout must be set before findViewById can return the WebView further down.
            super.setContentView(R.layout.stockplus_trade_fragment_service_webview);

            Object bridge = hiddenComponent("cancel");
            String appName = getString(R.string.stockplus_trade_gartevik_name);
            String appPackageName = getString(R.string.stockplus_trade_gartevik_package_name);
            String appCode = getString(R.string.stockplus_trade_gartevik_app_code);
            // Passes the app name, package name and app code string resources to the component's
            // "cancel" method.
            invokeByName((Class<?>) ClassResolver.resolve(55, 6085, '\0'), "cancel",
                    new Class[]{Context.class, String.class, String.class, String.class}, bridge, this, appName, appPackageName, appCode);

            // The action string is decoded from arguments derived from the target SDK version; the
            // receiver registered with it is unregistered in onDestroy.
            IntentFilter filter = new IntentFilter(decode(getApplicationInfo().targetSdkVersion - 4, (char) (getApplicationInfo().targetSdkVersion + 54200), getApplicationInfo().targetSdkVersion - 29).intern());

            registerReceiver(actionReceiver, filter);

            // firm manager
            firmManager = (SecurityFirmManager) hiddenComponent("setDefaultImpl");

            // session init
            HgStateMonitor.init();

            // 호출 파라미터 셋팅
            Bundle extras = getIntent().getExtras();

            // Without extras SessionConfig keeps whatever values it already holds.
            if (extras != null) {
                int step = branchSeed + 21;
                branchState = step % 128;
                //extract info
                SessionConfig sessionConfig = SessionConfig.getInstance();

                // The values for "service_id" and "type" are read and then dropped.
                extras.getString("service_id");
                sessionConfig.spUid = extras.getString("sp_uid");
                sessionConfig.targetUrl = extras.getString("target_url");
                extras.getString("type");
                sessionConfig.firmKey = extras.getString("firm_key");

                String authToken = extras.getString(SessionConfig.decode(new char[]{}).intern());
                // TextUtils.isEmpty is true for null as well as "", so a missing token under the
                // first key falls back to "userAuthToken".
                if (TextUtils.isEmpty(authToken)) {
                    step = branchSeed + 37;
                    branchState = step % 128;
                    authToken = extras.getString("userAuthToken");
                }
                // Hands the token to the store component's "INotificationSideChannel$Default"
                // setter, which is reached through the same getter that the session paths use.
                Object tokenStore = hiddenComponent("INotificationSideChannel");
                invokeByName((Class<?>) ClassResolver.resolve(16, 7446, '\0'), "INotificationSideChannel$Default",
                        new Class[]{String.class}, tokenStore, authToken);

            }

            firmKey = SessionConfig.getInstance().firmKey;


            // The receiver is already registered at this point; finish leads to onDestroy, which
            // unregisters it.
            if (TextUtils.isEmpty(firmKey)) {
                int step = branchState + 87;
                branchSeed = step % 128;
                // Both branches show the same text; only the toast duration depends on the parity
                // of step.
                Toast toast = step % 2 == 0 ? Toast.makeText(this, getString(R.string.stockplus_trade_start_with_gartevik), Toast.LENGTH_SHORT) : Toast.makeText(this, getString(R.string.stockplus_trade_start_with_gartevik), Toast.LENGTH_LONG);
                toast.show();
                finish();
                return;
            }

            // Tags later Crashlytics reports with the firm key under a decoded key name.
            FirebaseCrashlytics.getInstance().setCustomKey(decode(getResources().getString(2131820609).substring(9, 10).length() + 14, (char) (getResources().getString(2131820609).substring(9, 10).length() - 1), getResources().getString(2131821070).substring(10, 11).length() + 24).intern(), firmKey);


            bridge = hiddenComponent("cancel");
            invokeByName((Class<?>) ClassResolver.resolve(55, 6085, '\0'), "notify",
                    new Class[]{Context.class, String.class}, bridge, this, firmKey);

            // Registers this activity as the listener for five decoded keys; onNotification
            // handles them and onDestroy removes the listener for five keys again.
            MessageSender.send(decode(getResources().getString(2131820602).substring(0, 14).length() + 4, (char) (getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 32), getApplicationInfo().targetSdkVersion + 11).intern(), SingleWebViewMainActivity.this);

            MessageSender.send(decode(getResources().getString(2131820604).substring(0, 21).codePointAt(19) - 91, (char) (getPackageName().length() + 53633), getPackageName().codePointAt(14) - 42).intern(), SingleWebViewMainActivity.this);

            MessageSender.send(decode(getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 8, (char) (getResources().getString(2131820603).substring(4, 5).length() - 1), getResources().getString(2131820602).substring(0, 14).length() + 70).intern(), SingleWebViewMainActivity.this);

            MessageSender.send(decode(getPackageName().length() + 1, (char) (getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 46675), getResources().getString(2131821070).substring(10, 11).length() + 107).intern(), SingleWebViewMainActivity.this);

            MessageSender.send(decode(getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 2, (char) (getResources().getString(2131820604).substring(0, 21).length() + 26885), getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 95).intern(), SingleWebViewMainActivity.this);


            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle(decode(getPackageName().codePointAt(12) - 108, (char) (getApplicationInfo().targetSdkVersion + 4324), getPackageName().length() + 143).intern());
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            webView = (WebView) findViewById(R.id.webview);
            // Software rendering and DOM storage are set before any page is posted;
            // clearCache(true) also clears the disk cache.
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            webView.getSettings().setDomStorageEnabled(true);

            webView.clearCache(true);


            // Only when the manager reports that this firm key needs a session do the component
            // calls and the request run; the request passes the app's version code instead of the
            // fixed 10 used on retries.
            if (firmManager.needsSession(firmKey)) {
                bridge = hiddenComponent("cancel");
                invokeByName((Class<?>) ClassResolver.resolve(55, 6085, '\0'), "cancelAll",
                        new Class[]{Context.class, boolean.class, String.class}, bridge, this, false, "");

                bridge = hiddenComponent("cancel");
                invokeByName((Class<?>) ClassResolver.resolve(45, 6140, '\0'), "onConnectionSuspended", null, bridge);

                bridge = hiddenComponent("cancel");
                // The "search" result decides whether the extra connection-callback call runs.
                if ((Boolean) invokeByName((Class<?>) ClassResolver.resolve(45, 6140, '\0'), "search", null, bridge)) {
                    bridge = hiddenComponent("cancel");
                    invokeByName((Class<?>) ClassResolver.resolve(45, 6140, '\0'), "MediaBrowserCompat$ConnectionCallback$StubApi21", null, bridge);
                }

                bridge = hiddenComponent("cancel");
                invokeByName((Class<?>) ClassResolver.resolve(45, 6140, '\0'), "setInternalConnectionCallback", null, bridge);

                SecurityFirmManager manager = firmManager;
                Object tokenStore = hiddenComponent("INotificationSideChannel");
                invokeByName((Class<?>) ClassResolver.resolve(16, 7446, '\0'), "RemoteActionCompatParcelizer", null, tokenStore);
                manager.requestSession(this, this.firmKey, getVersionCode(), this);
            }

            // The version check runs whether or not a session was requested.
            firmManager.checkVersion(this.firmKey, this, getVersionCodeString());


            // Sends the first POST, which only happens when the "search" status is true.
            postSessionData();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Teardown order: the component's "onResult", five listener removals, unregistering the
     * receiver, one more session POST, then super.onDestroy.
     */
    @Override
    public void onDestroy() {
        try {
            int step = branchSeed + 79;
            branchState = step % 128;

            Object bridge = hiddenComponent("cancel");
            invokeByName((Class<?>) ClassResolver.resolve(45, 6140, '\0'), "onResult", null, bridge);

            MessageSender.sendAll(SingleWebViewMainActivity.this, decode(getApplicationInfo().targetSdkVersion - 11, (char) (getApplicationInfo().targetSdkVersion - 29), getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 8).intern());

            MessageSender.sendAll(SingleWebViewMainActivity.this, decode(getPackageName().codePointAt(7) - 71, (char) (getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 53619), getResources().getString(2131820609).substring(9, 10).length() + 57).intern());

            MessageSender.sendAll(SingleWebViewMainActivity.this, decode(getApplicationInfo().targetSdkVersion - 5, (char) (getApplicationInfo().targetSdkVersion - 29), getApplicationInfo().targetSdkVersion + 55).intern());

            MessageSender.sendAll(SingleWebViewMainActivity.this, decode(getResources().getString(2131820602).substring(0, 14).length() + 5, (char) (getResources().getString(2131820602).substring(0, 14).codePointAt(7) + 2311), getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 76).intern());

            MessageSender.sendAll(SingleWebViewMainActivity.this, decode(getPackageName().length() + 16, (char) (getResources().getString(2131820604).substring(0, 21).length() + 26885), getResources().getString(2131820609).substring(9, 10).length() + 126).intern());


            unregisterReceiver(actionReceiver);


            postSessionData();

            super.onDestroy();
            step = branchSeed + 33;
            branchState = step % 128;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }


    /**
     * On the first start, onStart only subscribes one more key and returns. After onRestart has
     * cleared firstStart, it checks the "search" status and finishes the activity when that status
     * is false.
     */
    @Override
    public void onStart() {
        try {
            super.onStart();
            if (firstStart) {
                int step = branchSeed + 49;
                branchState = step % 128;

                MessageSender.send(decode(getApplicationInfo().targetSdkVersion + 3, (char) (getResources().getString(2131820602).substring(0, 14).length() + 38302), getResources().getString(2131820603).substring(4, 5).length() + 166).intern(), SingleWebViewMainActivity.this);
                return;
            }

            Object bridge = hiddenComponent("cancel");
            boolean active = (Boolean) invokeByName((Class<?>) ClassResolver.resolve(45, 6140, '\0'), "search", null, bridge);
            if (!active) {
                finish();
                int step = branchState + 71;
                branchSeed = step % 128;
            }
            int step = branchState + 65;
            branchSeed = step % 128;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Lifecycle order puts onRestart right before onStart, so clearing the flag here sends that
     * onStart down the status-check path.
     */
    @Override
    public void onRestart() {
        int step = branchState + 83;
        branchSeed = step % 128;

        super.onRestart();
        firstStart = false;
        step = branchState + 81;
        branchSeed = step % 128;

    }

    /**
     * Removes this activity as listener for one decoded key before super.onStop.
     */
    @Override
    public void onStop() {
        int step = branchState + 83;
        branchSeed = step % 128;


        // Uses sendAll with this activity first, the form that teardown uses to drop a
        // subscription.
        MessageSender.sendAll(SingleWebViewMainActivity.this, decode(getResources().getString(2131820609).substring(9, 10).codePointAt(0), (char) (getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 38284), getResources().getString(2131820602).substring(0, 14).length() + 153).intern());
        super.onStop();

        step = branchSeed + 99;
        branchState = step % 128;
        if (step % 2 != 0) {
            // deliberately throws a NullPointerException
            int length = ((Object[]) null).length;
        }
    }

    /**
     * 이벤트 에 대한 처리를 수행한다.
     *
     * @param key  이벤트 대한 키
     * @param info 추가 정보
     */
    @Override
    public void onNotification(String key, Object info) {
        // The key is compared with decoded strings in turn, and the first match wins. The matches
        // are, in order: finish; the component's "cancelAll" with this context; a new session POST
        // for either of two keys; "cancelAll" only when the "search" status is false; and finish.
        // A key that matches nothing is ignored.
        try {
            int step = branchState + 25;
            branchSeed = step % 128;


            if (key.equals(decode(getPackageName().length() + 1, (char) (getApplicationInfo().targetSdkVersion + 46678), getApplicationInfo().targetSdkVersion + 79).intern())) {
                finish();
            } else if (key.equals(decode(getApplicationInfo().targetSdkVersion - 5, (char) (getResources().getString(2131821070).substring(10, 11).length() - 1), getApplicationInfo().targetSdkVersion + 55).intern())) {
                Object bridge = hiddenComponent("cancel");
                invokeByName((Class<?>) ClassResolver.resolve(45, 6140, '\0'), "cancelAll", new Class[]{Context.class}, bridge, this);
            } else if (key.equals(decode(getApplicationInfo().targetSdkVersion - 11, (char) (getApplicationInfo().targetSdkVersion - 29), getApplicationInfo().targetSdkVersion + 11).intern())
                    || key.equals(decode(getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 6, (char) (getResources().getString(2131820602).substring(0, 14).length() + 53637), getApplicationInfo().targetSdkVersion + 29).intern())) {
                postSessionData();
            } else if (key.equals(decode(getResources().getString(2131820603).substring(4, 5).codePointAt(0), (char) (getApplicationInfo().targetSdkVersion + 38287), getResources().getString(2131820604).substring(0, 21).length() + 146).intern())) {

                Object bridge = hiddenComponent("cancel");
                boolean active = (Boolean) invokeByName((Class<?>) ClassResolver.resolve(45, 6140, '\0'), "search", null, bridge);
                if (!active) {
                    step = branchSeed + 63;
                    branchState = step % 128;
                    bridge = hiddenComponent("cancel");
                    invokeByName((Class<?>) ClassResolver.resolve(45, 6140, '\0'), "cancelAll", new Class[]{Context.class}, bridge, this);
                    if (step % 2 != 0) {
                        // deliberately throws a NullPointerException
                        int length = ((Object[]) null).length;
                    }
                }


            } else if (key.equals(decode(getPackageName().codePointAt(3) - 12, (char) (getApplicationInfo().targetSdkVersion + 26877), getApplicationInfo().targetSdkVersion + 98).intern())) {
                step = branchState + 1;
                branchSeed = step % 128;

                finish();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * 증권사 웹 ID 전송.
     **/
    private void postSessionData() {
        // Returns early when the component's "search" status is false. Otherwise it fills a
        // decoded format with the web id and SessionConfig.spUid, Base64-encodes the bytes without
        // line breaks and POSTs them to SessionConfig.targetUrl.
        try {
            int step = branchState + 43;
            branchSeed = step % 128;
            if (step % 2 == 0) {
                Object bridge = hiddenComponent("cancel");
                boolean active = (Boolean) invokeByName((Class<?>) ClassResolver.resolve(45, 6140, '\0'), "search", null, bridge);
                // deliberately throws a NullPointerException
                int length = ((Object[]) null).length;
                if (!active) {
                    step = branchState + 79;
                    branchSeed = step % 128;
                    return;
                }
            } else {
                Object bridge = hiddenComponent("cancel");
                boolean active = (Boolean) invokeByName((Class<?>) ClassResolver.resolve(45, 6140, '\0'), "search", null, bridge);
                if (!active) {
                    step = branchState + 79;
                    branchSeed = step % 128;
                    return;
                }
            }

            step = branchState + 79;
            branchSeed = step % 128;

            String format = decode(getPackageName().length() - 2, (char) (getPackageName().length() - 18), getResources().getString(2131820609).substring(9, 10).length() + 198).intern();
            // 여기에 증권사별 데이터
            Object bridge = hiddenComponent("cancel");
            Object webId = invokeByName((Class<?>) ClassResolver.resolve(55, 6085, '\0'), "INotificationSideChannel$Stub", null, bridge);
            // The web id comes from the component's "INotificationSideChannel$Stub"; String.format
            // turns a null web id or spUid into the text "null".
            String body = String.format(format, webId, SessionConfig.getInstance().spUid);


            // getBytes uses the platform default charset, which is UTF-8 on Android; the request
            // body is the Base64 text itself.
            webView.postUrl(SessionConfig.getInstance().targetUrl, Base64.encode(body.getBytes(), Base64.NO_WRAP));
            step = branchState + 79;
            branchSeed = step % 128;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Returns what the named getter gives back on the shared instance of a class loaded by number
    private static Object hiddenComponent(String getter) throws Throwable {
        // get(null) reads a static field, and its value is the instance on which the named
        // no-argument getter is then called.
        Object holder = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
        return invokeByName((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'), getter, null, holder);
    }

    // Calls a method looked up by name, throwing the cause of a failed call where there is one
    private static Object invokeByName(Class<?> owner, String name, Class<?>[] types, Object target, Object... args) throws Throwable {
        try {
            // With null types getMethod looks up a no-argument public method, and a null target
            // suits static methods. When the call fails, an InvocationTargetException is unwrapped
            // so that callers see the method's own exception.
            return owner.getMethod(name, types).invoke(target, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            // Lookup and access failures usually have no cause and are rethrown unchanged.
            throw e;
        }
    }

    private static char[] encodedChars = {};

    private static long xorKey = 8351466381904991782L;

    // Decodes an obfuscated string out of the encoded table
    private static String decode(final int length, final char key, final int offset) {
        int step = branchSeed + 63;
        branchState = step % 128;

        final char[] chars;
        int i = 0;
        if (step % 2 != 0) {
            chars = new char[length];
            i = 1;
        } else {
            chars = new char[length];
        }
        while (true) {
            final boolean done;
            if (i >= length) {
                done = true;
            } else {
                done = false;
            }
            if (done) {
                break;
            }

            step = branchSeed + 53;
            branchState = step % 128;

            chars[i] = (char) (key ^ i * xorKey ^ encodedChars[offset + i]);
            ++i;

            step = branchSeed + 101;
            branchState = step % 128;

        }
        return new String(chars);
    }

    // Decodes an obfuscated string used by the retry dialog
    private static String decodeDialogText(int first, short shift, byte mask, int lengthOffset, int index) {
        StringBuilder builder = new StringBuilder();
        int length = lengthOffset + dialogLengthBase;
        int skip = 0;
        int i = 1;
        boolean stored = length == -1;
        if (stored) {
            // dialogBytes takes precedence over dialogShorts whenever it is non-null, and the same
            // choice is made for every character.
            if (dialogBytes != null) {
                length = (byte) (dialogBytes[dialogIndexBase + index] + dialogLengthBase);
            } else {
                length = (short) (dialogShorts[dialogIndexBase + index] + dialogLengthBase);
            }
        }
        if (length > 0) {
            int position = index + length - 2 + dialogIndexBase;
            int step;
            if (stored) {
                step = dialogSeed + 77;
                dialogState = step % 128;
                if (step % 2 == 0) {
                    skip = 1;
                }
                step = dialogState + 61;
                dialogSeed = step % 128;
            } else {
                step = dialogSeed + 29;
                dialogState = step % 128;
            }
            position += skip;
            char c = (char) (first + dialogCharBase);
            builder.append(c);
            for (; i < length; i++) {
                step = dialogState + 55;
                dialogSeed = step % 128;
                if (dialogBytes != null) {
                    c += (byte) (dialogBytes[position] + shift) ^ mask;
                    position--;
                    step = dialogState + 31;
                    dialogSeed = step % 128;
                } else {
                    c += (short) (dialogShorts[position] + shift) ^ mask;
                    position--;
                }
                builder.append(c);
            }
        }
        return builder.toString();
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the hashCode inherited through BaseActivity.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
