/*
 * Base activity that ties a screen to trading-session events. For its lifetime it subscribes to
 * MessageSender topics whose names are decoded at runtime, and it registers a network receiver.
 * While resumed it shows or hides a loading dialog on HgStateMonitor callbacks. onNotification
 * picks a reaction by topic name: finish, show the connection error dialog through
 * NetworkErrorRunnable, run the shutdown path, or hand off to a SessionHandler. onPacketReceived
 * broadcasts a message and finishes. Observers are added in onCreate and onStart and removed in
 * onStop and onDestroy. The shouldNotify and keepOpen flags gate parts of this flow.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;

import common.HgStateMonitor;

import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher;

/**
 * Receives events through three interfaces: MessageSender topics arrive at onNotification,
 * HgStateMonitor show/hide arrives at onHGShow/onHGHide, and TCP packets arrive at
 * onPacketReceived. Each reacts through the same dialogs, flags and lifecycle state of this
 * instance.
 */
public abstract class NetworkErrorActivity extends BaseActivity implements MessageSender.Observer, HgStateMonitor.Listener, TCPPacketDispatcher.PacketListener {
    // Rolling counters; their parity guards branches that deliberately fault.
    static int stateA = 0;
    static int stateB = 1;
    /**
     * Key table read by decrypt. Each decoded char comes from keyChars[offset + index], so offset
     * + length must stay within its bounds.
     */
    private static char[] keyChars = {};
    /**
     * Mixed into every decoded char as index * keyMask before the cast to char keeps the low 16
     * bits. At index 0 the term is 0, so the first char is just keyChars[offset] ^ key.
     */
    private static long keyMask = -1539956354148226705L;

