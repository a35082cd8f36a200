/*
 * Screen that reads a stock's details as JSON from its launching intent and prepares a trading
 * session for them. loadStockInfo stops a shared session timer, checks the environment and the
 * intent extra, then parses the JSON and copies its values into this activity's fields, filling in
 * default app details when the parsed name is empty. It passes the parsed info, and then the first
 * entry's key, to a session object reached through reflection, and finally requires the firm key
 * to be found in SecurityFirmManager. Each failure shows a toast where one is set, calls finish()
 * and returns false.
 */
package trading;

import common.HgStateMonitor;
import app.TradingActivity;
import o.MessageSender;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;
import com.torlavia.trading.widget.viewpager.PagerSlidingTabStrip;

import java.io.StringReader;
import java.util.HashSet;
import java.util.List;

import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher;
import o.JsonConverter;
import o.JsonProvider;
import o.TradeItem;
import com.google.gson.internal.Primitives;

/**
 * Activity that listens to tabs, state changes, firm changes, clicks, key input, TCP packets,
 * dialogs and sent messages; the loading step below fills the fields it keeps for one stock.
 */
public class StockInfoActivity extends TradingActivity implements PagerSlidingTabStrip.OnTabClickListener, HgStateMonitor.Listener, SecurityFirmManager.OnFirmChangeListener, View.OnClickListener, TransKeyManager.OnKeyInputListener, TCPPacketDispatcher.PacketListener, app.SelectionDialog.Listener, MessageSender.Callback, PagerSlidingTabStrip.OnTabReselectedListener, PagerSlidingTabStrip.OnPageScrollListener, app.DialogHelper.Listener {
    /**
     * Static counters shared by every instance. Each update adds a positive step to one counter
     * and stores the remainder mod 128 in the other, so both stay in 0..127; from the start values
     * 1 and 0, the readiness failure sets parityCounter to (0 + 121) % 128 = 121.
     */
    static int parityCounter = 1;
    static int counter = 0;
    public app.SessionCallback tradeCallback;
    /** The stock's entries as the firm sent them; the first one's key names the stock. */
    List<Entry> entries;
    /**
     * A HashSet, so adding the same listener twice keeps a single copy.
     */
    public HashSet<ChangeListener> listeners;
    public int flags;
    /**
     * Set by loadStockInfo from a Long getter on the parsed info; a null there would fail on
     * unboxing and end in the data-failure toast.
     */
    public long timestamp;
    public int sequenceNumber;
    /**
     * Firm key taken from the parsed info. It is appended to a message handed on through
     * reflection and later looked up in manager.firms, where an empty value counts as no firm.
     */
    String result;
    private boolean enabled;
    /**
     * Set from a Double getter and cast to int, which truncates toward zero: 3.7 gives 3 and -1.5
     * gives -1.
     */
    public int statusCode;

    public interface CancelAllListener {
        void onCancelAll(boolean success, TradeItem stockInfoEvent);
    }

    /**
     * Callback that receives an item, an action string and an extra object; listeners holds
     * instances of it.
     */
    public interface ChangeListener {
        void onChanged(TradeItem stockInfoEvent, String action, Object reserved);
    }

