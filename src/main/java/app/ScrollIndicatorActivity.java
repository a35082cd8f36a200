/*
 * Handles the main screen's tabs. When tab 0 to 4 is chosen, it fetches a shared tab-state object
 * by reflection, notifies it with the primary exchange country and the matching MainEnum tab, and
 * logs a TAB_SELECT event with EventTracker. It then sends the tab index through MessageSender.
 * canSelectTab lets most positions open freely, but checks two special positions against a
 * reflected configuration object. checkUpdateTimeout posts a ThreadStarterTask once a stored
 * timestamp is more than thirty minutes old. Nearly every method rewrites the shared static
 * counters cursor and savedCursor modulo 128.
 */
package app;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry;
import com.torlavia.trading.main.MainEnum;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;
import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;
import com.torlavia.trading.widget.viewpager.PagerSlidingTabStrip;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher;
import o.AlertController$AlertParams$3;
import o.AlertController$RecycleListView;
import o.AlertDialogBuilder;
import core.EventTracker;
import o.MessageSender;
import o.MediaSessionCompat$Callback;

public class ScrollIndicatorActivity extends BaseActivity implements PagerSlidingTabStrip.TabSelectListener, ActionDispatcher.Listener, SecurityFirmManager.Listener, View.OnClickListener, TransKeyManager.Listener, TCPPacketDispatcher.Listener, AlertController$RecycleListView.INotificationSideChannel, MessageSender.Listener, PagerSlidingTabStrip.TabClickListener, PagerSlidingTabStrip.TabReselectListener, AlertDialogBuilder.SearchCallback {
    /**
     * Character table read by decodeText, which uses indices slot through slot plus length minus
     * one, so those must exist.
     */
    private static char[] keyChars;
    /**
     * XORed into each decoded character after being multiplied by that character's position.
     */
    private static long keySeed;
    // Step counters threaded through the control flow
    static int cursor = 1;
    /**
     * Every update adds a positive constant to one counter and reduces it modulo 128, so both
     * counters stay in 0 to 127 starting from 1 and 0.
     */
    static int savedCursor = 0;
    private MenuHelper menuHelper;
    FocusTarget focusTarget;
    /**
     * checkUpdateTimeout schedules nothing while this is non-null.
     */
    Thread updateThread;
    public MediaSessionCompat$Callback mRemoteVisibilityListener;
    private TextView stvNetworkState;
    public int stickyHeaderTop;
    private PagerSlidingTabStrip tabs;
    TextView stvRxVal;
    private TextView stvTxVal;
    private ImageView statusIcon;
    /**
     * Must be set before checkUpdateTimeout runs, since that method posts to it without a null
     * check.
     */
    Handler handler;
    public HashSet<ActionCallback> actionBarVisibilityCallbacks;
    /**
     * notifyListeners calls each non-null entry and removes any null entry it meets.
     */
    public HashSet<StateCallback> callbacks;
    public int connectDrawable;
    /**
     * Read back unchanged by isEnabled.
     */
    private boolean enabled;

    public interface StateCallback {
        /**
         * notifyListeners passes the allowed flag it was given, together with the activity's
         * current focusTarget.
         */
        void onStateChanged(boolean allowed, FocusTarget target);
    }

    public interface ActionCallback {
        void onAction(FocusTarget target, String key, Object value);
    }