    /**
     * Set by NetworkErrorRunnable when it shows the connection error dialog, and reset to null by
     * NetworkErrorRetryListener. While it is non-null, NetworkErrorRunnable does not build a
     * second dialog.
     */
    android.app.AlertDialog errorDialog = null;
    /**
     * Registered in onCreate and unregistered in onDestroy, inside a try that ignores failure.
     */
    private NetworkStateReceiver networkReceiver = new NetworkStateReceiver();
    /**
     * Null until onCreate runs; onHGShow and onHGHide check for null before touching it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Starts true. It is cleared by onRestart, by the detector branches of onCreate and
     * onNewIntent, and once by the connection branch of onNotification. While it is true, onStart
     * adds one more observer and that connection branch can still run its one-time work.
     */
    public boolean shouldNotify = true;
    /**
     * While true, the matching topic in onNotification leaves the activity open; only when it is
     * false does that topic finish the activity.
     */
    public boolean keepOpen = true;
    /**
     * new Handler() binds to the looper of the thread that constructs the activity, so the
     * error-dialog and shutdown runnables run later on that looper, not inside onNotification.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate so the dialog gets a fully initialised context.
        this.loadingDialog = new LoadingDialog(this);
        // The action name is decoded at runtime from arguments derived from app resources, the
        // package name and targetSdkVersion. Changing any of those inputs changes the decoded
        // text.
        registerReceiver(this.networkReceiver, new IntentFilter(decrypt(getApplicationInfo().targetSdkVersion - 4, (char) (getResources().getString(2131820602).substring(0, 14).length() + 43965), getResources().getString(2131820602).substring(0, 14).length() - 14).intern()));
        // When isCheckDetector reports true, the activity clears shouldNotify and finishes before
        // it subscribes to any topic. The receiver is already registered at that point, and
        // onDestroy unregisters it as usual.
        if ((isCheckDetector() ? 'R' : 'N') == 'R') {
            int i = stateA + 117;
            stateB = i % 128;
            if (i % 2 == 0) {
            }
            shouldNotify = false;
            finish();
            return;
        }
        // Subscribes to ten topics decoded the same way. onNotification compares the incoming name
        // against decoded strings, so topic names and the dispatch there must stay in step.
        MessageSender.addObserver(decrypt(getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 14, (char) (getResources().getString(2131820604).substring(0, 21).codePointAt(10) + 51945), getPackageName().codePointAt(0) - 8).intern(), this);
        MessageSender.addObserver(decrypt(getApplicationInfo().targetSdkVersion - 3, (char) (getResources().getString(2131820609).substring(9, 10).length() + 12818), getPackageName().length() + 91).intern(), this);
        MessageSender.addObserver(decrypt(getResources().getString(2131820602).substring(0, 14).length() + 5, (char) (getPackageName().length() - 18), getResources().getString(2131820602).substring(0, 14).codePointAt(2) - 50933).intern(), this);
        MessageSender.addObserver(decrypt(getPackageName().codePointAt(7) - 63, (char) (getPackageName().codePointAt(17) - 103), getApplicationInfo().targetSdkVersion + 125).intern(), this);
        MessageSender.addObserver(decrypt(getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 8, (char) (getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 8984), getApplicationInfo().targetSdkVersion + 159).intern(), this);
        MessageSender.addObserver(decrypt(getPackageName().length() + 14, (char) (getApplicationInfo().targetSdkVersion - 29), getPackageName().codePointAt(6) + 118).intern(), this);
        MessageSender.addObserver(decrypt(getApplicationInfo().targetSdkVersion + 5, (char) (getApplicationInfo().targetSdkVersion - 29), getPackageName().codePointAt(6) + 150).intern(), this);
        MessageSender.addObserver(decrypt(getApplicationInfo().targetSdkVersion + 2, (char) (getResources().getString(2131820602).substring(0, 14).codePointAt(2) - 51068), getPackageName().length() + 276).intern(), this);
        MessageSender.addObserver(decrypt(getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 18, (char) (getApplicationInfo().targetSdkVersion + 44629), getResources().getString(2131820602).substring(0, 14).length() + 311).intern(), this);
        MessageSender.addObserver(decrypt(getResources().getString(2131820604).substring(0, 21).codePointAt(6) - 66, (char) (getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 35509), getResources().getString(2131820602).substring(0, 14).length() + 325).intern(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        int i = stateA + 61;
        stateB = i % 128;
        if (i % 2 == 0) {
        }
        super.onNewIntent(intent);
        // Repeats the onCreate detector check for an instance reused through onNewIntent. On a hit
        // it stops onStart's extra subscription and finishes.
        if ((isCheckDetector() ? 'B' : 'X') == 'B') {
            int i2 = stateB + 31;
            stateA = i2 % 128;
            if (i2 % 2 != 0) {
            }
            shouldNotify = false;
            finish();
            int i3 = stateB + 5;
            stateA = i3 % 128;
            if (i3 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop removes one observer on every stop, while this adds one on each start only as
        // long as shouldNotify holds.
        if (shouldNotify) {
            int i = stateB + 61;
            stateA = i % 128;
            if (i % 2 == 0) {
            }
            MessageSender.addObserver(decrypt(getApplicationInfo().targetSdkVersion + 3, (char) (getResources().getString(2131820603).substring(4, 5).length() + 24817), getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 7).intern(), this);
        }
        int i2 = stateA + 29;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
        }
    }

    @Override
    public void onRestart() {
        int i = stateB + 123;
        stateA = i % 128;
        if (i % 2 != 0) {
        }
        super.onRestart();
        // onRestart always runs before onStart in the lifecycle, so clearing the flag here makes
        // onStart skip its subscription on every return from the stopped state.
        shouldNotify = false;
        int i2 = stateB + 87;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
        }
    }

    @Override
    public void onResume() {
        // Every reflective call goes through invokeMethod. Any failure, checked or not, is
        // rethrown unchanged by rethrowUnchecked instead of being swallowed.
        try {
            super.onResume();
            // Reads a static field of a class from ClassRegistry to get a shared instance, asks it
            // for a further object, and passes this activity to that object's cancel method.
            Object managerInstance = ((Class<?>) ClassRegistry.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object binder = invokeMethod(ClassRegistry.lookup(9, 4295, '\u7e7a'), "asBinder", new Class<?>[0], managerInstance);
            invokeMethod(ClassRegistry.lookup(10, 7361, '\ua102'), "cancel", new Class<?>[]{Activity.class}, binder, this);
            // Paired with the unregister in onPause, so show/hide callbacks are delivered only
            // while the activity is in the foreground.
            HgStateMonitor.register(this);
            Object stateInstance = ((Class<?>) ClassRegistry.lookup(10, 4304, '\udb3f')).getField("cancel").get(null);
            // Reads a PendingRequest from another shared holder. The branch below either clears it
            // or passes its requestCode onward.
            PendingRequest request = (PendingRequest) invokeMethod(ClassRegistry.lookup(10, 4304, '\udb3f'), "read", new Class<?>[0], stateInstance);
            // An inactive request is cleared. An active one has its requestCode passed, together
            // with a context read from the same holder, to a static cancel(Context, int); the null
            // target works because the method is static.
            if ((request.active ? '-' : 'Z') != '-') {
                request.clear();
                int i = stateA + 23;
                stateB = i % 128;
            } else {
                int i = stateB + 61;
                stateA = i % 128;
                Object holder = ((Class<?>) ClassRegistry.lookup(10, 4304, '\udb3f')).getField("cancel").get(null);
                Object context = invokeMethod(ClassRegistry.lookup(10, 4304, '\udb3f'), "INotificationSideChannel", new Class<?>[0], holder);
                invokeMethod(ClassRegistry.lookup(19, 7371, '\0'), "cancel", new Class<?>[]{Context.class, int.class}, null, context, request.requestCode);
                if (i % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }
            // Ends by handing this activity to cancel(Context) on the controller object, which is
            // obtained the same way as in onNotification.
            Object instance = ((Class<?>) ClassRegistry.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object controller = invokeMethod(ClassRegistry.lookup(9, 4295, '\u7e7a'), "cancel", new Class<?>[0], instance);
            invokeMethod(ClassRegistry.lookup(45, 6140, '\0'), "cancel", new Class<?>[]{Context.class}, controller, this);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        int i = stateB + 115;
        stateA = i % 128;
        // Mirrors the registration in onResume. Calling onHGHide directly also dismisses a loading
        // dialog that is still showing when the activity leaves the foreground.
        HgStateMonitor.unregister(this);
        onHGHide();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onStop() {
        int i = stateB + 37;
        stateA = i % 128;
        if (i % 2 != 0) {
        }
        super.onStop();
        // Removes a single decoded topic on each stop. The broader set of removals happens only in
        // onDestroy.
        MessageSender.removeObserver(this, decrypt(getPackageName().length() + 14, (char) (getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 24786), getResources().getString(2131820609).substring(9, 10).length() + 24).intern());
        int i2 = stateA + 35;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 88 / 0;
        }
    }

    @Override
    public void onDestroy() {
        int i = stateA + 67;
        stateB = i % 128;
        if (i % 2 != 0) {
        }
        // Dismisses the loading dialog before the window goes away, then drops ten decoded topic
        // observers.
        onHGHide();
        MessageSender.removeObserver(this, decrypt(getResources().getString(2131821070).substring(10, 11).length() + 17, (char) (getResources().getString(2131820609).substring(9, 10).length() + 51992), getPackageName().codePointAt(7) - 6).intern());
        MessageSender.removeObserver(this, decrypt(getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 6, (char) (getResources().getString(2131820602).substring(0, 14).codePointAt(2) - 38249), getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 77).intern());
        MessageSender.removeObserver(this, decrypt(getResources().getString(2131820603).substring(4, 5).length() + 18, (char) (getPackageName().codePointAt(0) - 99), getApplicationInfo().targetSdkVersion + 106).intern());
        MessageSender.removeObserver(this, decrypt(getApplicationInfo().targetSdkVersion + 5, (char) (getResources().getString(2131821070).substring(10, 11).length() - 1), getResources().getString(2131820604).substring(0, 21).length() + 133).intern());
        MessageSender.removeObserver(this, decrypt(getApplicationInfo().targetSdkVersion + 11, (char) (getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 8984), getPackageName().length() + 170).intern());
        MessageSender.removeObserver(this, decrypt(getApplicationInfo().targetSdkVersion + 3, (char) (getApplicationInfo().targetSdkVersion - 29), getPackageName().codePointAt(9) + 111).intern());
        MessageSender.removeObserver(this, decrypt(getApplicationInfo().targetSdkVersion + 5, (char) (getPackageName().length() - 18), getResources().getString(2131821070).substring(10, 11).length() + 259).intern());
        MessageSender.removeObserver(this, decrypt(getResources().getString(2131820609).substring(9, 10).length() + 30, (char) (getResources().getString(2131820609).substring(9, 10).length() - 1), getResources().getString(2131820604).substring(0, 21).codePointAt(20) + 179).intern());
        MessageSender.removeObserver(this, decrypt(getResources().getString(2131820604).substring(0, 21).codePointAt(12) - 51, (char) (getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 44626), getResources().getString(2131820602).substring(0, 14).length() + 311).intern());
        MessageSender.removeObserver(this, decrypt(getApplicationInfo().targetSdkVersion - 7, (char) (getPackageName().length() + 35523), getPackageName().codePointAt(17) + 236).intern());
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered.
        // The exception is ignored so that super.onDestroy is still reached.
        try {
            unregisterReceiver(this.networkReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
        int i2 = stateA + 121;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
        }
    }

    @Override
    public void onHGShow() {
        int i = stateA + 9;
        stateB = i % 128;
        if (i % 2 == 0) {
        }
        // Shows the dialog only when it is not already visible. An exception from show is ignored
        // so that a late callback cannot crash the activity.
        if (this.loadingDialog != null) {
            int i2 = stateB + 109;
            stateA = i2 % 128;
            try {
                if (!this.loadingDialog.isShowing()) {
                    int i3 = stateB + 73;
                    stateA = i3 % 128;
                    this.loadingDialog.show();
                }
                int i4 = stateB + 99;
                stateA = i4 % 128;
                return;
            } catch (Exception e) {
            }
        }
        int i5 = stateA + 101;
        stateB = i5 % 128;
        if (i5 % 2 == 0) {
        }
    }

    @Override
    public void onHGHide() {
        int i = stateA + 75;
        stateB = i % 128;
        if (i % 2 == 0) {
        }
        // Dismisses only a showing dialog. Errors are ignored, as in onHGShow, so onPause and
        // onDestroy can call this unconditionally.
        if (this.loadingDialog != null) {
            int i2 = stateB + 91;
            stateA = i2 % 128;
            try {
                if (this.loadingDialog.isShowing()) {
                    this.loadingDialog.dismiss();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onPacketReceived(String str, Object obj) {
        String string = getResources().getString(2131820604);
        // Acts on a single decoded packet name; packets with any other name are ignored.
        if (decrypt(string.substring(0, 21).length() - 13, (char) (getApplicationInfo().targetSdkVersion + 22987), getResources().getString(2131820602).substring(0, 14).length() + 43).intern().equals(str)) {
            int i = stateA + 67;
            stateB = i % 128;
            if (i % 2 != 0) {
            }
            // Default text, used when the packet carries no message of its own.
            String message = getString(R.string.stockplus_trade_login_overlap);
            // Prefer the message carried by the packet when it has one.
            try {
                // Walks obj → field cancel → field onProgressUpdate → field cancelAll by
                // reflection. A missing field, a wrong type or a null link throws into the empty
                // catch, and the default message is kept.
                Object body = ((Class<?>) ClassRegistry.lookup(6, 2239, '\0')).getField("cancel").get(obj);
                Object header = ((Class<?>) ClassRegistry.lookup(19, 2174, '\0')).getField("onProgressUpdate").get(body);
                if (!TextUtils.isEmpty((CharSequence) ((Class<?>) ClassRegistry.lookup(12, 2705, '\0')).getField("cancelAll").get(header))) {
                    Object body2 = ((Class<?>) ClassRegistry.lookup(6, 2239, '\0')).getField("cancel").get(obj);
                    Object header2 = ((Class<?>) ClassRegistry.lookup(19, 2174, '\0')).getField("onProgressUpdate").get(body2);
                    message = (String) ((Class<?>) ClassRegistry.lookup(12, 2705, '\0')).getField("cancelAll").get(header2);
                }
            } catch (Exception e) {
            }
            // Broadcasts the chosen message under a decoded action and extra key. It then
            // finishes, returning early if the activity is already finishing.
            Intent intent = new Intent(decrypt(getApplicationInfo().targetSdkVersion - 3, (char) (getApplicationInfo().targetSdkVersion - 29), getApplicationInfo().targetSdkVersion + 36).intern());
            intent.putExtra(decrypt(getResources().getString(2131820602).substring(0, 14).codePointAt(8) - 46015, (char) (getResources().getString(2131821070).substring(10, 11).length() - 1), getApplicationInfo().targetSdkVersion + 36).intern(), message);
            sendBroadcast(intent);
            if (isFinishing()) {
                int i2 = stateB + 69;
                stateA = i2 % 128;
                if (i2 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return;
            }
            finish();
            int i4 = stateA + 121;
            stateB = i4 % 128;
            if (i4 % 2 == 0) {
            }
        }
    }

    @Override
    public void onNotification(String str, Object obj) {
        // Compares the topic name against decoded strings in a fixed order, and the first match
        // decides the reaction. One topic is ignored outright. Two other topics skip the chain and
        // fall through to the session hand-off at the end. Every other unmatched name is ignored.
        try {
            int i = stateB + 79;
            stateA = i % 128;
            if (i % 2 == 0) {
            }
            String string = getResources().getString(2131820604);
            if (str.equals(decrypt(string.substring(0, 21).length() - 2, (char) (getResources().getString(2131820604).substring(0, 21).length() - 21), getResources().getString(2131820603).substring(4, 5).length() + 134).intern())) {
                return;
            }
            if (!str.equals(decrypt(getPackageName().length(), (char) (getResources().getString(2131820609).substring(9, 10).length() + 51992), getResources().getString(2131821070).substring(10, 11).length() + 90).intern())) {
                int i2 = stateA + 115;
                stateB = i2 % 128;
                if (i2 % 2 == 0) {
                }
                if (!str.equals(decrypt(getApplicationInfo().targetSdkVersion - 3, (char) (getResources().getString(2131820602).substring(0, 14).codePointAt(6) + 12787), getPackageName().length() + 91).intern())) {
                    // Connection topic. It does nothing while the controller's search() reports
                    // true. Otherwise, if a security firm with a non-null connection exists and
                    // shouldNotify is still set, it clears the flag, drops one observer and calls
                    // cancelAll(Context).
                    if (str.equals(decrypt(getResources().getString(2131820604).substring(0, 21).length() + 11, (char) (getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 24786), getPackageName().codePointAt(10) - 21).intern())) {
                        int i3 = stateB + 113;
                        stateA = i3 % 128;
                        Object instance = ((Class<?>) ClassRegistry.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        Object controller = invokeMethod(ClassRegistry.lookup(9, 4295, '\u7e7a'), "cancel", new Class<?>[0], instance);
                        boolean searching = (Boolean) invokeMethod(ClassRegistry.lookup(45, 6140, '\0'), "search", new Class<?>[0], controller);
                        if (i3 % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                        if (searching) {
                            return;
                        }
                        Object managerInstance = ((Class<?>) ClassRegistry.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        SecurityFirmManager manager = (SecurityFirmManager) invokeMethod(ClassRegistry.lookup(9, 4295, '\u7e7a'), "setDefaultImpl", new Class<?>[0], managerInstance);
                        // A null securityFirm or a null connection skips the whole block and just
                        // returns.
                        if (manager.securityFirm != null) {
                            Object managerInstance2 = ((Class<?>) ClassRegistry.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                            SecurityFirmManager manager2 = (SecurityFirmManager) invokeMethod(ClassRegistry.lookup(9, 4295, '\u7e7a'), "setDefaultImpl", new Class<?>[0], managerInstance2);
                            if (manager2.securityFirm.connection != null) {
                                int i4 = stateA + 27;
                                stateB = i4 % 128;
                                if (i4 % 2 == 0) {
                                    int length = ((Object[]) null).length;
                                }
                                if (!this.shouldNotify) {
                                    return;
                                }
                                int i5 = stateB + 89;
                                stateA = i5 % 128;
                                // Clearing the flag before the work makes this block run once per
                                // activity; later deliveries of the topic return at the check
                                // above.
                                this.shouldNotify = false;
                                MessageSender.removeObserver(this, decrypt(getResources().getString(2131820602).substring(0, 14).length() + 18, (char) (getResources().getString(2131820604).substring(0, 21).length() + 24797), getResources().getString(2131820604).substring(0, 21).codePointAt(11) - 7).intern());
                                Object instance2 = ((Class<?>) ClassRegistry.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                Object controller2 = invokeMethod(ClassRegistry.lookup(9, 4295, '\u7e7a'), "cancel", new Class<?>[0], instance2);
                                invokeMethod(ClassRegistry.lookup(45, 6140, '\0'), "cancelAll", new Class<?>[]{Context.class}, controller2, this);
                            }
                        }
                        return;
                    }
                    // Either of these two topics finishes the activity at once.
                    if (str.equals(decrypt(getResources().getString(2131820602).substring(0, 14).length() + 20, (char) (getApplicationInfo().targetSdkVersion - 29), getResources().getString(2131821070).substring(10, 11).length() + 259).intern())
                            || str.equals(decrypt(getResources().getString(2131820602).substring(0, 14).length() + 17, (char) (getResources().getString(2131820602).substring(0, 14).codePointAt(5) - 51012), getPackageName().codePointAt(12) + 180).intern())) {
                        finish();
                        int i4 = stateB + 73;
                        stateA = i4 % 128;
                        if (i4 % 2 != 0) {
                        }
                        return;
                    }
                    // This topic finishes the activity only after keepOpen has been set to false.
                    if (str.equals(decrypt(getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 8, (char) (getResources().getString(2131821070).substring(10, 11).length() + 9015), getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 156).intern())) {
                        if (keepOpen) {
                            return;
                        }
                        finish();
                        return;
                    }
                    // The last topic in the chain. Any name not matched by now is ignored.
                    if (!str.equals(decrypt(getApplicationInfo().targetSdkVersion + 3, (char) (getApplicationInfo().targetSdkVersion - 29), getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 196).intern())) {
                        return;
                    }
                    int i5 = stateB + 3;
                    stateA = i5 % 128;
                    if (i5 % 2 == 0) {
                    }
                    // Only a visible view reacts to this topic, and it starts by calling
                    // HgStateMonitor.init.
                    if (!isViewVisible()) {
                        return;
                    }
                    HgStateMonitor.init();
                    // Without a connection, the error dialog is posted to the handler rather than
                    // shown inline. NetworkErrorRunnable then skips it if a dialog is already
                    // open.
                    if (!NetworkUtil.isConnected(this)) {
                        this.handler.post(new NetworkErrorRunnable(this));
                        return;
                    }
                    // The boolean from AlertHelper.show picks the path. True posts
                    // ShutdownRunnable, calls onResult and onConnectionSuspended on the
                    // controller, and finishes. False runs setDefaultImpl(Context) on the UI
                    // thread and keeps the activity open.
                    if (AlertHelper.show(this, null, String.format(getString(R.string.stockplus_trade_login_fail), decrypt(getResources().getString(2131821070).substring(10, 11).length() + 2, (char) (getResources().getString(2131820602).substring(0, 14).length() + 36519), getResources().getString(2131820602).substring(0, 14).length() + 347).intern()))) {
                        this.handler.post(new ShutdownRunnable());
                        Object instance = ((Class<?>) ClassRegistry.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        Object controller = invokeMethod(ClassRegistry.lookup(9, 4295, '\u7e7a'), "cancel", new Class<?>[0], instance);
                        invokeMethod(ClassRegistry.lookup(45, 6140, '\0'), "onResult", new Class<?>[0], controller);
                        Object instance2 = ((Class<?>) ClassRegistry.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        Object controller2 = invokeMethod(ClassRegistry.lookup(9, 4295, '\u7e7a'), "cancel", new Class<?>[0], instance2);
                        invokeMethod(ClassRegistry.lookup(45, 6140, '\0'), "onConnectionSuspended", new Class<?>[0], controller2);
                        finish();
                        return;
                    }
                    // runOnUiThread runs the block immediately when already on the UI thread and
                    // queues it otherwise.
                    runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                Object instance = ((Class<?>) ClassRegistry.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                Object controller = invokeMethod(ClassRegistry.lookup(9, 4295, '\u7e7a'), "cancel", new Class<?>[0], instance);
                                invokeMethod(ClassRegistry.lookup(45, 6140, '\0'), "setDefaultImpl", new Class<?>[]{Context.class}, controller, NetworkErrorActivity.this);
                            } catch (Throwable t) {
                                throw rethrowUnchecked(t);
                            }
                        }
                    });
                    return;
                }
            }
            // Reached only for the two topics that bypass the chain. It fetches a SessionHandler
            // through two reflective steps and lets it handle this activity. It then clears and
            // re-registers the fixed request id for this activity.
            Object holder = ((Class<?>) ClassRegistry.lookup(10, 4304, '\udb3f')).getField("cancel").get(null);
            Object provider = invokeMethod(ClassRegistry.lookup(10, 4304, '\udb3f'), "getDefaultImpl", new Class<?>[0], holder);
            SessionHandler sessionHandler = (SessionHandler) invokeMethod(ClassRegistry.lookup(16, 7462, '\uf28b'), "onTransact", new Class<?>[0], provider);
            sessionHandler.handle(this);
            app.RequestHelper.clearRequest("LOGOTB01", this);
            app.RequestHelper.registerRequest("LOGOTB01", this);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    // Decodes a string from the key table.
    private static String decrypt(int length, char key, int offset) {
        // Builds length chars, where each char is keyChars[offset + index] XOR index * keyMask XOR
        // key, truncated to char. For example, index 1 uses keyChars[offset + 1] ^ keyMask ^ key
        // before truncation. Each char also advances the shared counters, and an offset + length
        // beyond the table throws ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            int i = stateA + 83;
            stateB = i % 128;
            chars[index] = (char) (keyChars[offset + index] ^ index * keyMask ^ key);
        }
        String result = new String(chars);
        int i2 = stateB + 77;
        stateA = i2 % 128;
        return result;
    }

    // Calls a method of the given class reflectively and rethrows the cause of a failed invocation.
    static Object invokeMethod(Object type, String name, Class<?>[] parameterTypes, Object target, Object... args) throws Throwable {
        // getMethod finds only public methods, inherited ones included. A null target works for
        // static methods. A failure inside the invoked method is unwrapped, so the caller sees
        // that method's own exception, while a lookup failure without a cause, such as
        // NoSuchMethodException, is thrown as is.
        try {
            return ((Class<?>) type).getMethod(name, parameterTypes).invoke(target, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that declares no throws
     * clause. The method always throws. Its RuntimeException return type only lets callers write
     * throw rethrowUnchecked(t), so that statement ends the code path.
     */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
