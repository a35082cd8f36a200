/*
 * Drives a two-tab balance screen whose radio group picks either a paged table with summary
 * totals, filled from BalanceApi, or a list filled from DepositApi through a separate callback.
 * Tab clicks and MessageSender notifications go through scheduleRefresh, which debounces onto
 * refreshBalance through the fragment's Handler, and onPageShown posts the same runnable directly.
 * refreshBalance switches which views are visible, then either calls requestBalance(true) or
 * starts the deposit request. requestBalance and its response callback share balanceMetadata as
 * the page key, so later pages are requested with the key the last response stored. Session,
 * account and firm objects are reached by reflection through HiddenClasses, and the chosen tab is
 * saved through ChartLoader so that onCreateView can restore it.
 */
package app;

import o.LoadingIndicator;
import o.MessageSender;
import o.PageKey;
import o.PrefsHolder;
import o.ResultCallback;
import o.TableView;

import o.BaseFragment;

import o.EventTracker;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry;
import com.torlavia.trading.balance.BalanceEnum;
import o.PopupDialog;
import o.TextViewHelper;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;

import java.util.HashMap;
import java.util.List;
import o.EventTracker;
import o.BaseFragment;

/**
 * The constructor builds all listeners, runnables and observers before any view exists. They reach
 * radioGroup and the other view fields only when they run, so every one of them depends on
 * onCreateView having bound those fields first.
 */
public class BalanceFragment extends BaseFragment {
    // Key chars for decode(char[]); set by initStringKeys().
    private static char keyThird;
    private static char keyFirst;
    // Branch counters; they only steer the opaque predicates below.
    static int flowCounter;
    private static char keySecond;
    private static char keyFourth;
    static int flowState;
    /**
     * Wraps the paged table; refreshBalance shows it when the stock radio button is checked and
     * hides it on the deposit tab.
     */
    private RelativeLayout tableLayout;
    /**
     * Table whose adapter is tableAdapter; its vertical scroll-end event can load the next page
     * through scrollEndListener.
     */
    private TableView balanceTable;
    /**
     * Notice line under the table. The BalanceApi callback shows it only when the response's
     * onTransact string is non-null and non-empty, and the deposit branch of refreshBalance hides
     * it.
     */
    private TextView noticeText;
    private TextView totalAccountText;
    private TextView rateText;
    private TextView realText;
    /**
     * Tap target that requests the next page. It is hidden (visibility 8) at creation and by
     * clearBalance, and the response callback shows it only while the stored page key is not
     * empty.
     */
    private TextView nextKeyButton;
    private TextView todayProfitTitle;
    private TextView totalAccountTitle;
    private TextView evalText;
    private TextView buyText;
    /**
     * List shown on the deposit tab instead of the table; its adapter is stockListAdapter.
     */
    private ListView balanceList;
    /**
     * Adapter for balanceList; clearBalance empties it by nulling items and notifying the list.
     */
    StockListAdapter stockListAdapter;
    private RadioGroup radioGroup;
    /**
     * Page key sent with the next BalanceApi request. The response callback stores the next key
     * here, and clearBalance nulls it. requestBalance also nulls it right after starting a
     * next-page request, so later calls pass that null to PageKeys.isEmpty until the response
     * stores a new key.
     */
    private PageKey balanceMetadata;
    /**
     * Summary block of buy, eval, real, rate, today-profit and total-account texts, visible only
     * together with the table.
     */
    private LinearLayout depositLayout;
    private TradeBalanceAdapter tableAdapter;
    private TextView todayProfitText;
    /**
     * Popup kept so that onPageHidden can dismiss it; it is written through setPopupDialog and
     * starts as null.
     */
    PopupDialog popupDialog;
    /**
     * Flag written through setBusy and read through isBusy; it starts false.
     */
    boolean busy;
    /**
     * Every delayed step of this fragment (refresh, radio re-enable, result runnables) is posted
     * here, so removeCallbacks on this handler cancels a pending step.
     */
    Handler handler;
    /**
     * Makes the radio buttons clickable again; refreshBalance posts it 700 ms after each refresh
     * starts.
     */
    private Runnable enableRadioRunnable;
    /**
     * Runs refreshBalance; it is posted with a 200 ms delay both by scheduleRefresh and by
     * onPageShown.
     */
    Runnable refreshRunnable;
    /**
     * Registered under two keys in onPageShown; it decides between a refresh and a clear from the
     * login state and the selected account's flags.
     */
    private MessageSender.Observer accountObserver;
    /**
     * Registered under two keys in onPageShown; it schedules a refresh only for one notification
     * name.
     */
    private MessageSender.Observer refreshObserver;
    private View.OnClickListener radioClickListener;
    private TableView.OnVerticalScrollEndListener scrollEndListener;
    /**
     * Receives row taps from the table; onCreateView hands it to tableAdapter.itemListener.
     */
    private TableRowView.Listener<Object> itemClickListener;
    /**
     * Touch handler attached to balanceTable in onCreateView.
     */
    private View.OnTouchListener tableTouchListener;

    static {
        flowState = 1;
        // initStringKeys runs here, before any static method can call decode, so the four key
        // chars are set for every decode in this class.
        initStringKeys();
        int i = flowCounter + 79;
        flowState = i % 128;
        int parity = i % 2;
    }