    @Override
    public final void onTabSelected(int screen) {
        // Reflection throws checked exceptions that this override cannot declare, so every
        // Throwable is caught and handed to rethrow.
        try {
            int step = cursor + 47;
            savedCursor = step % 128;
            if (step % 2 != 0) {
                ((ScrollIndicatorActivity) null).superHashCode();
            }

            // Screen values outside 0 to 4 match no case, so they skip notification and logging
            // but still reach MessageSender.send below.
            switch (screen) {
                case 0: {
                    // The static field cancelAll of the decoded class holds the instance whose
                    // INotificationSideChannel$Stub method yields the tab-state object; every case
                    // repeats this lookup.
                    Object holder = ((Class<?>) ClassDecoder.decode(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    AlertController$AlertParams$3 tabState;
                    try {
                        tabState = (AlertController$AlertParams$3) ((Class<?>) ClassDecoder.decode(9, 4295, '\u7e7a'))
                                .getMethod("INotificationSideChannel$Stub").invoke(holder);
                    } catch (Throwable thrown) {
                        // Method.invoke wraps a failure from the target in a wrapper exception, so
                        // its cause is rethrown to expose the original error, and the wrapper
                        // itself is rethrown only when it has no cause.
                        Throwable cause = thrown.getCause();
                        if (cause != null) throw cause;
                        throw thrown;
                    }
                    // Screen 0 maps to FIRST_TAB here; cases 1 to 4 map to SECOND_TAB through
                    // FIFTH_TAB in the same way.
                    tabState.notify(StockplusTradeExchangeCountry.PRIMARY, MainEnum.FIRST_TAB);
                    EventTracker log = EventTracker.getInstance();
                    Page page = Page.MAIN;
                    Category category = Category.FIRST_TAB;
                    Event event = Event.TAB_SELECT;
                    HashMap<String, Object> args = new HashMap<>();
                    if (event != null) {
                        cursor = (savedCursor + 47) % 128;
                        // The event's string form becomes the event name argument, and an empty
                        // map is passed as the extra arguments.
                        log.trackEvent(page, category, event.toString(), null, args);
                    } else {
                        log.trackEvent(page, category, null, null, args);

                        cursor = (savedCursor + 49) % 128;
                    }
                    break;
                }

                case 1: {
                    Object holder = ((Class<?>) ClassDecoder.decode(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    AlertController$AlertParams$3 tabState;
                    try {
                        tabState = (AlertController$AlertParams$3) ((Class<?>) ClassDecoder.decode(9, 4295, '\u7e7a'))
                                .getMethod("INotificationSideChannel$Stub").invoke(holder);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) throw cause;
                        throw thrown;
                    }
                    tabState.notify(StockplusTradeExchangeCountry.PRIMARY, MainEnum.SECOND_TAB);
                    EventTracker log = EventTracker.getInstance();
                    Page page = Page.MAIN;
                    Category category = Category.SECOND_TAB;
                    Event event = Event.TAB_SELECT;
                    HashMap<String, Object> args = new HashMap<>();
                    // Same test as event != null: a non-null event gives 93, which differs from 5,
                    // so the branch that passes the event name runs.
                    if ((event != null ? 93 : 5) != 5) {
                        log.trackEvent(page, category, event.toString(), null, args);
                    } else {
                        log.trackEvent(page, category, null, null, args);
                    }
                    break;
                }

                case 2: {
                    Object holder = ((Class<?>) ClassDecoder.decode(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    AlertController$AlertParams$3 tabState;
                    try {
                        tabState = (AlertController$AlertParams$3) ((Class<?>) ClassDecoder.decode(9, 4295, '\u7e7a'))
                                .getMethod("INotificationSideChannel$Stub").invoke(holder);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) throw cause;
                        throw thrown;
                    }
                    tabState.notify(StockplusTradeExchangeCountry.PRIMARY, MainEnum.THIRD_TAB);
                    EventTracker log = EventTracker.getInstance();
                    Page page = Page.MAIN;
                    Category category = Category.THIRD_TAB;
                    Event event = Event.TAB_SELECT;
                    HashMap<String, Object> args = new HashMap<>();
                    if (event != null) {
                        savedCursor = (cursor + 105) % 128;
                        log.trackEvent(page, category, event.toString(), null, args);
                    } else {
                        log.trackEvent(page, category, null, null, args);

                    }
                    break;
                }

                case 3: {
                    Object holder = ((Class<?>) ClassDecoder.decode(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    AlertController$AlertParams$3 tabState;
                    try {
                        tabState = (AlertController$AlertParams$3) ((Class<?>) ClassDecoder.decode(9, 4295, '\u7e7a'))
                                .getMethod("INotificationSideChannel$Stub").invoke(holder);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) throw cause;
                        throw thrown;
                    }
                    tabState.notify(StockplusTradeExchangeCountry.PRIMARY, MainEnum.FOURTH_TAB);
                    EventTracker log = EventTracker.getInstance();
                    Page page = Page.MAIN;
                    Category category = Category.FOURTH_TAB;
                    Event event = Event.TAB_SELECT;
                    HashMap<String, Object> args = new HashMap<>();
                    if (event != null) {
                        log.trackEvent(page, category, event.toString(), null, args);
                    } else {
                        log.trackEvent(page, category, null, null, args);
                        savedCursor = (cursor + 19) % 128;
                    }
                    break;
                }

                case 4: {
                    Object holder = ((Class<?>) ClassDecoder.decode(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    AlertController$AlertParams$3 tabState;
                    try {
                        tabState = (AlertController$AlertParams$3) ((Class<?>) ClassDecoder.decode(9, 4295, '\u7e7a'))
                                .getMethod("INotificationSideChannel$Stub").invoke(holder);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) throw cause;
                        throw thrown;
                    }
                    tabState.notify(StockplusTradeExchangeCountry.PRIMARY, MainEnum.FIFTH_TAB);
                    EventTracker log = EventTracker.getInstance();
                    Page page = Page.MAIN;
                    Category category = Category.FIFTH_TAB;
                    Event event = Event.TAB_SELECT;
                    HashMap<String, Object> args = new HashMap<>();
                    // Branches are ordered opposite to the other cases, but the outcome is the
                    // same: a null event logs with a null name, otherwise the name is logged.
                    if (event == null) {
                        log.trackEvent(page, category, null, null, args);
                    } else {
                        int next = cursor + 101;
                        savedCursor = next % 128;
                        log.trackEvent(page, category, event.toString(), null, args);
                        if (next % 2 != 0) {
                            ((ScrollIndicatorActivity) null).superHashCode();
                        }
                    }
                    break;
                }
            }

            // Runs after the switch for every screen value. The message key is built at run time
            // by decodeText, using the app's targetSdkVersion as the length and two characters
            // taken from resource strings, then interned. The boxed screen index is the payload.
            MessageSender.send(
                    decodeText(getApplicationInfo().targetSdkVersion + 0,
                            (char) (getResources().getString(2131820602)
                                    .substring(0, 14)
                                    .codePointAt(4) - 49888),
                            getResources().getString(2131820609)
                                    .substring(9, 10)
                                    .codePointAt(0) + 1138
                    ).intern(),
                    Integer.valueOf(screen)
            );
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final boolean canSelectTab(int position) {
        try {
            // Only the two positions returned by INotificationSideChannel$Stub() and asBinder()
            // reach the reflected check. Any other position, for example one matching neither
            // value, returns true at once.
            if (position != AlertController$AlertParams$3.INotificationSideChannel$Stub()) {
                savedCursor = (cursor + 5) % 128;
                if (position != AlertController$AlertParams$3.asBinder()) {
                    return true;
                }
            }

            Object pref = ((Class<?>) ClassDecoder.decode(9, 4295, '\u7e7a'))
                    .getField("cancelAll")
                    .get(null);

            Object config;
            try {
                // cancel on the shared instance returns the configuration object whose search
                // method decides whether the tab may open.
                config = ((Class<?>) ClassDecoder.decode(9, 4295, '\u7e7a')).getMethod("cancel").invoke(pref);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) throw cause;
                throw thrown;
            }

            boolean needsUpdate;
            try {
                // search returns a Boolean that is unboxed here; a null result would throw a
                // NullPointerException, which the outer catch hands to rethrow.
                needsUpdate = (Boolean) ((Class<?>) ClassDecoder.decode(45, 6140, '\0'))
                        .getMethod("search")
                        .invoke(config);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) throw cause;
                throw thrown;
            }

            // When search reports false, cancelAll is called with this activity as the Context and
            // the tab is refused. When it reports true, the tab is allowed.
            if (!needsUpdate) {
                Object prefHolder = ((Class<?>) ClassDecoder.decode(9, 4295, '\u7e7a'))
                        .getField("cancelAll")
                        .get(null);

                Object prefs;
                try {
                    prefs = ((Class<?>) ClassDecoder.decode(9, 4295, '\u7e7a')).getMethod("cancel").invoke(prefHolder);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) throw cause;
                    throw thrown;
                }

                try {
                    ((Class<?>) ClassDecoder.decode(45, 6140, '\0'))
                            .getMethod("cancelAll", Context.class)
                            .invoke(prefs, this);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) throw cause;
                    throw thrown;
                }

                int step = savedCursor + 23;
                cursor = step % 128;
                if (step % 2 == 0) {
                    ((ScrollIndicatorActivity) null).superHashCode();
                }
                return false;
            }
            return true;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void notifyListeners(boolean allowed) {
        savedCursor = (cursor + 11) % 128;
        // An explicit Iterator is used so null entries can be removed during the pass with
        // iter.remove, which changing the HashSet directly would not allow without a
        // ConcurrentModificationException.
        Iterator<StateCallback> iter = callbacks.iterator();

        while (iter.hasNext()) {
            int step = cursor + 11;
            savedCursor = step % 128;
            StateCallback callback = iter.next();
            if (step % 2 != 0) {
                int trap = 19 / 0;
            }
            if (callback != null) {
                // A callback that adds to or removes from callbacks during this call makes the
                // next iter.next() throw a ConcurrentModificationException, as HashSet's iterator
                // is fail-fast.
                callback.onStateChanged(allowed, focusTarget);
                continue;
            }
            iter.remove();
        }
    }

    public final boolean isEnabled() {
        // Returns the enabled field. The counter updates around the read do not change the value
        // returned.
        cursor = (savedCursor + 53) % 128;
        boolean value = enabled;
        int step = cursor + 71;
        savedCursor = step % 128;
        if (step % 2 != 0) {
            int trap = 94 / 0;
        }
        return value;
    }

    /**
     * Static and takes the activity explicitly, so it reads that activity's fields rather than
     * those of a bound instance.
     */
    static void checkUpdateTimeout(ScrollIndicatorActivity activity) {
        try {
            // A finishing activity is skipped entirely, so nothing is posted to its handler.
            if (!activity.isFinishing()) {
                cursor = (savedCursor + 99) % 128;

                // Scheduling happens only when both updateThread and checkUpdateDialog are null,
                // so a pending thread or an open dialog blocks a second start.
                if (activity.updateThread == null && activity.checkUpdateDialog == null) {
                    savedCursor = (cursor + 33) % 128;
                    Object prefsRef = ((Class<?>) ClassDecoder.decode(10, 4304, '\udb3f'))
                            .getField("cancel")
                            .get(null);

                    long lastCheckTime;
                    try {
                        // The reflected method returns a boxed Long, unboxed here as a millisecond
                        // timestamp to compare with System.currentTimeMillis.
                        lastCheckTime = (Long) ((Class<?>) ClassDecoder.decode(10, 4304, '\udb3f'))
                                .getMethod("INotificationSideChannel$Default").invoke(prefsRef);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }

                    // 1,800,000 ms is 30 minutes. With a stored time of 0 and a current time of
                    // 1,800,001 the task is posted, but at exactly 1,800,000 the strict comparison
                    // fails and nothing happens.
                    if (System.currentTimeMillis() - lastCheckTime > 1_800_000L) {
                        // Posting with a 100 ms delay runs ThreadStarterTask later on the
                        // handler's looper thread rather than inside this call.
                        activity.handler.postDelayed(new ThreadStarterTask(activity), 100L);
                        savedCursor = (cursor + 115) % 128;
                    }
                }
            }

            // Runs on every path through the method, whether or not anything was scheduled.
            cursor = (savedCursor + 125) % 128;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a string from the key table
    private static String decodeText(int length, char keyIndex, int slot) {
        // Builds a char array of the requested length. A length of zero skips the loop and yields
        // an empty string.
        cursor = (savedCursor + 25) % 128;

        char[] chars = new char[length];
        int idx = 0;
        while (idx < length) {
            int step = cursor + 83;
            savedCursor = step % 128;

            if (step % 2 != 0) {
                chars[idx] = (char) ((keyChars[slot >> idx] | idx % keySeed) - keyIndex);
                idx += 98;
                continue;
            }

            // For position idx the output is keyChars[slot + idx] XOR idx * keySeed XOR keyIndex,
            // computed in long because keySeed is long, then narrowed to its low 16 bits. At idx 0
            // the product is zero, so the first character is just keyChars[slot] XOR keyIndex.
            chars[idx] = (char) (keyChars[slot + idx] ^ idx * keySeed ^ keyIndex);
            idx++;
        }

        String text = new String(chars);
        // The string is built before this counter update, so the update does not affect the
        // returned text.
        cursor = (savedCursor + 111) % 128;
        return text;
    }
}
