/*
 * Handles a new launch intent for this activity and decides whether to update it in place, restart
 * it or finish it. onNewIntent first stores the intent and resets per-launch state, then requires
 * a particular string extra; without it the activity finishes. With it, a SecurityFirmManager
 * obtained through reflection reports whether the firm has changed. On a change, connection
 * components are torn down, stored session entries are cleared and the activity relaunches itself
 * in a fresh task; otherwise the first account is selected, views and the current tab are
 * refreshed, the firm is requested again and account event listeners are notified. Two static
 * counters, shared by all instances, are stepped along the way.
 */
package app;

import o.ConfirmDialog;

import o.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;
import com.torlavia.trading.util.ContentProviderUtil;
import com.torlavia.trading.widget.viewpager.PagerSlidingTabStrip;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;

import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher;

/**
 * The activity registers itself as the listener for several of these interfaces: onNewIntent
 * passes this to SecurityFirmManager.requestFirm as its listener and, on a firm change, removes it
 * from ConnectionMonitor before restarting.
 */
public class LaunchActivity extends BaseActivity implements PagerSlidingTabStrip.TabChangeListener,
        ConnectionMonitor.Listener, SecurityFirmManager.Listener, View.OnClickListener, TransKeyManager.Callback,
        TCPPacketDispatcher.PacketListener, OptionListView.ItemListener,
        SessionStore.Listener, PagerSlidingTabStrip.TabClickListener, PagerSlidingTabStrip.TabReselectListener,
        ConfirmDialog.Listener {
    // Counters driving the obfuscated control flow.
    static int sequenceIndex = 1;
    /**
     * Both counters are static, so every instance steps the same pair. Each update sets one
     * counter to the other plus a constant, modulo 128, so the value stays in 0 to 127; with
     * sequenceValue at 0, onNewIntent first sets sequenceIndex to (0 + 13) % 128 = 13.
     */
    static int sequenceValue;
    /**
     * Set to the first entry of accounts when the firm is unchanged, and passed to every
     * AccountEventListener by dispatchEvent; listeners receive whatever it holds, including null
     * if nothing has been selected yet.
     */
    Account selectedAccount;
    /**
     * onNewIntent treats a null value as a screen that was never built and restarts the activity
     * instead of updating it in place.
     */
    View mainView;
    /**
     * Interrupted and set to null when the firm changes, so the restarted activity does not keep
     * it; a null value is skipped.
     */
    Thread workerThread;
    private TextView titleView;
    /**
     * onNewIntent moves it to the tab index the navigator derives from the new intent.
     */
    public TabViewPager viewPager;
    public int selectedIndex;
    /**
     * Holds the string extra read at the start of onNewIntent; when that extra is null, the
     * activity finishes instead of updating.
     */
    private String linkExtra;
    /**
     * Passed to SecurityFirmManager.isFirmChanged and used as the key into its firms map, both
     * when switching the current firm and when choosing the logo.
     */
    String firmCode;
    /**
     * Shows the iconResId of the firm found for firmCode; left unchanged when no firm matches.
     */
    private ImageView firmLogoView;
    /**
     * Unregistered during a firm change; if unregistering throws, for example because the receiver
     * is not registered, the activity restarts anyway.
     */
    private StatusReceiver statusReceiver;
    /**
     * This field and initialized are reset at the start of every onNewIntent, before any early
     * return, so each launch starts from a zero count and an uninitialized state.
     */
    private int requestCount;
    boolean initialized;
    /** The signed-in user's accounts; the first becomes the selected one. */
    List<Account> accounts;
    /**
     * May be null, in which case dispatchEvent sends nothing; being a HashSet, it holds each
     * listener once and gives no delivery order.
     */
    public HashSet<AccountEventListener> accountEventListeners;

    public interface AccountSelectListener {
        void onAccountSelected(boolean selected, Account account);
    }

    public interface AccountEventListener {
        /**
         * dispatchEvent fills account with selectedAccount; the call in onNewIntent passes null as
         * data.
         */
        void onAccountEvent(Account account, String event, Object data);
    }

    /**
     * The order matters: the intent is stored and per-launch state reset before the extra check,
     * so even the early returns and restarts leave the activity holding this intent. Checked
     * exceptions from the reflective calls are caught at the end and passed through rethrow, so
     * the method needs no throws clause.
     */
    @Override
    public void onNewIntent(Intent intent) {
        try {
            // Steps the shared counter; with sequenceValue 0, seed is 13 and sequenceIndex becomes
            // 13.
            int seed = sequenceValue + 13;
            sequenceIndex = seed % 128;
            int seedParity = seed % 2;
            super.onNewIntent(intent);
            // Stored before any branch, so the activity's intent reflects this launch on every
            // path below.
            setIntent(intent);
            int zero = 0;
            initialized = false;
            requestCount = 0;
            // The extra's name comes from decode. A missing extra skips every step in this branch
            // and finishes the activity at the end of the try.
            if (((linkExtra = intent.getStringExtra(decode(getApplicationInfo().targetSdkVersion
                    - 17, (char) (getApplicationInfo().targetSdkVersion - 29),
                    getResources().getString(2131821070).substring(10, 11).length() + 31).intern())) == null ? 0 : 1)
                    != 0) {
                // Returning false leaves the activity as it is, with the new intent already
                // stored; handleLink always returns true, so this return is not taken.
                if (!handleLink(intent)) {
                    return;
                }
                // Without a built main view there is nothing to update, so the same intent
                // relaunches the activity from scratch.
                if (mainView == null) {
                    try {
                        // 335577088 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP |
                        // FLAG_ACTIVITY_CLEAR_TASK, so the relaunched activity starts in a fresh
                        // task with the old one cleared; finish then ends this instance.
                        intent.setFlags(335577088);
                        startActivity(intent);
                        finish();
                        return;
                    } catch (Exception e) {
                        throw e;
                    }
                }
                // The static cancelAll field of the class returned by ClassResolver.resolve(9,
                // 4295, ...) holds the object on which setDefaultImpl and cancel are invoked here
                // and below.
                Field field = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getField("cancelAll");
                SecurityFirmManager.FirmInfo firmInfo = null;
                Object registry = field.get(null);
                SecurityFirmManager manager;
                try {
                    manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295,
                            '\u7e7a')).getMethod("setDefaultImpl", null).invoke(registry, null);
                } catch (Throwable e) {
                    // Method.invoke wraps any exception thrown by the target in
                    // InvocationTargetException. Throwing getCause() passes the target's own
                    // exception up, and the wrapper itself is thrown only when it has no cause.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The firm changed: tear down the current state and restart the activity with the new intent.
                if ((manager.isFirmChanged(this.firmCode) ? 0 : 1) != 1) {
                    // If sequenceIndex is still 13 from the start of the method, this stores (13 +
                    // 119) % 128 = 4 in sequenceValue.
                    int teardownStep = sequenceIndex + 119;
                    sequenceValue = teardownStep % 128;
                    int teardownParity = teardownStep % 2;
                    // Each teardown step reads the holder field again and calls cancel on it
                    // instead of reusing an earlier result, so each step acts on whatever cancel
                    // returns at that moment.
                    Object sessionHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    Object sessionComponent;
                    try {
                        sessionComponent = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                .getMethod("cancel", null).invoke(sessionHolder, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // The component's cancelAll receives this activity as its Context, then
                        // false, then an empty string; args is filled from the last index first,
                        // but the index order matches the parameter list.
                        Object[] args = new Object[3];
                        args[2] = "";
                        args[1] = false;
                        args[0] = this;
                        ((Class) ClassResolver.resolve(55, 6085, '\0'))
                                .getMethod("cancelAll", Context.class, boolean.class, String.class)
                                .invoke(sessionComponent, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object suspendHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    Object suspendComponent;
                    try {
                        suspendComponent = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                .getMethod("cancel", null).invoke(suspendHolder, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // onConnectionSuspended is called with no arguments on the class returned by
                    // ClassResolver.resolve(45, 6140, ...), the same class used below for search,
                    // onResult and setInternalConnectionCallback.
                    try {
                        ((Class) ClassResolver.resolve(45, 6140, '\0'))
                                .getMethod("onConnectionSuspended", null).invoke(suspendComponent, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object managerHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    SecurityFirmManager currentManager;
                    try {
                        currentManager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9,
                                4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(managerHolder, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String firmCode = this.firmCode;
                    // Switches the manager to the firm stored under this activity's firmCode; if
                    // the map has no such key, setCurrentFirm receives null.
                    currentManager.setCurrentFirm(currentManager.firms.get(firmCode));
                    Object stateHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    Object stateComponent;
                    try {
                        stateComponent = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                .getMethod("cancel", null).invoke(stateHolder, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int active;
                    try {
                        // The Boolean returned by search decides whether the extra stop call below
                        // runs; a null result would throw NullPointerException when it is unboxed.
                        active = ((Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0'))
                                .getMethod("search", null).invoke(stateComponent, null)).booleanValue() ? 1 : 0;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The component is stopped with the no-argument method looked up below only
                    // when search reported true.
                    if (active != 0) {
                        try {
                            Object stopHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                    .getField("cancelAll").get(null);
                            Object stopComponent;
                            try {
                                stopComponent = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                        .getMethod("cancel", null).invoke(stopHolder, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            try {
                                ((Class) ClassResolver.resolve(45, 6140, '\0'))
                                        .getMethod("MediaBrowserCompat$ConnectionCallback$StubApi21", null)
                                        .invoke(stopComponent, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        } catch (Exception e) {
                            throw e;
                        }
                    }
                    Object resultHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    Object resultComponent;
                    try {
                        resultComponent = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                .getMethod("cancel", null).invoke(resultHolder, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        ((Class) ClassResolver.resolve(45, 6140, '\0'))
                                .getMethod("onResult", null).invoke(resultComponent, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object callbackHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    Object callbackComponent;
                    try {
                        callbackComponent = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                .getMethod("cancel", null).invoke(callbackHolder, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        ((Class) ClassResolver.resolve(45, 6140, '\0'))
                                .getMethod("setInternalConnectionCallback", null).invoke(callbackComponent, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // clearSession runs after the connection callback is reset and before the
                    // clock object is read and the stored session entries are cleared.
                    clearSession();
                    // Reads the static cancel field of the class returned by
                    // ClassResolver.resolve(10, 4304, ...) and invokes its read method; the path
                    // for an unchanged firm uses the same object with notify(0L) instead.
                    Object clock = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                            .getField("cancel").get(null);
                    try {
                        ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                .getMethod("read", null).invoke(clock, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Eighteen SessionStore.clear calls follow, each with its own key. Each key is
                    // built by decode from the target SDK version, the package name and resource
                    // strings, so the keys depend on those values at run time.
                    SessionStore.clear(this,
                            decode(getApplicationInfo().targetSdkVersion + 14,
                            (char) (getApplicationInfo().targetSdkVersion - 29),
                            getResources().getString(2131820609).substring(9, 10).length() + 84).intern());
                    SessionStore.clear(this,
                            decode(getResources().getString(2131820604).substring(0, 21)
                            .codePointAt(17) - 57, (char) (getApplicationInfo().targetSdkVersion + 14792),
                            getApplicationInfo().targetSdkVersion + 99).intern());
                    SessionStore.clear(this,
                            decode(getApplicationInfo().targetSdkVersion - 5,
                            (char) (getPackageName().length() - 18),
                            getResources().getString(2131820603).substring(4, 5).length() + 175).intern());
                    SessionStore.clear(this,
                            decode(getResources().getString(2131820604).substring(0, 21)
                            .length() - 3,
                            (char) (getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 32),
                            getApplicationInfo().targetSdkVersion + 171).intern());
                    SessionStore.clear(this,
                            decode(getApplicationInfo().targetSdkVersion - 3,
                            (char) (getApplicationInfo().targetSdkVersion + 40081),
                            getApplicationInfo().targetSdkVersion + 189).intern());
                    SessionStore.clear(this,
                            decode(getResources().getString(2131820603).substring(4, 5)
                            .length() + 18, (char) (getPackageName().codePointAt(1) + 44021),
                            getApplicationInfo().targetSdkVersion + 215).intern());
                    SessionStore.clear(this,
                            decode(getResources().getString(2131820604).substring(0, 21)
                            .codePointAt(19) - 79, (char) (getApplicationInfo().targetSdkVersion + 35444),
                            getResources().getString(2131820602).substring(0, 14).length() + 249).intern());
                    SessionStore.clear(this,
                            decode(getPackageName().length() + 25,
                            (char) (getApplicationInfo().targetSdkVersion - 29),
                            getResources().getString(2131821070).substring(10, 11).length() + 300).intern());
                    SessionStore.clear(this,
                            decode(getApplicationInfo().targetSdkVersion - 1,
                            (char) (getPackageName().codePointAt(8) - 109), getPackageName().codePointAt(16) + 234)
                            .intern());
                    SessionStore.clear(this,
                            decode(getResources().getString(2131820609).substring(9, 10)
                            .codePointAt(0) - 2, (char) (getApplicationInfo().targetSdkVersion - 29),
                            getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 340).intern());
                    SessionStore.clear(this,
                            decode(getResources().getString(2131820609).substring(9, 10)
                            .codePointAt(0),
                            (char) (getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 60013),
                            getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 370).intern());
                    SessionStore.clear(this,
                            decode(getApplicationInfo().targetSdkVersion - 15,
                            (char) (getApplicationInfo().targetSdkVersion - 29),
                            getApplicationInfo().targetSdkVersion + 405).intern());
                    SessionStore.clear(this,
                            decode(getApplicationInfo().targetSdkVersion - 7,
                            (char) (getResources().getString(2131820603).substring(4, 5).length() - 1),
                            getResources().getString(2131820602).substring(0, 14).codePointAt(4) - 49440).intern());
                    SessionStore.clear(this,
                            decode(getResources().getString(2131821070).substring(10, 11)
                            .length() + 10, (char) (getPackageName().length() - 18),
                            getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 438).intern());
                    SessionStore.clear(this,
                            decode(getResources().getString(2131820604).substring(0, 21)
                            .length() + 16,
                            (char) (getResources().getString(2131820603).substring(4, 5).length() + 25310),
                            getResources().getString(2131820604).substring(0, 21).length() + 460).intern());
                    SessionStore.clear(this,
                            decode(getApplicationInfo().targetSdkVersion + 2,
                            (char) (getPackageName().codePointAt(11) - 116),
                            getResources().getString(2131820604).substring(0, 21).codePointAt(3) + 413).intern());
                    SessionStore.clear(this,
                            decode(getResources().getString(2131821070).substring(10, 11)
                            .codePointAt(0) - 12,
                            (char) (getResources().getString(2131821070).substring(10, 11).length() - 1),
                            getPackageName().codePointAt(13) + 452).intern());
                    SessionStore.clear(this,
                            decode(getPackageName().codePointAt(17) - 75,
                            (char) (getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 16573),
                            getPackageName().codePointAt(4) + 469).intern());
                    // onHGHide runs after the stored entries are cleared and before the worker
                    // thread is stopped.
                    onHGHide();
                    // The ternary yields 1 for a null thread and zero otherwise, so only a
                    // non-null reference is interrupted; the field is cleared either way.
                    if ((workerThread == null ? 1 : zero) == 0) {
                        int threadStep = sequenceIndex + 11;
                        sequenceValue = threadStep % 128;
                        int threadParity = threadStep % 2;
                        workerThread.interrupt();
                    }
                    workerThread = null;
                    // Removed before the restart, so this finishing instance is no longer
                    // registered with ConnectionMonitor.
                    ConnectionMonitor.removeListener(this);
                    // Android throws IllegalArgumentException for a receiver that is not
                    // registered; the catch performs the same restart and finish, so a failed
                    // unregister does not prevent the restart.
                    try {
                        unregisterReceiver(statusReceiver);
                    } catch (Exception e) {
                        intent.setFlags(335577088);
                        startActivity(intent);
                        finish();
                        return;
                    }
                    // The normal path steps the counter once more, then performs the same relaunch
                    // as the catch above.
                    int restartStep = sequenceValue + 43;
                    sequenceIndex = restartStep % 128;
                    int restartParity = restartStep % 2;
                    intent.setFlags(335577088);
                    startActivity(intent);
                    finish();
                    return;
                }
                // Reached only when the firm is unchanged: the clock object gets notify(0L)
                // instead of read, and the activity is updated in place.
                Object clock = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                        .getField("cancel").get(null);
                try {
                    Object[] args = {0L};
                    ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                            .getMethod("notify", long.class).invoke(clock, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Selects the first account and saves its number and name through
                // ContentProviderUtil. An empty accounts list throws IndexOutOfBoundsException
                // here, which leaves the method through the outer catch before any view is
                // updated.
                ContentProviderUtil.saveAccount(this, (selectedAccount = accounts.get(0)).number,
                        selectedAccount.name);
                // Views are updated only after selectedAccount is set, and refreshScreen receives
                // the base class's shouldRefresh result.
                updateViews();
                showAccounts(accounts);
                refreshScreen(super.shouldRefresh());
                if (intent != null) {
                    ChartLoader.Companion entry = ChartLoader.Companion;
                    // The navigator is fetched through the same holder field; it reads the new
                    // intent and reports which tab it selects, and the pager then moves to that
                    // index.
                    Object navigatorHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    ChartLoader navigator;
                    try {
                        navigator = (ChartLoader) ((Class) ClassResolver.resolve(9,
                                4295, '\u7e7a')).getMethod("INotificationSideChannel$Stub", null)
                                .invoke(navigatorHolder, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    navigator.handleIntent(intent);
                    int tabIndex = navigator.getTabIndex();
                    viewPager.setCurrentItem(tabIndex);
                }
                // Requests the firm again with this activity as listener and the version code
                // string.
                manager.requestFirm(this.firmCode, this, getVersionCodeString());
                // Listeners are told about the update with an event name from decode and null
                // data.
                dispatchEvent(decode(getPackageName().codePointAt(8) - 105,
                        (char) (getApplicationInfo().targetSdkVersion + 9606),
                        getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 49).intern(),
                        (Object) null);
                ImageView firmLogoView = this.firmLogoView;
                String firmCode = this.firmCode;
                // The firm lookup is skipped for a null or empty code. A code missing from the
                // firms map also leaves firmInfo null, and the logo then stays as it was.
                if (!TextUtils.isEmpty(firmCode)) {
                    firmInfo = manager.firms.get(firmCode);
                    int firmStep = sequenceIndex + 49;
                    sequenceValue = firmStep % 128;
                    int firmParity = firmStep % 2;
                }
                if (firmInfo != null) {
                    firmLogoView.setImageResource(firmInfo.iconResId);
                }
                return;
            }
            // Reached only when the extra read at the start is null.
            finish();
        } catch (Throwable thrown) {
            // Any Throwable, including checked ones unwrapped from reflection, goes to rethrow,
            // which throws it unchanged; the throw keyword only tells the compiler that the block
            // ends here.
            throw rethrow(thrown);
        }
    }

    /** Hands an account event to every registered listener, with the selected account. */
    void dispatchEvent(String event, Object data) {
        // With no listener set there is nothing to notify, so the event is dropped.
        if (accountEventListeners == null) {
            return;
        }
        // HashSet iteration follows no set order, and a listener that adds or removes listeners
        // during this loop makes the iterator throw ConcurrentModificationException.
        for (AccountEventListener listener : accountEventListeners) {
            listener.onAccountEvent(selectedAccount, event, data);
        }
    }

    // The link handling, session reset, account views and click handling of this screen are not in
    // this tree: these keep the screen whole and do nothing more.
    boolean handleLink(Intent intent) {
        // Because this returns true, onNewIntent always continues past its link check.
        return true;
    }

    /**
     * Called once inside the firm-change teardown in onNewIntent, between the connection callback
     * reset and the clock read.
     */
    void clearSession() {
    }

    void updateViews() {
    }

    void showAccounts(List<Account> accounts) {
    }

    /**
     * Receives the base class's shouldRefresh result, passed by onNewIntent after the accounts are
     * shown.
     */
    void refreshScreen(boolean refresh) {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }

    /**
     * onNewIntent calls this during a firm change, after the stored session entries are cleared
     * and before the worker thread is interrupted.
     */
    public void onHGHide() {
    }

    /** Hidden strings: the encoded tables are not in this tree, so nothing is decoded. */
    private static String decode(int length, char key, int offset) {
        throw new IllegalStateException("hidden string: not decoded");
    }

    /**
     * T is inferred as an unchecked type at the call site and the cast is erased, so the original
     * Throwable, checked or not, is thrown unchanged; the RuntimeException return type only lets
     * callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