    /**
     * Only plain objects are created here. No view exists yet, so every listener below looks up
     * radioGroup and the other views at the moment it runs.
     */
    public BalanceFragment() {
        popupDialog = null;
        busy = false;
        // A Handler made with no arguments is tied to the Looper of the creating thread, so the
        // fragment has to be constructed on a thread that has one, and the posted runnables then
        // run on that thread.
        handler = new Handler();
        BalanceFragment fragment = this;
        // Captured as fragment so that the anonymous classes below can pass the outer instance to
        // the static helpers.
        enableRadioRunnable = new Runnable() {
            @Override
            public final void run() {
                // Re-enables every child of the radio group, undoing radioClickListener. Because
                // the child count is read each time round the loop, children added later are
                // covered as well.
                for (int i = 0; i < radioGroupOf(fragment).getChildCount(); i++) {
                    radioGroupOf(fragment).getChildAt(i).setClickable(true);
                }
            }
        };
        refreshRunnable = new Runnable() {
            @Override
            public final void run() {
                // Goes through the static refreshBalance, which takes the fragment explicitly.
                refreshBalance(fragment);
            }
        };
        accountObserver = new MessageSender.Observer() {
            @Override
            public final void onNotification(String name, Object value) {
                try {
                    // Notifications that arrive while the page is not visible are ignored, so
                    // neither a refresh nor a clear happens behind the user's back.
                    if (!fragment.isScreenVisible()) {
                        return;
                    }
                    Object container = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    Object session;
                    try {
                        session = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                .getMethod("cancel", null).invoke(container, null);
                    } catch (Throwable e) {
                        // invoke wraps whatever the target method throws in an
                        // InvocationTargetException; rethrowing getCause() lets the outer catch
                        // see the original exception, and the wrapper itself is rethrown only when
                        // it has no cause.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    boolean loggedIn;
                    try {
                        // The session's search method returns a Boolean, which is unboxed here; if
                        // it returned null the unboxing would throw and the outer catch would
                        // rethrow it.
                        loggedIn = (Boolean) ((Class) HiddenClasses.load(45, 6140, '\0'))
                                .getMethod("search", null).invoke(session, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // When the session reports false, the code skips to clearBalanceOf at the end.
                    if (loggedIn) {
                        Object managerHolder = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                .getField("cancelAll").get(null);
                        Object accountManager;
                        try {
                            accountManager = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                    .getMethod("INotificationSideChannel", null).invoke(managerHolder, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // disconnect on the account manager returns the current account object, or
                        // null when there is none.
                        Object account;
                        try {
                            account = ((Class) HiddenClasses.load(16, 7446, '\0'))
                                    .getMethod("disconnect", null).invoke(accountManager, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // A null account also falls through to the clear at the end of the method.
                        if (account != null) {
                            // The deposit tab tests the boolean field
                            // INotificationSideChannel$Stub$Proxy of the account, while the stock
                            // tab below tests the field read. In both cases true schedules a
                            // refresh and false clears the screen.
                            if (radioGroupOf(fragment).getCheckedRadioButtonId()
                                    == com.torlavia.trading.R.id.balance_radio_button_deposit) {
                                Object depositHolder = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                        .getField("cancelAll").get(null);
                                Object depositManager;
                                try {
                                    depositManager = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                            .getMethod("INotificationSideChannel", null).invoke(depositHolder, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                Object depositAccount;
                                try {
                                    depositAccount = ((Class) HiddenClasses.load(16, 7446, '\0'))
                                            .getMethod("disconnect", null).invoke(depositManager, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                if (((Class) HiddenClasses.load(65, 430, '\uef33'))
                                        .getField("INotificationSideChannel$Stub$Proxy").getBoolean(depositAccount)) {
                                    scheduleRefresh(fragment);
                                    return;
                                }
                                clearBalanceOf(fragment);
                                return;
                            }
                            // Not the deposit tab, so the same lookups are done again for the
                            // stock tab.
                            Object stockHolder = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                    .getField("cancelAll").get(null);
                            Object stockManager;
                            try {
                                stockManager = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                        .getMethod("INotificationSideChannel", null).invoke(stockHolder, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            Object stockAccount;
                            try {
                                stockAccount = ((Class) HiddenClasses.load(16, 7446, '\0'))
                                        .getMethod("disconnect", null).invoke(stockManager, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            if (((Class) HiddenClasses.load(65, 430, '\uef33'))
                                    .getField("read").getBoolean(stockAccount)) {
                                scheduleRefresh(fragment);
                                return;
                            }
                            clearBalanceOf(fragment);
                            return;
                        }
                    }
                    // Reached when search returned false or no account was selected.
                    clearBalanceOf(fragment);
                } catch (Throwable thrown) {
                    // Rethrows any Throwable, checked exceptions included, without wrapping it,
                    // because onNotification declares no checked exceptions.
                    throw sneakyThrow(thrown);
                }
            }

            // The unchecked cast to T lets the compiler accept throwing a checked Throwable. The
            // declared RuntimeException return type only lets callers write throw sneakyThrow(e);
            // the method never returns normally.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        refreshObserver = new MessageSender.Observer() {
            private static int branchCounter = 1;
            private static int branchState;
            private static char[] decodeTable = {};
            private static boolean useCharInput = true;
            private static int decodeOffset = 73;
            private static boolean useByteInput = true;

            @Override
            public final void onNotification(String name, Object value) {
                // Invisible page: the notification is dropped; the counter update on this path has
                // no effect on the result.
                if (!fragment.isScreenVisible()) {
                    int i = branchCounter + 31;
                    branchState = i % 128;
                    int parity = i % 2;
                    return;
                }
                // The ternary reduces to name.equals(decoded name): 84 is chosen on a match, and
                // 84 != 48 then takes the branch.
                if ((name.equals(decodeName(new byte[]{}, 127, null, null).intern()) ? 84 : 48) != 48) {
                    int i = branchState + 35;
                    branchCounter = i % 128;
                    int parityBefore = i % 2;
                    // This is the only effect of a matching notification: a debounced refresh.
                    scheduleRefresh(fragment);
                    int j = branchCounter + 111;
                    branchState = j % 128;
                    int parityAfter = j % 2;
                }
            }

            // Reads the table backwards from whichever input array is in use and shifts each char down.
            private static String decodeName(byte[] bytes, int offset, int[] ints, char[] chars) {
                // The table, shift and mode flags are copied into locals once at entry, so the
                // rest of the method reads these copies and not the static fields.
                char[] table = decodeTable;
                int shift = decodeOffset;
                boolean byteInput = useByteInput;
                int i = 0;
                // useByteInput starts as true and no shown code changes it, so the byte path
                // returns first and the char and int paths after it are not reached.
                if (byteInput) {
                    int length = bytes.length;
                    char[] out = new char[length];
                    for (; i < length; i++) {
                        // The input is read back to front: for three bytes, out[0] uses bytes[2]
                        // and out[2] uses bytes[0]. Each byte plus offset indexes the table, and
                        // the shift is subtracted from the char found there.
                        out[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
                    }
                    return new String(out);
                }
                boolean charInput = useCharInput;
                if (charInput) {
                    int length = chars.length;
                    char[] out = new char[length];
                    int index = 0;
                    // The ternary yields 0 while index < length, so the loop runs once per input
                    // char, like a plain index < length loop.
                    while ((index < length ? 0 : 1) != 1) {
                        int before = branchCounter + 43;
                        branchState = before % 128;
                        int parityBefore = before % 2;
                        // Same reversed mapping as the byte path, except that the offset is
                        // subtracted from the char instead of added.
                        out[index] = (char) (table[chars[length - 1 - index] - offset] - shift);
                        index++;
                        int after = branchCounter + 43;
                        branchState = after % 128;
                        int parityAfter = after % 2;
                    }
                    return new String(out);
                }
                // Int path: the same reversed table lookup with the offset subtracted, used only
                // when both mode flags are false.
                int length = ints.length;
                char[] out = new char[length];
                int step = branchState + 35;
                branchCounter = step % 128;
                int parity = step % 2;
                int index = 0;
                while (true) {
                    if ((index < length ? 1 : 0) != 1) {
                        String s = new String(out);
                        int last = branchState + 67;
                        branchCounter = last % 128;
                        if (last % 2 == 0) {
                            int trap = 98 / 0;
                            return s;
                        }
                        return s;
                    }
                    out[index] = (char) (table[ints[length - 1 - index] - offset] - shift);
                    index++;
                }
            }
        };
        radioClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Every radio child is made unclickable at once, so a second tab tap cannot start
                // another refresh. enableRadioRunnable clears this 700 ms after refreshBalance
                // runs; for a tap at t=0 the refresh starts at 200 ms and the buttons come back at
                // 900 ms.
                for (int i = 0; i < radioGroupOf(fragment).getChildCount(); i++) {
                    radioGroupOf(fragment).getChildAt(i).setClickable(false);
                }
                // This click listener is separate from the group's checked-change listener set in
                // onCreateView, which saves the tab and records the tracking event.
                scheduleRefresh(fragment);
            }
        };
        scrollEndListener = new TableView.OnVerticalScrollEndListener() {
            @Override
            public final void onVerticalScrollEnd() {
                // Only the stock tab pages through the table; on the deposit tab, reaching the end
                // of the scroll does nothing.
                if (radioGroupOf(fragment).getCheckedRadioButtonId()
                        != com.torlavia.trading.R.id.balance_radio_button_deposit) {
                    requestMoreBalanceOf(fragment);
                }
            }
        };
        // Both listeners are created once here and attached to the table and adapter in
        // onCreateView.
        itemClickListener = new BalanceItemClickListener(this);
        tableTouchListener = new BalanceTableTouchListener();
    }

    /**
     * Static entry used by the checked-change listener to call the private saveBalanceTab.
     */
    static void saveBalanceTabOf(BalanceFragment fragment) {
        int i = flowCounter + 49;
        flowState = i % 128;
        int branch = i % 2 == 0 ? 34 : 53;
        fragment.saveBalanceTab();
        if (branch != 53) {
            ((BalanceFragment) null).superHashCode();
        }
        int j = flowState + 61;
        flowCounter = j % 128;
        if ((j % 2 != 0 ? 46 : 45) != 46) {
            return;
        }
        int trap = 83 / 0;
    }

    /**
     * The static accessors from here on return or set one field of the given fragment for the
     * listeners and callbacks; the counter updates around them do not change the value returned.
     */
    static RadioGroup radioGroupOf(BalanceFragment fragment) {
        int i = flowCounter + 61;
        flowState = i % 128;
        RadioGroup group;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            group = fragment.radioGroup;
            ((BalanceFragment) null).superHashCode();
        } else {
            group = fragment.radioGroup;
        }
        return group;
    }

    /**
     * Returns the table adapter; the response callback calls it to clear rows and to set headers
     * and items.
     */
    static TradeBalanceAdapter tableAdapterOf(BalanceFragment fragment) {
        int i = flowState + 47;
        flowCounter = i % 128;
        int branch = i % 2 != 0 ? 92 : 32;
        TradeBalanceAdapter adapter = fragment.tableAdapter;
        if (branch != 32) {
            int trap = 57 / 0;
        }
        int j = flowState + 73;
        flowCounter = j % 128;
        if ((j % 2 != 0 ? 93 : 8) != 93) {
            return adapter;
        }
        int length = ((Object[]) null).length;
        return adapter;
    }

    static TextView todayProfitTextOf(BalanceFragment fragment) {
        int i = flowCounter + 113;
        flowState = i % 128;
        int parityBefore = i % 2;
        TextView view = fragment.todayProfitText;
        int j = flowCounter + 95;
        flowState = j % 128;
        int parityAfter = j % 2;
        return view;
    }

    /**
     * Returns the list adapter that backs balanceList.
     */
    static StockListAdapter stockListAdapterOf(BalanceFragment fragment) {
        int i = flowState + 71;
        flowCounter = i % 128;
        int branch = i % 2 != 0 ? 0 : 1;
        StockListAdapter adapter = fragment.stockListAdapter;
        if (branch == 0) {
            ((BalanceFragment) null).superHashCode();
        }
        return adapter;
    }

    static TextView totalAccountTextOf(BalanceFragment fragment) {
        int i = flowCounter + 31;
        flowState = i % 128;
        int parityBefore = i % 2;
        TextView view = fragment.totalAccountText;
        int j = flowState + 95;
        flowCounter = j % 128;
        int parityAfter = j % 2;
        return view;
    }

    static TextView totalAccountTitleOf(BalanceFragment fragment) {
        int i = flowCounter + 43;
        flowState = i % 128;
        TextView view;
        if ((i % 2 == 0 ? 52 : 49) != 49) {
            view = fragment.totalAccountTitle;
            int trap = 86 / 0;
        } else {
            view = fragment.totalAccountTitle;
        }
        int j = flowCounter + 69;
        flowState = j % 128;
        int parity = j % 2;
        return view;
    }

    static TextView buyTextOf(BalanceFragment fragment) {
        int i = flowCounter + 87;
        flowState = i % 128;
        int branch = i % 2 == 0 ? 8 : 21;
        TextView view = fragment.buyText;
        if (branch == 8) {
            int trap = 60 / 0;
        }
        return view;
    }

    static void clearBalanceOf(BalanceFragment fragment) {
        int i = flowCounter + 65;
        flowState = i % 128;
        int parity = i % 2;
        fragment.clearBalance();
        int j = flowState + 49;
        flowCounter = j % 128;
        if ((j % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * Stores the flag on the fragment and returns the same value, so a call can stand as an
     * expression.
     */
    static boolean setBusy(BalanceFragment fragment, boolean busy) {
        int i = flowCounter + 49;
        flowState = i % 128;
        int branch = i % 2 == 0 ? 25 : 30;
        fragment.busy = busy;
        if (branch != 30) {
            int trap = 82 / 0;
        }
        return busy;
    }

    /**
     * Used by the BalanceApi callback to store the next page key from the response; it returns the
     * key it was given.
     */
    static PageKey setPageKey(BalanceFragment fragment, PageKey metadata) {
        int i = flowCounter + 59;
        flowState = i % 128;
        int branch = i % 2 == 0 ? 0 : 1;
        fragment.balanceMetadata = metadata;
        if (branch == 0) {
            int trap = 46 / 0;
        }
        int j = flowCounter + 105;
        flowState = j % 128;
        int parity = j % 2;
        return metadata;
    }

    /**
     * Records the popup that onPageHidden will dismiss, and returns the dialog passed in.
     */
    static PopupDialog setPopupDialog(BalanceFragment fragment, PopupDialog dialog) {
        int i = flowCounter + 97;
        flowState = i % 128;
        int parityBefore = i % 2;
        fragment.popupDialog = dialog;
        int j = flowState + 115;
        flowCounter = j % 128;
        int parityAfter = j % 2;
        return dialog;
    }

    /**
     * Next-page request: with false, requestBalance keeps the current rows and sends the stored
     * page key. It is called from the scroll-end listener and the next-key button.
     */
    static void requestMoreBalanceOf(BalanceFragment fragment) {
        int i = flowState + 105;
        flowCounter = i % 128;
        fragment.requestBalance(false);
        int j = flowCounter + 39;
        flowState = j % 128;
        int parity = j % 2;
    }

    /**
     * Read by the response callback to decide whether the next-key button stays visible.
     */
    static PageKey balanceMetadataOf(BalanceFragment fragment) {
        int i = flowCounter + 53;
        flowState = i % 128;
        int parityBefore = i % 2;
        PageKey metadata = fragment.balanceMetadata;
        int j = flowCounter + 23;
        flowState = j % 128;
        int parityAfter = j % 2;
        return metadata;
    }

    static PopupDialog popupDialogOf(BalanceFragment fragment) {
        int i = flowCounter + 105;
        flowState = i % 128;
        int parity = i % 2;
        PopupDialog dialog = fragment.popupDialog;
        int j = flowState + 119;
        flowCounter = j % 128;
        if ((j % 2 != 0 ? 5 : 8) != 5) {
            return dialog;
        }
        int trap = 70 / 0;
        return dialog;
    }

    static TextView realTextOf(BalanceFragment fragment) {
        int i = flowCounter + 71;
        flowState = i % 128;
        TextView view;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            view = fragment.realText;
        } else {
            view = fragment.realText;
            int length = ((Object[]) null).length;
        }
        int j = flowState + 85;
        flowCounter = j % 128;
        int parity = j % 2;
        return view;
    }

    static TextView todayProfitTitleOf(BalanceFragment fragment) {
        int i = flowCounter + 107;
        flowState = i % 128;
        int branch = i % 2 == 0 ? 1 : 0;
        TextView view = fragment.todayProfitTitle;
        if (branch != 0) {
            int length = ((Object[]) null).length;
        }
        return view;
    }

    /**
     * Returns the busy flag as last set through setBusy.
     */
    static boolean isBusy(BalanceFragment fragment) {
        int i = flowState + 85;
        flowCounter = i % 128;
        int parityBefore = i % 2;
        boolean busy = fragment.busy;
        int j = flowCounter + 113;
        flowState = j % 128;
        int parityAfter = j % 2;
        return busy;
    }

    static TextView noticeTextOf(BalanceFragment fragment) {
        int i = flowCounter + 83;
        flowState = i % 128;
        int parityBefore = i % 2;
        TextView view = fragment.noticeText;
        int j = flowState + 65;
        flowCounter = j % 128;
        int parityAfter = j % 2;
        return view;
    }

    static TextView rateTextOf(BalanceFragment fragment) {
        int i = flowState + 7;
        flowCounter = i % 128;
        int branch = i % 2 != 0 ? 0 : 1;
        TextView view = fragment.rateText;
        if (branch != 1) {
            ((BalanceFragment) null).superHashCode();
        }
        return view;
    }

    static TextView evalTextOf(BalanceFragment fragment) {
        int i = flowCounter + 111;
        flowState = i % 128;
        TextView view;
        if ((i % 2 == 0 ? 60 : 21) != 21) {
            view = fragment.evalText;
            ((BalanceFragment) null).superHashCode();
        } else {
            view = fragment.evalText;
        }
        return view;
    }

    static TextView nextKeyButtonOf(BalanceFragment fragment) {
        int i = flowCounter + 13;
        flowState = i % 128;
        int parityBefore = i % 2;
        TextView view = fragment.nextKeyButton;
        int j = flowCounter + 85;
        flowState = j % 128;
        int parityAfter = j % 2;
        return view;
    }

    /**
     * Clears the toolbar for this page: no back button and reset title, menu and actions. Each of
     * these four calls is a method of this class.
     */
    @Override
    public final void setupToolbar() {
        int i = flowCounter + 107;
        flowState = i % 128;
        setBackVisible(false);
        resetTitle();
        resetMenu();
        resetActions();
        int j = flowCounter + 35;
        flowState = j % 128;
        int parity = j % 2;
    }

    /**
     * Inflates the layout, binds every view field, wires the listeners, restores the saved tab and
     * installs the tab-change listener, in that order. Any Throwable, reflection failures
     * included, is rethrown through sneakyThrow.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        try {
            int i = flowState + 117;
            flowCounter = i % 128;
            int parityBefore = i % 2;
            // attachToRoot is false, so the container only supplies layout parameters and the
            // fragment framework adds the returned view.
            View view = inflater.inflate(com.torlavia.trading.R.layout.stockplus_trade_fragment_balance, group, false);
            this.radioGroup = (RadioGroup) view.findViewById(com.torlavia.trading.R.id.balance_radio_group);
            int j = flowCounter + 41;
            flowState = j % 128;
            int parityAfter = j % 2;
            // Each radio child gets radioClickListener individually, so a tap on any button
            // disables all of them and schedules a refresh.
            for (int child = 0; child < this.radioGroup.getChildCount(); child++) {
                this.radioGroup.getChildAt(child).setOnClickListener(radioClickListener);
            }
            balanceTable = (TableView) view.findViewById(com.torlavia.trading.R.id.balance_table);
            // The new adapter is kept in tableAdapter and set on the table in one expression; the
            // response callback later fills it.
            TradeBalanceAdapter adapter = tableAdapter = new TradeBalanceAdapter(activity);
            balanceTable.setAdapter(adapter);
            balanceTable.setOnTouchListener(tableTouchListener);
            balanceTable.setVerticalScrollEndListener(scrollEndListener);
            // Row taps go from the adapter to itemClickListener.
            tableAdapter.itemListener = itemClickListener;
            tableLayout = (RelativeLayout) view.findViewById(com.torlavia.trading.R.id.balance_table_layout);
            BalanceFragment fragment = this;
            (nextKeyButton = (TextView) view.findViewById(com.torlavia.trading.R.id.balance_table_next_key))
                    .setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    requestMoreBalanceOf(fragment);
                }
            });
            // Visibility 8 is View.GONE: no page key exists yet, so there is no next page to
            // offer.
            nextKeyButton.setVisibility(8);
            noticeText = (TextView) view.findViewById(com.torlavia.trading.R.id.balance_notice);
            // The last char of this text is replaced by the info icon below, so the span positions
            // text.length() - 1 to text.length() depend on the text ending with that placeholder
            // char.
            SpannableString text = new SpannableString("\uc794\uace0 \ub3d9\uae30\ud654\ub97c \uc120\ud0dd\ud558\uc2dc\uba74 \uc99d\uad8c\ud50c\ub7ec\uc2a4 \uad00\uc2ec\uc885\ubaa9\uc5d0 \ubcf4\uc720\uc794\uace0\uac00 \ucd94\uac00\ub429\ub2c8\ub2e4. ?");
            Drawable drawable = getResources().getDrawable(com.torlavia.trading.R.drawable.stockplus_trade_btn_info);
            // An ImageSpan draws nothing unless its drawable has bounds, so they are set to the
            // intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The trailing "?" is drawn as the info icon and opens the description popup.
            text.setSpan(new ImageSpan(drawable, 0), text.length() - 1, text.length(), 33);
            // A ClickableSpan is only reached through the text view's movement method, which is
            // set on syncDesc after the text.
            text.setSpan(new ClickableSpan() {
                @Override
                public final void onClick(View widget) {
                    try {
                        // The popup is shown before its content is added; the description view is
                        // inserted into contentLayout afterwards.
                        PopupDialog popup = new PopupDialog(fragment.getActivity(), "", "", null, null);
                        popup.show();
                        View content = LayoutInflater.from(fragment.getActivity())
                                .inflate(com.torlavia.trading.R.layout.stockplus_trade_popup_sync_account_desc, null);
                        View foreignStockDesc = content.findViewById(com.torlavia.trading.R.id.foreignstock_desc);
                        Object container = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                .getField("cancelAll").get(null);
                        SecurityFirmManager firmManager;
                        try {
                            firmManager = (SecurityFirmManager) ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                    .getMethod("setDefaultImpl", null).invoke(container, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The foreign-stock paragraph is toggled only when a current firm exists:
                        // visible (0) when that firm sets foreignStockSupported, gone (8)
                        // otherwise. Without a firm it keeps the visibility given by the layout.
                        if (firmManager.currentFirm != null) {
                            Object containerAgain = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                    .getField("cancelAll").get(null);
                            SecurityFirmManager firmManagerAgain;
                            try {
                                firmManagerAgain = (SecurityFirmManager) ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                        .getMethod("setDefaultImpl", null).invoke(containerAgain, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            foreignStockDesc.setVisibility(firmManagerAgain.currentFirm.foreignStockSupported ? 0 : 8);
                        }
                        // Content is added only when both the popup's container and the inflated
                        // view are present.
                        if (popup.contentLayout != null && content != null) {
                            popup.contentLayout.addView(content);
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }

                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }, text.length() - 1, text.length(), 0);
            TextView syncDesc = (TextView) view.findViewById(com.torlavia.trading.R.id.balance_sync_account_desc);
            syncDesc.setText(text);
            // Touches on syncDesc go through this movement method, which is what lets the
            // clickable icon span receive taps.
            syncDesc.setMovementMethod(new BalanceFragment$12());
            // The sync-account button's click handling is supplied by a separate listener class
            // given this fragment.
            view.findViewById(com.torlavia.trading.R.id.balance_sync_account)
                    .setOnClickListener(new BalanceFragment$15(this));
            depositLayout = (LinearLayout) view.findViewById(com.torlavia.trading.R.id.balance_total_deposit_layout);
            buyText = (TextView) view.findViewById(com.torlavia.trading.R.id.balance_total_deposit_buy);
            evalText = (TextView) view.findViewById(com.torlavia.trading.R.id.balance_total_deposit_eval);
            realText = (TextView) view.findViewById(com.torlavia.trading.R.id.balance_total_deposit_real);
            rateText = (TextView) view.findViewById(com.torlavia.trading.R.id.balance_total_deposit_rate);
            todayProfitTitle = (TextView) view.findViewById(com.torlavia.trading.R.id.balance_total_deposit_today_profit_title);
            todayProfitText = (TextView) view.findViewById(com.torlavia.trading.R.id.balance_total_deposit_today_profit);
            totalAccountTitle = (TextView) view.findViewById(com.torlavia.trading.R.id.balance_total_deposit_total_account_title);
            totalAccountText = (TextView) view.findViewById(com.torlavia.trading.R.id.balance_total_deposit_total_account);
            balanceList = (ListView) view.findViewById(com.torlavia.trading.R.id.balance_list);
            // Adapter for the list shown on the deposit tab.
            StockListAdapter listAdapter = stockListAdapter = new StockListAdapter(activity);
            balanceList.setAdapter(listAdapter);
            ChartLoader.Companion companion = ChartLoader.Companion;
            // The preference object comes from the same static holder through its
            // INotificationSideChannel$Stub method.
            Object container = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            ChartLoader preferences;
            try {
                preferences = (ChartLoader) ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                        .getMethod("INotificationSideChannel$Stub", null).invoke(container, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ChartLoader.Companion companionAgain = ChartLoader.Companion;
            // A saved balance type of 1 checks the deposit button, and any other value checks the
            // stock button. saveBalanceTab writes BalanceEnum values through the same preference
            // object.
            if (preferences.getBalanceType(ChartLoader.defaultCountry()) != 1) {
                this.radioGroup.check(com.torlavia.trading.R.id.balance_radio_button_stock);
            } else {
                this.radioGroup.check(com.torlavia.trading.R.id.balance_radio_button_deposit);
            }
            // The listener is installed after the initial check above, so restoring the saved tab
            // neither saves it again nor records a tracking event.
            this.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(RadioGroup changedGroup, int checkedId) {
                    // Saves the tab on every change before tracking; the refresh itself comes from
                    // radioClickListener.
                    saveBalanceTabOf(fragment);
                    if (checkedId == com.torlavia.trading.R.id.balance_radio_button_deposit) {
                        EventTracker tracker = EventTracker.getInstance();
                        Page page = Page.BALANCE;
                        Category category = Category.TAB;
                        Event event = Event.DEPOSIT;
                        HashMap<String, Object> params = new HashMap<>();
                        // Event.DEPOSIT is a constant, so this test passes and the event name is
                        // sent; the null-name call below it is the fallback when the test fails.
                        if (event != null) {
                            tracker.track(page, category, event.toString(), null, params);
                            return;
                        }
                        tracker.track(page, category, null, null, params);
                        return;
                    }
                    EventTracker tracker = EventTracker.getInstance();
                    Page page = Page.BALANCE;
                    Category category = Category.TAB;
                    Event event = Event.STOCK;
                    HashMap<String, Object> params = new HashMap<>();
                    if (event != null) {
                        tracker.track(page, category, event.toString(), null, params);
                        return;
                    }
                    tracker.track(page, category, null, null, params);
                }
            });
            return view;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Subscribes the observers, schedules a refresh after 200 ms, posts a delayed start task on
     * the PrefsHolder handler and saves the current tab. onPageHidden undoes the subscriptions.
     */
    @Override
    public final void onPageShown() {
        try {
            super.onPageShown();
            // accountObserver and refreshObserver are each added under two decoded keys.
            // onPageHidden removes the same four pairs, so the keys used here and there must stay
            // in step.
            MessageSender.addObserver(decode(new char[]{}).intern(), accountObserver);
            MessageSender.addObserver(decode(new char[]{}).intern(), accountObserver);
            MessageSender.addObserver(decode(new char[]{}).intern(), refreshObserver);
            MessageSender.addObserver(decode(new char[]{}).intern(), refreshObserver);
            // Cancelling first means that several page-shown events in quick succession leave one
            // pending refresh.
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, 200L);
            Object container = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            PrefsHolder handlers;
            try {
                handlers = (PrefsHolder) ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                        .getMethod("cancelAll", null).invoke(container, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // This runnable goes to the PrefsHolder's own handler, not to the fragment's handler,
            // so removeCallbacks on handler does not cancel it.
            handlers.handler.postDelayed(new DelayedStartRunnable(), 100L);
            // Writes the tab checked at this moment back to preferences.
            saveBalanceTab();
            int i = flowCounter + 109;
            flowState = i % 128;
            int parity = i % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unsubscribes the observers, then dismisses the recorded popup if it is showing. Failures
     * while checking or dismissing are swallowed so that hiding the page still completes.
     */
    @Override
    public final void onPageHidden() {
        int i = flowState + 123;
        flowCounter = i % 128;
        int parityBefore = i % 2;
        super.onPageHidden();
        // removeObserver takes the observer first and the key second, the reverse of addObserver.
        MessageSender.removeObserver(accountObserver, decode(new char[]{}).intern());
        MessageSender.removeObserver(accountObserver, decode(new char[]{}).intern());
        MessageSender.removeObserver(refreshObserver, decode(new char[]{}).intern());
        MessageSender.removeObserver(refreshObserver, decode(new char[]{}).intern());
        // Nothing to dismiss when no popup was recorded.
        if (popupDialog == null) {
            return;
        }
        int j = flowCounter + 45;
        flowState = j % 128;
        int parity = j % 2;
        // An exception from isShowing ends the method quietly and leaves the dialog as it is.
        try {
            if (parity != 0) {
                if (!popupDialog.isShowing()) {
                    return;
                }
            } else {
                boolean showing = popupDialog.isShowing();
                int length = ((Object[]) null).length;
                if (!showing) {
                    return;
                }
            }
        } catch (Exception e) {
            return;
        }
        // Dismiss runs only for a dialog that reported itself as showing.
        try {
            popupDialog.dismiss();
        } catch (Exception e) {
            // a failed dismiss is ignored
        }
    }

    /**
     * Writes the checked tab as a BalanceEnum value for StockplusTradeExchangeCountry.KOREA. The
     * deposit button stores DEPOSIT.value, and every other checked id stores STOCK.value.
     */
    private void saveBalanceTab() {
        try {
            // Compared against the deposit id only, so any checked id that is not deposit is saved
            // as stock.
            if (radioGroup.getCheckedRadioButtonId() == com.torlavia.trading.R.id.balance_radio_button_deposit) {
                int i = flowState + 103;
                flowCounter = i % 128;
                int parity = i % 2;
                Object container = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                ChartLoader preferences;
                try {
                    preferences = (ChartLoader) ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                            .getMethod("INotificationSideChannel$Stub", null).invoke(container, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                preferences.saveBalanceType(StockplusTradeExchangeCountry.KOREA, BalanceEnum.DEPOSIT.value);
                return;
            }
            Object container = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            ChartLoader preferences;
            try {
                preferences = (ChartLoader) ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                        .getMethod("INotificationSideChannel$Stub", null).invoke(container, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            preferences.saveBalanceType(StockplusTradeExchangeCountry.KOREA, BalanceEnum.STOCK.value);
            int i = flowState + 27;
            flowCounter = i % 128;
            int parity = i % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resets the screen to empty: no rows or list items, no page key, table scrolled to the top,
     * blank summary values and a hidden next-key button. The titles and the notice text are left
     * as they were.
     */
    private void clearBalance() {
        int i = flowState + 27;
        flowCounter = i % 128;
        int parity = i % 2;
        tableAdapter.clear();
        StockListAdapter adapter = this.stockListAdapter;
        // Setting items to null and notifying makes the list redraw with no rows.
        adapter.items = null;
        adapter.notifyDataSetChanged();
        // With the key null, the next-page path gets nothing to continue from until a response
        // stores a new key.
        balanceMetadata = null;
        // Scrolls back to the top so that a new first page starts at the top.
        balanceTable.scrollTo(0, 0);
        buyText.setText("");
        evalText.setText("");
        realText.setText("");
        rateText.setText("");
        todayProfitText.setText("");
        totalAccountText.setText("");
        nextKeyButton.setVisibility(8);
        int j = flowCounter + 43;
        flowState = j % 128;
        if ((j % 2 == 0 ? 8 : 85) != 8) {
            return;
        }
        ((BalanceFragment) null).superHashCode();
    }

    // refresh: start over from the first page; otherwise load the next page of the stock table.
    private void requestBalance(boolean refresh) {
        // A refresh clears and reloads from the first page, while a next-page call goes on from
        // the stored key. Checks in order: login, selected account, the account's read flag and
        // the stored byte array, and exits with a clear or a message when a check fails.
        try {
            // A next-page call needs a stored key; when PageKeys.isEmpty reports it empty, nothing
            // is requested and the current rows stay.
            if (!refresh && o.PageKeys.isEmpty(balanceMetadata)) {
                return;
            }
            Object container = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object session;
            int zero;
            // The session comes from the holder's cancel method; the login test and account id
            // below are both read from it.
            try {
                session = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(container, null);
                zero = 0;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int loggedIn;
            try {
                loggedIn = ((Boolean) ((Class) HiddenClasses.load(45, 6140, '\0'))
                        .getMethod("search", null).invoke(session, null)).booleanValue() ? 1 : 0;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A false login result skips everything and ends in clearBalance at the bottom.
            if (loggedIn == 1) {
                Object accountId;
                try {
                    accountId = ((Class) HiddenClasses.load(45, 6140, '\0'))
                            .getMethod("unsubscribe", null).invoke(session, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A null account id likewise falls through to the clear at the bottom.
                if (accountId != null) {
                    Object managerHolder = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    Object accountManager;
                    try {
                        accountManager = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                .getMethod("INotificationSideChannel", null).invoke(managerHolder, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int accountState;
                    try {
                        accountState = ((Class) HiddenClasses.load(16, 7446, '\0'))
                                .getMethod("disconnect", null).invoke(accountManager, null) == null ? 56 : 13;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // 13 marks a non-null account; a missing account clears the screen and stops.
                    if (accountState != 13) {
                        clearBalance();
                        return;
                    }
                    Object currentHolder = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    Object currentManager;
                    try {
                        currentManager = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                .getMethod("INotificationSideChannel", null).invoke(currentHolder, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object currentAccount;
                    try {
                        currentAccount = ((Class) HiddenClasses.load(16, 7446, '\0'))
                                .getMethod("disconnect", null).invoke(currentManager, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The stored byte array is checked only when the account's read flag is false;
                    // with read true the request goes ahead whatever the array holds.
                    if (!((Class) HiddenClasses.load(65, 430, '\uef33')).getField("read")
                            .getBoolean(currentAccount)) {
                        int i = flowCounter + 51;
                        flowState = i % 128;
                        int parity = i % 2;
                        byte[] savedPassword;
                        try {
                            savedPassword = (byte[]) ((Class) HiddenClasses.load(45, 6140, '\0'))
                                    .getMethod("MediaBrowserCompat$CallbackHandler", null).invoke(session, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // An empty array stops the request: one of two prompts is shown, chosen by
                        // the firm's tradePasswordType (ACCOUNT or any other), and the screen is
                        // cleared.
                        if (savedPassword.length == 0) {
                            Object firmHolder = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                    .getField("cancelAll").get(null);
                            SecurityFirmManager firmManager;
                            try {
                                firmManager = (SecurityFirmManager) ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                        .getMethod("setDefaultImpl", null).invoke(firmHolder, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // zero is 0 on this path, so the ternary is 1 for ACCOUNT and 0
                            // otherwise, which selects the first prompt or the second.
                            if ((firmManager.currentFirm.tradePasswordType
                                    == SecurityFirmManager.TradePasswordType.ACCOUNT ? 1 : zero) != 0) {
                                int j = flowState + 39;
                                flowCounter = j % 128;
                                int messageParity = j % 2;
                                showMessage("\uacc4\uc88c \ube44\ubc00\ubc88\ud638\ub97c \uc785\ub825\ud558\uc138\uc694.");
                            } else {
                                showMessage("\uac70\ub798 \ube44\ubc00\ubc88\ud638\ub97c \uc785\ub825\ud558\uc138\uc694");
                            }
                            clearBalance();
                            int k = flowState + 29;
                            flowCounter = k % 128;
                            int clearParity = k % 2;
                            return;
                        }
                    }
                    // A refresh clears before the request, which also nulls balanceMetadata, so
                    // the request below goes out with a null key.
                    if (refresh) {
                        clearBalance();
                    }
                    Object requestHolder = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    Object requestManager;
                    try {
                        requestManager = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                .getMethod("INotificationSideChannel", null).invoke(requestHolder, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object requestAccountId;
                    try {
                        requestAccountId = ((Class) HiddenClasses.load(45, 6140, '\0'))
                                .getMethod("unsubscribe", null).invoke(session, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object selectedAccount;
                    try {
                        // The account lookup takes one String argument, so the id from unsubscribe
                        // has to be a String at run time or invoke throws
                        // IllegalArgumentException, which is rethrown as is.
                        Object[] arguments = {requestAccountId};
                        selectedAccount = ((Class) HiddenClasses.load(16, 7446, '\0'))
                                .getMethod("cancel", String.class).invoke(requestManager, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // No matching account: the method returns without clearing, so a next-page
                    // call keeps the rows already shown.
                    if (selectedAccount == null) {
                        return;
                    }
                    String accountNumber;
                    try {
                        accountNumber = (String) ((Class) HiddenClasses.load(45, 6140, '\0'))
                                .getMethod("unsubscribe", null).invoke(session, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    byte[] accountPassword;
                    try {
                        accountPassword = (byte[]) ((Class) HiddenClasses.load(45, 6140, '\0'))
                                .getMethod("MediaBrowserCompat$CallbackHandler", null).invoke(session, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    BalanceFragment fragment = this;
                    // The request gets the account number, the stored byte array, the current page
                    // key and the activity; the callback fills the screen when the response
                    // arrives.
                    BalanceApi.request(accountNumber, accountPassword, balanceMetadata,
                            this.activity, new ResultCallback() {
                        @Override
                        public final void onResult(Object response) {
                            try {
                                // Responses that arrive after the fragment is no longer added are
                                // dropped, so no detached view is touched.
                                if (fragment.isAdded()) {
                                    // refresh here is the argument captured from requestBalance,
                                    // so a refresh response replaces the rows while a next-page
                                    // response adds to the adapter's state.
                                    if (refresh) {
                                        tableAdapterOf(fragment).clear();
                                    }
                                    // Each summary string field (cancel, INotificationSideChannel,
                                    // cancelAll, notify and INotificationSideChannel$Stub) is
                                    // trimmed in place on the response object when it is non-null.
                                    // All these fields are looked up by name at run time.
                                    if (((Class) HiddenClasses.load(12, 35, '\0'))
                                            .getField("cancel").get(response) != null) {
                                        String trimmed = ((String) ((Class) HiddenClasses.load(12, 35, '\0'))
                                                .getField("cancel").get(response)).trim();
                                        ((Class) HiddenClasses.load(12, 35, '\0'))
                                                .getField("cancel").set(response, trimmed);
                                    }
                                    if (((Class) HiddenClasses.load(12, 35, '\0'))
                                            .getField("INotificationSideChannel").get(response) != null) {
                                        String trimmed = ((String) ((Class) HiddenClasses.load(12, 35, '\0'))
                                                .getField("INotificationSideChannel").get(response)).trim();
                                        ((Class) HiddenClasses.load(12, 35, '\0'))
                                                .getField("INotificationSideChannel").set(response, trimmed);
                                    }
                                    if (((Class) HiddenClasses.load(12, 35, '\0'))
                                            .getField("cancelAll").get(response) != null) {
                                        String trimmed = ((String) ((Class) HiddenClasses.load(12, 35, '\0'))
                                                .getField("cancelAll").get(response)).trim();
                                        ((Class) HiddenClasses.load(12, 35, '\0'))
                                                .getField("cancelAll").set(response, trimmed);
                                    }
                                    if (((Class) HiddenClasses.load(12, 35, '\0'))
                                            .getField("notify").get(response) != null) {
                                        String trimmed = ((String) ((Class) HiddenClasses.load(12, 35, '\0'))
                                                .getField("notify").get(response)).trim();
                                        ((Class) HiddenClasses.load(12, 35, '\0'))
                                                .getField("notify").set(response, trimmed);
                                    }
                                    if (((Class) HiddenClasses.load(12, 35, '\0'))
                                            .getField("INotificationSideChannel$Stub").get(response) != null) {
                                        String trimmed = ((String) ((Class) HiddenClasses.load(12, 35, '\0'))
                                                .getField("INotificationSideChannel$Stub").get(response)).trim();
                                        ((Class) HiddenClasses.load(12, 35, '\0'))
                                                .getField("INotificationSideChannel$Stub").set(response, trimmed);
                                    }
                                    // Each row in the setDefaultImpl list gets the same trimming
                                    // for its asInterface, setDefaultImpl and
                                    // INotificationSideChannel$Stub string fields.
                                    if (((Class) HiddenClasses.load(12, 35, '\0'))
                                            .getField("setDefaultImpl").get(response) != null) {
                                        for (Object row : (List) ((Class) HiddenClasses.load(12, 35, '\0'))
                                                .getField("setDefaultImpl").get(response)) {
                                            if (((Class) HiddenClasses.load(10, 93, '\0'))
                                                    .getField("asInterface").get(row) != null) {
                                                String trimmed = ((String) ((Class) HiddenClasses.load(10, 93, '\0'))
                                                        .getField("asInterface").get(row)).trim();
                                                ((Class) HiddenClasses.load(10, 93, '\0'))
                                                        .getField("asInterface").set(row, trimmed);
                                            }
                                            if (((Class) HiddenClasses.load(10, 93, '\0'))
                                                    .getField("setDefaultImpl").get(row) != null) {
                                                String trimmed = ((String) ((Class) HiddenClasses.load(10, 93, '\0'))
                                                        .getField("setDefaultImpl").get(row)).trim();
                                                ((Class) HiddenClasses.load(10, 93, '\0'))
                                                        .getField("setDefaultImpl").set(row, trimmed);
                                            }
                                            if (((Class) HiddenClasses.load(10, 93, '\0'))
                                                    .getField("INotificationSideChannel$Stub").get(row) != null) {
                                                String trimmed = ((String) ((Class) HiddenClasses.load(10, 93, '\0'))
                                                        .getField("INotificationSideChannel$Stub").get(row)).trim();
                                                ((Class) HiddenClasses.load(10, 93, '\0'))
                                                        .getField("INotificationSideChannel$Stub").set(row, trimmed);
                                            }
                                        }
                                    }
                                    // The page key is taken from the response's asBinder field
                                    // before anything else decides on it, and the next-key button
                                    // test at the end reads it back.
                                    setPageKey(fragment, (PageKey) ((Class) HiddenClasses.load(12, 35, '\0'))
                                            .getField("asBinder").get(response));
                                    // The rows are used only when the list exists and has at least
                                    // one entry; otherwise the empty-result message is shown and
                                    // the adapter keeps whatever it held.
                                    if (((Class) HiddenClasses.load(12, 35, '\0'))
                                            .getField("setDefaultImpl").get(response) != null
                                            && ((List) ((Class) HiddenClasses.load(12, 35, '\0'))
                                            .getField("setDefaultImpl").get(response)).size() != 0) {
                                        TradeBalanceAdapter adapter = tableAdapterOf(fragment);
                                        List headers = (List) ((Class) HiddenClasses.load(12, 35, '\0'))
                                                .getField("asInterface").get(response);
                                        // Response headers replace the adapter's headers only when
                                        // the counts match. For example, with six default headers,
                                        // a response listing five leaves the current headers in
                                        // place.
                                        if (headers != null && headers.size() == adapter.defaultHeaders.size()) {
                                            adapter.headers = headers;
                                        }
                                        tableAdapterOf(fragment).setItems((List) ((Class) HiddenClasses.load(12, 35, '\0'))
                                                .getField("setDefaultImpl").get(response));
                                    } else {
                                        // An empty or missing row list shows the
                                        // empty-search-result message.
                                        BalanceFragment target = fragment;
                                        target.showMessage(target.getString(
                                                com.torlavia.trading.R.string.stockplus_trade_empty_search_result));
                                    }
                                    // The notice is shown with the onTransact text only when that
                                    // string is non-empty; otherwise it is hidden (8).
                                    if (((Class) HiddenClasses.load(12, 35, '\0'))
                                            .getField("onTransact").get(response) != null
                                            && ((String) ((Class) HiddenClasses.load(12, 35, '\0'))
                                            .getField("onTransact").get(response)).length() != 0) {
                                        noticeTextOf(fragment).setVisibility(0);
                                        noticeTextOf(fragment).setText((CharSequence) ((Class) HiddenClasses.load(12, 35, '\0'))
                                                .getField("onTransact").get(response));
                                    } else {
                                        noticeTextOf(fragment).setVisibility(8);
                                    }
                                    // Buy, eval and real values come straight from the trimmed
                                    // cancel, INotificationSideChannel and cancelAll fields.
                                    buyTextOf(fragment).setText((CharSequence) ((Class) HiddenClasses.load(12, 35, '\0'))
                                            .getField("cancel").get(response));
                                    evalTextOf(fragment).setText((CharSequence) ((Class) HiddenClasses.load(12, 35, '\0'))
                                            .getField("INotificationSideChannel").get(response));
                                    realTextOf(fragment).setText((CharSequence) ((Class) HiddenClasses.load(12, 35, '\0'))
                                            .getField("cancelAll").get(response));
                                    // The rate comes from the double field
                                    // INotificationSideChannel$Default, is formatted, and has a
                                    // percent sign appended.
                                    rateTextOf(fragment).setText(new StringBuilder()
                                            .append(String.format("",
                                            Double.valueOf(((Class) HiddenClasses.load(12, 35, '\0'))
                                            .getField("INotificationSideChannel$Default").getDouble(response))))
                                            .append("%").toString());
                                    // Today's profit is shown only when notify is non-empty;
                                    // otherwise both the title and the value are blanked.
                                    if (((Class) HiddenClasses.load(12, 35, '\0'))
                                            .getField("notify").get(response) != null
                                            && ((String) ((Class) HiddenClasses.load(12, 35, '\0'))
                                            .getField("notify").get(response)).length() != 0) {
                                        todayProfitTitleOf(fragment).setText("");
                                        todayProfitTextOf(fragment).setText((CharSequence) ((Class) HiddenClasses.load(12, 35, '\0'))
                                                .getField("notify").get(response));
                                    } else {
                                        todayProfitTitleOf(fragment).setText("");
                                        todayProfitTextOf(fragment).setText("");
                                    }
                                    // The same rule applies to the total account value from
                                    // INotificationSideChannel$Stub.
                                    if (((Class) HiddenClasses.load(12, 35, '\0'))
                                            .getField("INotificationSideChannel$Stub").get(response) != null
                                            && ((String) ((Class) HiddenClasses.load(12, 35, '\0'))
                                            .getField("INotificationSideChannel$Stub").get(response)).length() != 0) {
                                        totalAccountTitleOf(fragment).setText("");
                                        totalAccountTextOf(fragment).setText((CharSequence) ((Class) HiddenClasses.load(12, 35, '\0'))
                                                .getField("INotificationSideChannel$Stub").get(response));
                                    } else {
                                        totalAccountTitleOf(fragment).setText("");
                                        totalAccountTextOf(fragment).setText("");
                                    }
                                    // The real value, the rate and today's profit are colored from
                                    // their own text; these run after the texts are set so the new
                                    // values are the ones colored.
                                    TextViewHelper.setColorByValue(fragment.activity, realTextOf(fragment));
                                    TextViewHelper.setColorByValue(fragment.activity, rateTextOf(fragment));
                                    TextViewHelper.setColorByValue(fragment.activity, todayProfitTextOf(fragment));
                                    // The button is shown only while a further page key exists, so
                                    // the last page hides it.
                                    if (o.PageKeys.isEmpty(balanceMetadataOf(fragment))) {
                                        nextKeyButtonOf(fragment).setVisibility(8);
                                        return;
                                    }
                                    nextKeyButtonOf(fragment).setVisibility(0);
                                }
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        }

                        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                            throw (T) thrown;
                        }
                    });
                    // True only for a next-page call; dropping the key until the response stores
                    // the next one means a second scroll-end or tap does not reuse the key that
                    // was just sent.
                    if ((!refresh ? 86 : 84) == 86) {
                        balanceMetadata = null;
                        int m = flowCounter + 117;
                        flowState = m % 128;
                        int pageParity = m % 2;
                    }
                    return;
                }
            }
            // Reached when login or account id checks failed: the screen is cleared.
            clearBalance();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Switches the views for the checked tab and starts its load. It also posts one of the
     * account's flags as a Boolean message when an account exists.
     */
    static void refreshBalance(BalanceFragment fragment) {
        try {
            // Radio buttons come back 700 ms after each refresh; an earlier pending re-enable is
            // cancelled so the delay counts from the latest refresh.
            fragment.handler.removeCallbacks(fragment.enableRadioRunnable);
            fragment.handler.postDelayed(fragment.enableRadioRunnable, 700L);
            Object container = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object accountManager;
            try {
                accountManager = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                        .getMethod("INotificationSideChannel", null).invoke(container, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The ternary gives 96 when deposit is not checked, so the stock branch is the one
            // inside these braces.
            if ((fragment.radioGroup.getCheckedRadioButtonId() == com.torlavia.trading.R.id.balance_radio_button_deposit
                    ? 48 : 96) != 48) {
                Object account;
                try {
                    account = ((Class) HiddenClasses.load(16, 7446, '\0'))
                            .getMethod("disconnect", null).invoke(accountManager, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // When an account exists, the stock tab posts its read flag under a decoded key
                // before loading.
                if (account != null) {
                    String key = decode(new char[]{}).intern();
                    Object currentAccount;
                    try {
                        currentAccount = ((Class) HiddenClasses.load(16, 7446, '\0'))
                                .getMethod("disconnect", null).invoke(accountManager, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    MessageSender.post(key,
                            Boolean.valueOf(((Class) HiddenClasses.load(65, 430, '\uef33'))
                            .getField("read").getBoolean(currentAccount)));
                }
                // Stock tab: list hidden (8); table and summary shown (0); first page requested.
                fragment.balanceList.setVisibility(8);
                fragment.tableLayout.setVisibility(0);
                fragment.depositLayout.setVisibility(0);
                fragment.requestBalance(true);
                return;
            }
            Object account;
            try {
                account = ((Class) HiddenClasses.load(16, 7446, '\0'))
                        .getMethod("disconnect", null).invoke(accountManager, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (account != null) {
                int i = flowState + 89;
                flowCounter = i % 128;
                int parity = i % 2;
                String key = decode(new char[]{}).intern();
                Object currentAccount;
                try {
                    currentAccount = ((Class) HiddenClasses.load(16, 7446, '\0'))
                            .getMethod("disconnect", null).invoke(accountManager, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                MessageSender.post(key,
                        Boolean.valueOf(((Class) HiddenClasses.load(65, 430, '\uef33'))
                        .getField("INotificationSideChannel$Stub$Proxy").getBoolean(currentAccount)));
            }
            // Deposit tab: list shown, and table, notice and summary hidden; clearBalance also
            // empties the table state so that switching back starts fresh.
            fragment.balanceList.setVisibility(0);
            fragment.tableLayout.setVisibility(8);
            fragment.noticeText.setVisibility(8);
            fragment.depositLayout.setVisibility(8);
            fragment.clearBalance();
            Object sessionHolder = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object session;
            try {
                session = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(sessionHolder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int notLoggedIn;
            try {
                notLoggedIn = ((Boolean) ((Class) HiddenClasses.load(45, 6140, '\0'))
                        .getMethod("search", null).invoke(session, null)).booleanValue() ? 0 : 1;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // notLoggedIn is 0 when search returned true; only a logged-in session goes on to the
            // deposit request.
            if (notLoggedIn == 0) {
                int j = flowCounter + 23;
                flowState = j % 128;
                // Both arms check that the current account exists and return when it does not.
                if (j % 2 == 0) {
                    Object checkHolder = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    Object checkManager;
                    try {
                        checkManager = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                .getMethod("INotificationSideChannel", null).invoke(checkHolder, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object checkAccount;
                    try {
                        checkAccount = ((Class) HiddenClasses.load(16, 7446, '\0'))
                                .getMethod("disconnect", null).invoke(checkManager, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int missing;
                    int trap = 41 / 0;
                    missing = checkAccount != null ? 0 : 1;
                    if (missing == 1) {
                        return;
                    }
                } else {
                    Object checkHolder = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    Object checkManager;
                    try {
                        checkManager = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                .getMethod("INotificationSideChannel", null).invoke(checkHolder, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int present;
                    try {
                        present = ((Class) HiddenClasses.load(16, 7446, '\0'))
                                .getMethod("disconnect", null).invoke(checkManager, null) != null ? 92 : 14;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (present != 92) {
                        return;
                    }
                }
                Object currentHolder = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                Object currentManager;
                try {
                    currentManager = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                            .getMethod("INotificationSideChannel", null).invoke(currentHolder, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object currentAccount;
                try {
                    currentAccount = ((Class) HiddenClasses.load(16, 7446, '\0'))
                            .getMethod("disconnect", null).invoke(currentManager, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // With the account's INotificationSideChannel$Stub$Proxy flag false, an empty
                // stored byte array stops the load with one of the two prompts, chosen by
                // tradePasswordType as in requestBalance.
                if (!((Class) HiddenClasses.load(65, 430, '\uef33'))
                        .getField("INotificationSideChannel$Stub$Proxy").getBoolean(currentAccount)) {
                    byte[] savedPassword;
                    try {
                        savedPassword = (byte[]) ((Class) HiddenClasses.load(45, 6140, '\0'))
                                .getMethod("MediaBrowserCompat$CallbackHandler", null).invoke(session, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if ((savedPassword.length == 0 ? 0 : 23) == 0) {
                        Object firmHolder = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                .getField("cancelAll").get(null);
                        SecurityFirmManager firmManager;
                        try {
                            firmManager = (SecurityFirmManager) ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                                    .getMethod("setDefaultImpl", null).invoke(firmHolder, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if ((firmManager.currentFirm.tradePasswordType
                                == SecurityFirmManager.TradePasswordType.ACCOUNT ? 1 : 0) != 0) {
                            fragment.showMessage("\uacc4\uc88c \ube44\ubc00\ubc88\ud638\ub97c \uc785\ub825\ud558\uc138\uc694.");
                            int k = flowState + 3;
                            flowCounter = k % 128;
                            int messageParity = k % 2;
                            return;
                        }
                        fragment.showMessage("\uac70\ub798 \ube44\ubc00\ubc88\ud638\ub97c \uc785\ub825\ud558\uc138\uc694");
                        int k = flowCounter + 77;
                        flowState = k % 128;
                        if ((k % 2 == 0 ? 0 : 1) != 0) {
                            return;
                        }
                        int trap = 76 / 0;
                        return;
                    }
                }
                Object requestHolder = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                Object requestManager;
                try {
                    requestManager = ((Class) HiddenClasses.load(9, 4295, '\u7e7a'))
                            .getMethod("INotificationSideChannel", null).invoke(requestHolder, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object accountId;
                try {
                    accountId = ((Class) HiddenClasses.load(45, 6140, '\0'))
                            .getMethod("unsubscribe", null).invoke(session, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object selectedAccount;
                try {
                    Object[] arguments = {accountId};
                    selectedAccount = ((Class) HiddenClasses.load(16, 7446, '\0'))
                            .getMethod("cancel", String.class).invoke(requestManager, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The deposit request starts only when the account id resolves to an account and
                // search still returns true.
                if (selectedAccount != null) {
                    boolean loggedIn;
                    try {
                        loggedIn = (Boolean) ((Class) HiddenClasses.load(45, 6140, '\0'))
                                .getMethod("search", null).invoke(session, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (loggedIn) {
                        String accountNumber;
                        try {
                            accountNumber = (String) ((Class) HiddenClasses.load(45, 6140, '\0'))
                                    .getMethod("unsubscribe", null).invoke(session, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        byte[] accountPassword;
                        try {
                            accountPassword = (byte[]) ((Class) HiddenClasses.load(45, 6140, '\0'))
                                    .getMethod("MediaBrowserCompat$CallbackHandler", null).invoke(session, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The deposit result goes to a separate callback built with this fragment,
                        // not to the table callback used by requestBalance.
                        DepositApi.request(accountNumber, accountPassword, fragment.activity,
                                new BalanceFragment$10(fragment));
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Hides the loading indicator and hands the result to AccountResultRunnable after 100 ms on
     * the fragment's handler.
     */
    static void postAccountResult(BalanceFragment fragment, Object result) {
        int i = flowState + 123;
        flowCounter = i % 128;
        int parityBefore = i % 2;
        // With a null activity, the indicator stays up and no runnable is posted.
        if (fragment.activity != null) {
            LoadingIndicator.hide();
            fragment.handler.postDelayed(new AccountResultRunnable(fragment, result), 100L);
        }
        int j = flowState + 9;
        flowCounter = j % 128;
        int parityAfter = j % 2;
    }

    /**
     * Debounces refreshes: a pending run is cancelled and one is posted 200 ms later. For a tab
     * tap at t=0 and a notification at t=50, refreshBalance runs once, at t=250.
     */
    static void scheduleRefresh(BalanceFragment fragment) {
        int i = flowCounter + 79;
        flowState = i % 128;
        int parity = i % 2;
        fragment.handler.removeCallbacks(fragment.refreshRunnable);
        fragment.handler.postDelayed(fragment.refreshRunnable, 200L);
        int j = flowState + 7;
        flowCounter = j % 128;
        int branch = j % 2 != 0 ? 39 : 22;
        if (branch != 22) {
            int trap = 72 / 0;
        }
    }

    /**
     * Like postAccountResult, but the result goes to SyncResultRunnable; both steps are skipped
     * when activity is null.
     */
    static void postSyncResult(BalanceFragment fragment, Object result) {
        int i = flowCounter + 51;
        flowState = i % 128;
        boolean hasActivity;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            hasActivity = fragment.activity != null;
        } else {
            Activity activity = fragment.activity;
            int trap = 70 / 0;
            hasActivity = activity != null;
        }
        if (hasActivity) {
            LoadingIndicator.hide();
            fragment.handler.postDelayed(new SyncResultRunnable(fragment, result), 100L);
            int j = flowCounter + 65;
            flowState = j % 128;
            int parity = j % 2;
        }
        int k = flowState + 113;
        flowCounter = k % 128;
        if ((k % 2 != 0 ? 91 : 95) != 95) {
            int length = ((Object[]) null).length;
        }
    }

    // Deciphers the chars in pairs with the four key chars; the first decoded char is the length.
    private static String decode(char[] encoded) {
        // The output buffer has the input's length, and a length char is read from it once the
        // pairs are decrypted.
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        int i = 0;
        // Reads encoded[i + 1] on every step, so the input needs an even length.
        while (i < encoded.length) {
            pair[0] = encoded[i];
            int next = i + 1;
            pair[1] = encoded[next];
            // decrypt changes the two-char buffer in place, which is why the pair is read back
            // into decoded after the call.
            StringCipher.decrypt(pair, keyFirst, keySecond, keyThird, keyFourth);
            decoded[i] = pair[0];
            decoded[next] = pair[1];
            i += 2;
            int step = flowState + 13;
            flowCounter = step % 128;
            int parity = step % 2;
        }
        // The first decoded char is a count, not text. For example, if it is 4, the result is
        // decoded[1] to decoded[4], and any chars after that are ignored.
        char length = decoded[0];
        String s = new String(decoded, 1, length);
        int last = flowCounter + 123;
        flowState = last % 128;
        if ((last % 2 == 0 ? 55 : 58) != 58) {
            int trap = ((Object[]) null).length;
            return s;
        }
        return s;
    }

    /**
     * Sets the four key chars used by decode; the static initializer calls this before any decode.
     */
    static void initStringKeys() {
        keyThird = '\ua99d';
        keyFourth = '\u27c1';
        keySecond = '\u877c';
        keyFirst = '\u59d3';
    }

    /**
     * Same rethrow helper as in the listeners, for the fragment's own methods: any Throwable
     * leaves unwrapped even where no checked exception is declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Whether the host shows this page: the host's bookkeeping is not in this tree, so it is the fragment's own visibility. */
    boolean isScreenVisible() {
        return isVisible();
    }

    /** The host toolbar's calls are not in this tree. */
    void setBackVisible(boolean visible) {
    }

    void resetTitle() {
    }

    void resetMenu() {
    }

    void resetActions() {
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