    /**
     * Returns true only when the extra parses, has at least one entry and its firm key is found in
     * manager.firms. On every false return finish() has already been called, so the caller should
     * stop setting up the screen.
     */
    private boolean loadStockInfo(Intent intent) {
        try {
            // The session timer is stopped before the stock info is read.
            Object timerHolder = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            app.TimedFlag sessionTimer;
            try {
                sessionTimer = (app.TimedFlag) ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a')).getMethod("cancelAll", null).invoke(timerHolder, null);
            } catch (Throwable e) {
                // Method.invoke wraps an exception thrown by the called method in
                // InvocationTargetException; rethrowing its cause lets the original exception
                // reach the handlers below. A reflection error without a cause is rethrown
                // unchanged. Every reflective call in this method follows the same pattern.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Both steps are needed: the flag is cleared, and the pending resetTask is removed
            // from the handler so it cannot run later.
            sessionTimer.active = false;
            sessionTimer.handler.removeCallbacks(sessionTimer.resetTask);
            // The extra's key is built by decodeText from characters of string resources;
            // getStringExtra returns null when no such extra exists, which is handled below.
            String stringExtra = intent.getStringExtra(decodeText(getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 20, (char) (getResources().getString(2131820603).substring(4, 5).length() - 1), getResources().getString(2131820604).substring(0, 21).codePointAt(3) - 73).intern());
            try {
                // The readiness check runs before the null test, so a failing check ends the
                // screen even when the extra is present.
                if (!EnvironmentCheck.isReady(this)) {
                    // From counter 0 this gives next = 121, so parityCounter becomes 121.
                    int next = counter + 121;
                    parityCounter = next % 128;
                    int parity = next % 2;
                    showToastMessage(decodeText(getPackageName().length() - 4, (char) (getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 32), getPackageName().codePointAt(14) - 56).intern());
                    finish();
                    return false;
                }
            } catch (Exception ignored) {
                // A failing check does not stop loading.
            }
            // A missing extra finishes the screen without a toast.
            if (stringExtra == null) {
                int next = parityCounter + 65;
                counter = next % 128;
                int parity = next % 2;
                finish();
                return false;
            }
            // The firm manager is fetched before the inner try, so a failure here skips the
            // data-failure toast and leaves through rethrowUnchecked.
            Object managerHolder = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            SecurityFirmManager manager;
            try {
                manager = (SecurityFirmManager) ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(managerHolder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                // Everything from parsing to the firm lookup sits under one catch, so any
                // Exception in these steps ends in the same toast and finish.
                JsonConverter converter = JsonProvider.get();
                Class stockInfoClass = (Class) ClassRegistry.lookup(14, 6071, '\0');
                Object parsed;
                if (stringExtra != null) {
                    // The whole extra is parsed as one JSON value into the class returned by the
                    // registry.
                    parsed = converter.fromJson(new StringReader(stringExtra), stockInfoClass);
                } else {
                    int next = counter + 39;
                    parityCounter = next % 128;
                    if (next % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    parsed = null;
                }
                // Primitives.wrap maps a primitive class to its box type and leaves other classes
                // as they are; casting null returns null.
                Object stockInfo = Primitives.wrap(stockInfoClass).cast(parsed);
                try {
                    // The getters below run in a fixed order; the first to throw stops loading and
                    // sends control to the data-failure handler.
                    this.result = (String) ((Class) ClassRegistry.lookup(14, 6071, '\0')).getMethod("cancelAll", null).invoke(stockInfo, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    this.statusCode = (int) ((Double) ((Class) ClassRegistry.lookup(14, 6071, '\0')).getMethod("asBinder", null).invoke(stockInfo, null)).doubleValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    this.timestamp = ((Long) ((Class) ClassRegistry.lookup(14, 6071, '\0')).getMethod("INotificationSideChannel$Stub", null).invoke(stockInfo, null)).longValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    this.sequenceNumber = ((Integer) ((Class) ClassRegistry.lookup(14, 6071, '\0')).getMethod("onTransact", null).invoke(stockInfo, null)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    this.enabled = ((Boolean) ((Class) ClassRegistry.lookup(14, 6071, '\0')).getMethod("getDefaultImpl", null).invoke(stockInfo, null)).booleanValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    this.flags = ((Integer) ((Class) ClassRegistry.lookup(14, 6071, '\0')).getMethod("INotificationSideChannel$Stub$Proxy", null).invoke(stockInfo, null)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                CharSequence appName;
                try {
                    appName = (CharSequence) ((Class) ClassRegistry.lookup(14, 6071, '\0')).getMethod("RemoteActionCompatParcelizer", null).invoke(stockInfo, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // TextUtils.isEmpty is true for both null and the empty string, so either one
                // triggers the defaults.
                if (TextUtils.isEmpty(appName)) {
                    int next = parityCounter + 51;
                    counter = next % 128;
                    int parity = next % 2;
                    // Falls back to the default trading app's details.
                    String name = getString(com.torlavia.trading.R.string.stockplus_trade_gartevik_name);
                    // Writes the default name, then package name, then app code into the parsed
                    // object, so the session below receives filled-in values.
                    try {
                        ((Class) ClassRegistry.lookup(14, 6071, '\0')).getMethod("asBinder", String.class).invoke(stockInfo, new Object[]{name});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String packageName = getString(com.torlavia.trading.R.string.stockplus_trade_gartevik_package_name);
                    try {
                        ((Class) ClassRegistry.lookup(14, 6071, '\0')).getMethod("INotificationSideChannel", String.class).invoke(stockInfo, new Object[]{packageName});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String appCode = getString(com.torlavia.trading.R.string.stockplus_trade_gartevik_app_code);
                    try {
                        ((Class) ClassRegistry.lookup(14, 6071, '\0')).getMethod("setDefaultImpl", String.class).invoke(stockInfo, new Object[]{appCode});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                try {
                    ((Class) ClassRegistry.lookup(14, 6071, '\0')).getMethod("RemoteActionCompatParcelizer", null).invoke(stockInfo, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // StringBuilder appends the text "null" when result is null, so a message is
                // always built.
                String message = new StringBuilder().append(decodeText(getApplicationInfo().targetSdkVersion - 6, (char) (getResources().getString(2131820603).substring(4, 5).length() - 1), getPackageName().codePointAt(7) - 39).intern()).append(this.result).toString();
                try {
                    ((Class) ClassRegistry.lookup(19, 7371, '\0')).getMethod("cancelAll", String.class).invoke(null, new Object[]{message});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object sessionHolder = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object session;
                try {
                    // Another getter on the same holder supplies the session that receives this
                    // context and the parsed info.
                    session = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(sessionHolder, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    ((Class) ClassRegistry.lookup(55, 6085, '\0')).getMethod("INotificationSideChannel$Default", Context.class, (Class) ClassRegistry.lookup(14, 6071, '\0')).invoke(session, new Object[]{this, stockInfo});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List list;
                try {
                    list = (List) ((Class) ClassRegistry.lookup(14, 6071, '\0')).getMethod("cancel", null).invoke(stockInfo, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Stored before validation, so the field holds the parsed list even when loading
                // fails below.
                entries = list;
                // Both a null list and an empty list fall through to the stock-info failure toast.
                if (entries != null) {
                    int next = parityCounter + 17;
                    counter = next % 128;
                    int parity = next % 2;
                    if (!entries.isEmpty()) {
                        // The session is fetched again from the holder before the first key is
                        // passed to it.
                        Object firstSessionHolder = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        Object firstSession;
                        try {
                            firstSession = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(firstSessionHolder, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Only the first entry's key is handed on; later entries stay in the
                        // field.
                        String firstKey = entries.get(0).key;
                        try {
                            ((Class) ClassRegistry.lookup(55, 6085, '\0')).getMethod("asInterface", String.class).invoke(firstSession, new Object[]{firstKey});
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        String currentResult = this.result;
                        SecurityFirmManager.Firm firm;
                        // An empty or null result never reaches the map, so it leads straight to
                        // the store path below.
                        if (TextUtils.isEmpty(currentResult)) {
                            firm = null;
                        } else {
                            firm = manager.firms.get(currentResult);
                            int nextCount = counter + 123;
                            parityCounter = nextCount % 128;
                            int nextParity = nextCount % 2;
                        }
                        if (firm == null) {
                            // The firm is unknown to this version, so the user is sent to the store.
                            showToastMessage(getString(com.torlavia.trading.R.string.stockplus_trade_kakao_trade_app_update_message));
                            try {
                                // The store app's scheme is tried first; if no activity handles
                                // it, ActivityNotFoundException switches to the web URL. Both
                                // schemes are format strings filled with this app's package name.
                                startActivity(new Intent(decodeText(getResources().getString(2131820604).substring(0, 21).codePointAt(15) - 79, (char) (getResources().getString(2131820609).substring(9, 10).length() + 24568), getApplicationInfo().targetSdkVersion + 568).intern(), Uri.parse(String.format(getString(com.torlavia.trading.R.string.stockplus_trade_move_to_google_market_scheme), getPackageName()))));
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(decodeText(getPackageName().codePointAt(15) - 79, (char) (getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 24537), getApplicationInfo().targetSdkVersion + 568).intern(), Uri.parse(String.format(getString(com.torlavia.trading.R.string.stockplus_trade_move_to_google_play_web_scheme), getPackageName()))));
                            }
                            // The screen closes whether or not a store page was opened.
                            finish();
                            return false;
                        }
                        // The only successful return: entries exist and the firm is known.
                        return true;
                    }
                }
                // Reached when entries is null or empty.
                showToastMessage(getString(com.torlavia.trading.R.string.stockplus_trade_get_fail_stock_info));
                finish();
                return false;
            } catch (Exception e) {
                // Covers parse errors, exceptions rethrown from the reflective calls and failed
                // casts.
                e.printStackTrace();
                showToastMessage(getString(com.torlavia.trading.R.string.stockplus_trade_get_fail_data));
                finish();
                return false;
            }
        } catch (Throwable undeclared) {
            // Throwables raised before the inner try (timer, extra key, firm manager) and any
            // Error end here and are rethrown as they are.
            throw rethrowUnchecked(undeclared);
        }
    }

    public static final class Entry {
        public String key;
    }

    // The key table of this screen's strings is not in this build.
    static String decodeText(int length, char key, int offset) {
        // Every call throws IllegalStateException, whatever the arguments.
        throw new IllegalStateException("hidden string: not decoded in this build");
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so the compiler lets a checked
        // throwable pass. The cast is erased at runtime, so the original throwable is thrown as it
        // is, and the throw at the call site exists only to satisfy the compiler.
        throw (T) thrown;
    }
}
