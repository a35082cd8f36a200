/*
 * Runs the main trading page: a tab pager with its strip, a custom action bar showing the current
 * tradeItem's name and code, and popups opened from the action bar, the menu key and the overflow
 * item. The back key closes these popups before it leaves the page. Selecting a tab stores the tab
 * in the shared tab state, logs the selection and sends the position through MessageSender. The
 * order tabs and the account password area first ask the shared session, through its reflected
 * "search" call, whether they may go ahead. Shared managers are reached by reflection through
 * holderMember, and checked throwables leave each handler unchecked through rethrow.
 */
package app;

import o.BaseActivity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry;
import com.torlavia.trading.R;
import com.torlavia.trading.main.MainEnum;
import com.torlavia.trading.main.menupopup.CommonMenuPopup;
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
import o.AlertController$RecycleListView;
import o.AlertDialogBuilder;
import core.EventTracker;
import o.MessageSender;
import o.MediaSessionCompat$Callback;
import o.IndicatorListObserver;
import o.SearchHistoryPopup;
import o.SearchLauncher;
import o.StringCallback;
import o.TabPagerAdapter;
import o.ThreadStarterTask;

/**
 * 메인 페이지 액티비티
 */
public class MainActivity extends BaseActivity implements
        PagerSlidingTabStrip.TabListener,
        ActionTextListener.Default,
        SecurityFirmManager.Listener,
        View.OnClickListener,
        TransKeyManager.KeyboardListener,
        TCPPacketDispatcher.PacketListener,
        AlertController$RecycleListView.INotificationSideChannel,
        MessageSender.Listener,
        PagerSlidingTabStrip.ScrollListener,
        PagerSlidingTabStrip.ActionListener,
        AlertDialogBuilder.SearchCallback {

    // Counters that steer the opaque branches in the methods below.
    static int sequence = 1;
    static int cursor;
    /**
     * The item whose name and code updateActionBar shows, which each new menu popup is bound to,
     * and which notifyListeners hands to every callback; it may be null.
     */
    TradeItem tradeItem;
    /** The search history popup that the action bar title opens; built on the first click. */
    private SearchHistoryPopup searchPopup;
    private TextView textView;
    public MediaSessionCompat$Callback callback;
    PageController pageController;
    /**
     * Rebuilt each time it is opened from the menu key or the overflow item while no popup is
     * showing, so a new popup picks up the current tradeItem; onBackPressed and a second press
     * dismiss it.
     */
    private CommonMenuPopup menuPopup;
    /**
     * Listeners of type ItemListener; this page only holds the set.
     */
    public HashSet<ItemListener> itemListeners;
    /**
     * Receivers notified by notifyListeners; null entries are removed during that loop.
     */
    public HashSet<ItemCallback> itemCallbacks;
    /**
     * Set through assignThread; while it is non-null, checkUpdateTimeout schedules no new update
     * start.
     */
    Thread updateThread;
    /** The work the update thread runs is not in this tree: nothing sets it. */
    Runnable updateWorker;
    private TextView stvNetworkState;
    public int stickyHeaderTop;
    private PagerSlidingTabStrip tabs;
    TextView stvRxVal;
    private TextView stvTxVal;
    private ImageView statusIcon;
    /**
     * The handler checkUpdateTimeout posts its delayed task to; it must be non-null by the time
     * that method passes its checks.
     */
    Handler handler;
    public int connectDrawable;
    /**
     * The value isEnabled returns.
     */
    private boolean enabled;
    public int currentIndex;
    /**
     * When true, a click on the account password area shows no keypad even though the session's
     * "search" answer allowed it.
     */
    boolean accountLocked;
    /**
     * The two tab indicators onScrollDirectionChanged selects; both must be non-null before the
     * strip reports a scroll direction.
     */
    private ImageView leftTab;
    private ImageView rightTab;
    private String pendingEvent;
    /**
     * The action bar title view; it receives clicks and is the anchor the search history popup is
     * shown against.
     */
    View anchorView;
    /** The pager's tab titles and the arguments its pages get; nothing in this tree fills them. */
    public java.util.ArrayList<CharSequence> pageTitles = new java.util.ArrayList<>();
    /**
     * Arguments handed to other classes through access$3100.
     */
    public PageArguments pageArguments;

    /**
     * Receives an item together with a strategy string and a command object.
     */
    public interface ItemListener {
        public void onEvent(TradeItem tradeItem, String strategy, Object cmd);
    }

    /**
     * Told whether the current item is allowed, together with that item, each time notifyListeners
     * runs.
     */
    public interface ItemCallback {
        public void onItemChanged(boolean isBuy, TradeItem codeInfo);
    }

    /**
     * Builds what the rest of the page reads: the tab strip over the pager in the layout whose root
     * is activity_main, and the action bar's title and search button, which this page handles.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stockplus_trade_activity_main);
        // The adapter is set on the pager before the strip is bound to it, so the strip is given a
        // pager that already has pages.
        ViewPager pager = findViewById(R.id.activity_main_pager);
        pager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager()));
        tabs = findViewById(R.id.activity_main_tabs);
        tabs.setViewPager(pager);
        tabs.setOnTabClickListener(this);
        tabs.setOnTabReselectedListener(this);
        tabs.setOnScrollDirectionListener(this);
        // The custom view set on the next line is shown only while custom display is enabled on
        // the action bar.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.stockplus_trade_actionbar_main);
        View bar = getSupportActionBar().getCustomView();
        anchorView = bar.findViewById(R.id.actionbar_layout_title);
        anchorView.setOnClickListener(this);
        bar.findViewById(R.id.actionbar_search).setOnClickListener(this);
        // Called after the custom view exists, because updateActionBar looks up its title and code
        // views inside it.
        updateActionBar();
    }

    /**
     * 액션바 텍스트 업데이트
     */
    private void updateActionBar() {
        try {
            int next = sequence + 75;
            cursor = next % 128;
            // Both texts start empty, so a null tradeItem, or a null name or code, clears the view
            // instead of leaving the text of an earlier item.
            String title = "";
            String code = "";
            View view;
            boolean hasItem;
            if (next % 2 != 0) {
                view = getSupportActionBar().getCustomView();
                TradeItem item = tradeItem;
                int trap = 6 / 0;
                hasItem = item != null;
            } else {
                view = getSupportActionBar().getCustomView();
                hasItem = tradeItem != null;
            }

            if (hasItem) {
                if (tradeItem.name != null) {
                    next = sequence + 119;
                    cursor = next % 128;
                    title = tradeItem.name;
                }
                if (tradeItem.code != null) {
                    next = cursor + 31;
                    sequence = next % 128;
                    code = tradeItem.code;
                    if (next % 2 == 0) {
                        ((MainActivity) null).superHashCode();
                    }
                } else {
                    next = cursor + 25;
                    sequence = next % 128;
                }
            }

            // Each view is looked up and checked for null separately, so a layout lacking one of
            // them still gets the other updated.
            TextView titleView = (TextView) view.findViewById(R.id.actionbar_title);
            if (titleView != null) {
                titleView.setText(title);
            }

            TextView codeView = (TextView) view.findViewById(R.id.actionbar_code);
            if (codeView != null) {
                next = cursor + 23;
                sequence = next % 128;
                codeView.setText(code);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * 종목 검색
     *
     * @param code 검색어
     */
    public final void searchStock(String code) {
        int next = sequence + 13;
        cursor = next % 128;
        // TextUtils.isEmpty covers both null and "", so neither one starts a search.
        if (TextUtils.isEmpty(code)) {
            next = cursor + 19;
            sequence = next % 128;
            if (next % 2 == 0) {
                int trap = 63 / 0;
            }
            return;
        }

        // A code starting with the prefix that decodeString builds goes to StockSearcher, with an
        // IndicatorListObserver on this activity as its callback. Any other code opens the
        // master-data search screen, with the code passed as both arguments.
        if (code.startsWith(decodeString(getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 30,
                (char) (getApplicationInfo().targetSdkVersion - 29),
                getResources().getString(2131820604).substring(0, 21).codePointAt(7) + 591).intern())) {
            StockSearcher.search(code, new IndicatorListObserver(this));
            return;
        }

        super.startSearchMasterDataActivity(code, code, this);
        next = sequence + 117;
        cursor = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Only the menu key on API level 10 is handled here; every other key, and the menu key
            // on every other level, goes to the superclass unchanged.
            if (event.getKeyCode() != KeyEvent.KEYCODE_MENU) {
                return super.onKeyDown(keyCode, event);
            }
            if (Build.VERSION.SDK_INT != 10) {
                return super.onKeyDown(keyCode, event);
            }

            int next = cursor + 99;
            sequence = next % 128;
            boolean hasMainView;
            if (next % 2 == 0) {
                View mainView = findViewById(R.id.activity_main);
                int length = ((Object[]) null).length;
                hasMainView = mainView != null;
            } else {
                hasMainView = findViewById(R.id.activity_main) != null;
            }

            // Without the activity_main root there is nothing to anchor the popup to, so the page
            // shows the stock-info failure message and closes, still consuming the key.
            if (!hasMainView) {
                next = sequence + 107;
                cursor = next % 128;
                showToastMessage(getString(R.string.stockplus_trade_get_fail_stock_info));
                finish();
                return true;
            }

            // The menu key toggles: with no popup showing, a new one is built at wrap-content size
            // (-2 is WRAP_CONTENT for both width and height) and shown; with one showing, it is
            // dismissed.
            if (menuPopup == null || !menuPopup.isShowing()) {
                menuPopup = new CommonMenuPopup(LayoutInflater.from(this).inflate(R.layout.stockplus_trade_popup_main_common, null), -2, -2);
                menuPopup.bind(this, tradeItem);
                Rect rect = new Rect();
                View window = getWindow().getDecorView();
                window.getWindowVisibleDisplayFrame(rect);

                // The visible frame's top is where the status bar ends, and adding the action bar
                // height puts the popup just under the bar, e.g. 24 + 56 = 80 px from the window
                // top, right-aligned.
                int top = rect.top;

                menuPopup.showAtLocation((View) findViewById(R.id.activity_main),
                        Gravity.RIGHT | Gravity.TOP, 0, top + getSupportActionBar().getHeight());

                return true;
            }

            menuPopup.dismiss();

            return true;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int next = sequence + 75;
        cursor = next % 128;
        if (next % 2 != 0) {
            // The menu resource is inflated into the given menu first, and the superclass's answer
            // decides whether it is displayed.
            getMenuInflater().inflate(R.menu.stockplus_trade_activity_main, menu);
            boolean r = super.onCreateOptionsMenu(menu);
            int trap = 63 / 0;
            return r;
        } else {
            getMenuInflater().inflate(R.menu.stockplus_trade_activity_main, menu);
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Checked before either item is handled; with no activity_main root the page shows the
            // failure message and closes, returning true.
            if (findViewById(R.id.activity_main) == null) {
                showToastMessage(getString(R.string.stockplus_trade_get_fail_stock_info));
                finish();
                return true;
            }

            if (item.getItemId() == R.id.menu_search) {
                // The search item logs MAIN, MENU, SEARCH and then opens master data for the firm
                // that the firm manager holds.
                EventTracker tracker = EventTracker.getInstance();
                Page page = Page.MAIN;
                Category category = Category.MENU;
                Event trackEvent = Event.SEARCH;
                HashMap<String, Object> params = new HashMap<>();
                if (trackEvent != null) {
                    tracker.trackEvent(page, category, trackEvent.toString(), null, params);
                } else {
                    tracker.trackEvent(page, category, null, null, params);
                }

                // The holder instance is read from a static field with a null receiver, and
                // "setDefaultImpl" is then invoked on it to obtain the SecurityFirmManager. A
                // failure inside that method is rethrown as its own cause, not as the reflection
                // wrapper.
                Object instance = ((Class) ClassLookup.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                SecurityFirmManager manager;
                try {
                    manager = (SecurityFirmManager) ((Class) ClassLookup.lookup(9, 4295, '\u7e7a'))
                            .getMethod("setDefaultImpl", null).invoke(instance, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                MasterDataLauncher.startMasterData(this, manager.firm);

            } else if (item.getItemId() == R.id.menu_overflow) {
                int next = cursor + 107;
                sequence = next % 128;
                // The overflow item toggles too: a showing popup is dismissed and the click is
                // consumed right away.
                if (menuPopup != null) {
                    next = sequence + 101;
                    cursor = next % 128;
                    if (menuPopup.isShowing()) {
                        menuPopup.dismiss();

                        return true;
                    }
                }

                // The system service name comes from decodeString; the service is cast to
                // LayoutInflater to inflate the same popup layout the menu key uses.
                String serviceName = decodeString(getPackageName().length() - 3,
                        (char) (getPackageName().length() + 56652),
                        getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 593).intern();
                View view = ((LayoutInflater) getSystemService(serviceName)).inflate(R.layout.stockplus_trade_popup_main_common, null);

                menuPopup = new CommonMenuPopup(view, -2, -2);
                menuPopup.bind(this, tradeItem);
                Rect rect = new Rect();
                View window = getWindow().getDecorView();

                window.getWindowVisibleDisplayFrame(rect);

                int top = rect.top;

                // Placed exactly as the menu key places its popup: right and top, offset by the
                // status bar and the action bar height.
                menuPopup.showAtLocation((View) findViewById(R.id.activity_main),
                        Gravity.RIGHT | Gravity.TOP, 0, top + getSupportActionBar().getHeight());
                next = sequence + 69;
                cursor = next % 128;
            }

            // After a search launch, or after the overflow popup opens, the superclass's answer is
            // returned; only a dismissal or a missing root returns true directly.
            return super.onOptionsItemSelected(item);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Back closes the search history popup first, then the menu popup, and each dismissal
            // consumes the press. The page itself is left only when neither popup is showing.
            if (searchPopup != null) {
                int next = cursor + 7;
                sequence = next % 128;
                boolean showing;
                if (next % 2 != 0) {
                    showing = searchPopup.isShowing();
                } else {
                    showing = searchPopup.isShowing();
                    int length = ((Object[]) null).length;
                }
                if (showing) {
                    searchPopup.dismiss();

                    return;
                }
            }

            if (menuPopup != null) {
                int next = sequence + 69;
                cursor = next % 128;
                if (next % 2 != 0) {
                    boolean showing = menuPopup.isShowing();
                    int length = ((Object[]) null).length;
                    if (showing) {
                        menuPopup.dismiss();
                        return;
                    }
                } else if (menuPopup.isShowing()) {
                    menuPopup.dismiss();
                    return;
                }
            }

            // Reached only when neither popup was showing.
            super.onBackPressed();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void onTabSelected(int screen) {
        try {
            int step = sequence + 47;
            cursor = step % 128;
            if (step % 2 != 0) {
                ((MainActivity) null).superHashCode();
            }

            // Positions 0 to 4 map to FIRST_TAB through FIFTH_TAB, all on the PRIMARY exchange
            // country, and each one logs TAB_SELECT under its own category. Any other position
            // changes no state and logs nothing, yet the message below is still sent.
            switch (screen) {
                case 0:
                    tabState().setExchangeCountry(StockplusTradeExchangeCountry.PRIMARY, MainEnum.FIRST_TAB);
                    sequence = (cursor + 47) % 128;
                    logTabSelect(Category.FIRST_TAB);
                    break;
                case 1:
                    tabState().setExchangeCountry(StockplusTradeExchangeCountry.PRIMARY, MainEnum.SECOND_TAB);
                    logTabSelect(Category.SECOND_TAB);
                    break;
                case 2:
                    tabState().setExchangeCountry(StockplusTradeExchangeCountry.PRIMARY, MainEnum.THIRD_TAB);
                    cursor = (sequence + 105) % 128;
                    logTabSelect(Category.THIRD_TAB);
                    break;
                case 3:
                    tabState().setExchangeCountry(StockplusTradeExchangeCountry.PRIMARY, MainEnum.FOURTH_TAB);
                    logTabSelect(Category.FOURTH_TAB);
                    break;
                case 4: {
                    tabState().setExchangeCountry(StockplusTradeExchangeCountry.PRIMARY, MainEnum.FIFTH_TAB);
                    int next = sequence + 101;
                    cursor = next % 128;
                    logTabSelect(Category.FIFTH_TAB);
                    if (next % 2 != 0) {
                        ((MainActivity) null).superHashCode();
                    }
                    break;
                }
            }

            // Every selection is broadcast under a message name built by decodeString, with the
            // position boxed as the data, e.g. Integer 2 for the third tab.
            MessageSender.send(
                    decodeString(getApplicationInfo().targetSdkVersion + 0,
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

    /**
     * The shared tab state: the holder is read from a static field first because the following
     * method is invoked on that instance, not statically.
     */
    private static ChartLoader tabState() throws Throwable {
        return (ChartLoader) holderMember("INotificationSideChannel$Stub");
    }

    /** Logs TAB_SELECT for the tab. */
    private static void logTabSelect(Category category) {
        track(Page.MAIN, category, Event.TAB_SELECT);
    }

    /** Logs the event; a null event logs with a null name instead of throwing. */
    private static void track(Page page, Category category, Event event) {
        EventTracker log = EventTracker.getInstance();
        HashMap<String, Object> args = new HashMap<>();
        if (event != null) {
            log.trackEvent(page, category, event.toString(), null, args);
        } else {
            log.trackEvent(page, category, null, null, args);
        }
    }

    /**
     * Every position except the two order tabs that ChartLoader names is always selectable. For
     * those two, the answer comes from the reflected "search" call.
     */
    @Override
    public final boolean canSelectTab(int position) {
        try {
            // A position is checked against both order-tab indices, so only the buy and sell tabs
            // reach the session check.
            if (position != ChartLoader.buyTabIndex()) {
                cursor = (sequence + 5) % 128;
                if (position != ChartLoader.sellTabIndex()) {
                    return true;
                }
            }

            // A false answer makes the session's "cancelAll" run with this activity and blocks the
            // tab by returning false; a true answer lets the tab be selected.
            boolean needsUpdate = sessionSearch();

            if (!needsUpdate) {
                sessionCancelAll();

                int step = cursor + 23;
                sequence = step % 128;
                if (step % 2 == 0) {
                    ((MainActivity) null).superHashCode();
                }
                return false;
            }
            return true;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /** The sign-in session that the hidden holder hands out under "cancel". */
    private static Object session() throws Throwable {
        return holderMember("cancel");
    }

    /** The session's reflected "search" answer. */
    private static boolean sessionSearch() throws Throwable {
        try {
            // The reflected method returns a boxed Boolean, which is unboxed for the caller.
            return (Boolean) ((Class<?>) ClassLookup.lookup(45, 6140, '\0'))
                    .getMethod("search")
                    .invoke(session());
        } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) throw cause;
            throw thrown;
        }
    }

    /** Hands this activity to the session's "cancelAll" as its Context. */
    private void sessionCancelAll() throws Throwable {
        Object prefs = session();
        try {
            ((Class<?>) ClassLookup.lookup(45, 6140, '\0'))
                    .getMethod("cancelAll", Context.class)
                    .invoke(prefs, this);
        } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) throw cause;
            throw thrown;
        }
    }

    /** The hidden holder's member under that name: 리플렉션으로 보안사 관리자를 가져온다. */
    private static Object holderMember(String name) throws Throwable {
        // The holder instance lives in the static field "cancelAll" and is read with a null
        // receiver. The named no-argument method is then invoked on that instance, and its result
        // is returned untyped for the caller to cast.
        Object app = ((Class<?>) ClassLookup.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
        try {
            return ((Class<?>) ClassLookup.lookup(9, 4295, '\u7e7a')).getMethod(name).invoke(app);
        } catch (Throwable thrown) {
            // Every reflective call unwraps the cause, so the caller sees the exception thrown
            // inside the invoked method rather than the reflection wrapper around it.
            Throwable cause = thrown.getCause();
            if (cause != null) throw cause;
            throw thrown;
        }
    }

    /**
     * Each non-null callback gets the same allowed flag and the current tradeItem. Callbacks
     * must not add to or remove from the set during this loop, because the HashSet iterator is
     * fail-fast.
     */
    private void notifyListeners(boolean allowed) {
        cursor = (sequence + 11) % 128;
        // An explicit iterator is used so null entries can be removed mid-loop; iter.remove is the
        // only change the fail-fast iterator allows while it is iterating.
        Iterator<ItemCallback> iter = itemCallbacks.iterator();

        while (iter.hasNext()) {
            int step = sequence + 11;
            cursor = step % 128;
            ItemCallback callback = iter.next();
            if (step % 2 != 0) {
                int trap = 19 / 0;
            }
            if (callback != null) {
                callback.onItemChanged(allowed, tradeItem);
                continue;
            }
            // A null entry is dropped from the set, so later notifications skip it.
            iter.remove();
        }
    }

    public final boolean isEnabled() {
        sequence = (cursor + 53) % 128;
        boolean value = enabled;
        int step = sequence + 71;
        cursor = step % 128;
        if (step % 2 != 0) {
            int trap = 94 / 0;
        }
        return value;
    }

    static void checkUpdateTimeout(MainActivity activity) {
        try {
            // Nothing is scheduled for a finishing activity, or while an update thread or the
            // update dialog already exists.
            if (!activity.isFinishing()) {
                sequence = (cursor + 99) % 128;

                if (activity.updateThread == null && activity.checkUpdateDialog == null) {
                    cursor = (sequence + 33) % 128;
                    // The last check time comes from the static "cancel" field of a second holder,
                    // through its "INotificationSideChannel$Default" method, read as a boxed Long
                    // of epoch milliseconds.
                    Object prefsRef = ((Class<?>) ClassLookup.lookup(10, 4304, '\udb3f'))
                            .getField("cancel")
                            .get(null);

                    long lastCheckTime;
                    try {
                        lastCheckTime = (Long) ((Class<?>) ClassLookup.lookup(10, 4304, '\udb3f'))
                                .getMethod("INotificationSideChannel$Default").invoke(prefsRef);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }

                    // 1,800,000 ms is 30 minutes. A last check 31 minutes ago gives 1,860,000 and
                    // posts a ThreadStarterTask after 100 ms, while exactly 30 minutes does not,
                    // since the comparison is strict.
                    if (System.currentTimeMillis() - lastCheckTime > 1_800_000L) {
                        activity.handler.postDelayed(new ThreadStarterTask(activity), 100L);
                        cursor = (sequence + 115) % 128;
                    }
                }
            }

            sequence = (cursor + 125) % 128;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void onScrollDirectionChanged(PagerSlidingTabStrip.DIRECTION direction) {
        int next = cursor + 45;
        sequence = next % 128;
        if (next % 2 != 0) {
            // RIGHT selects only the right indicator and LEFT only the left. BOTH falls through to
            // select both, and NONE returns without changing either.
            switch (direction) {
                case RIGHT:
                    leftTab.setSelected(false);
                    rightTab.setSelected(true);
                    return;
                case LEFT:
                    leftTab.setSelected(true);
                    rightTab.setSelected(false);
                    return;
                case BOTH:
                    break;
                default:
                    return;
            }
        } else {
            // This branch switches on raw ordinals: DIRECTION declares NONE, LEFT, RIGHT, BOTH.
            int ordinal = direction.ordinal();
            ((MainActivity) null).superHashCode();
            switch (ordinal) {
                case 2:
                    leftTab.setSelected(false);
                    rightTab.setSelected(true);
                    return;
                case 1:
                    leftTab.setSelected(true);
                    rightTab.setSelected(false);
                    return;
                case 3:
                    break;
                default:
                    return;
            }
        }
        // Reached only for BOTH, which marks both indicators as selected.
        leftTab.setSelected(true);
        rightTab.setSelected(true);
        int after = sequence + 95;
        cursor = after % 128;
        int parity = after % 2;
    }

    /**
     * 액션바 제목, 검색 버튼, 계좌 비밀번호 입력 영역의 클릭을 처리한다.
     *
     * @param view Event 가 발생한 View 객체
     */
    @Override
    public void onClick(View view) {
        try {
            // Four views share this handler: the action bar title, the search button, the security
            // company image and the account password text. Any other view is ignored.
            if (view.getId() == R.id.actionbar_layout_title) {
                // The popup is built once on the first click, using the action bar height at that
                // moment, and is reused afterwards. A chosen entry is searched (searchStock).
                if (searchPopup == null)
                    searchPopup = SearchHistoryPopup.create(this, getSupportActionBar().getHeight(), new StringCallback(this), Page.ACCOUNT_INFO);

                searchPopup.show(this, anchorView);
            } else if (view.getId() == R.id.actionbar_search) {
                int next = cursor + 15;
                sequence = next % 128;
                int parity = next % 2;
                // The firm comes from the same reflected "setDefaultImpl" manager that the menu
                // search uses, and the search launcher is opened for it.
                SecurityFirmManager firmManager = (SecurityFirmManager) holderMember("setDefaultImpl");
                SearchLauncher.start(this, firmManager.firm);
            } else if (view.getId() == R.id.view_main_account_info_security_company_imageview) {
                // 보안사 이미지 클릭은 처리하지 않는다.
            } else {
                if (view.getId() == R.id.view_main_account_info_account_pw_textview) {
                    // A false session answer logs ACCOUNT_STATUS_CHECK and calls the session's
                    // "cancelAll" with this activity instead of asking for a password.
                    boolean isLocked = sessionSearch();
                    if (!isLocked) {
                        track(Page.ACCOUNT_INFO, Category.ACCOUNT, Event.ACCOUNT_STATUS_CHECK);
                        sessionCancelAll();
                    } else if (!this.accountLocked) {
                        track(Page.ACCOUNT_INFO, Category.ACCOUNT, Event.PASSWORD_INPUT);
                        SecurityFirmManager firmManager = (SecurityFirmManager) holderMember("setDefaultImpl");

                        // Only the title and hint depend on tradePasswordType. Either way the keypad
                        // takes the PASSWORD option and the same max-length string is read.
                        boolean accountPassword = firmManager.firm.tradePasswordType == SecurityFirmManager.TradePasswordType.ACCOUNT_PASSWORD;
                        TransKeyManager transKeyManager = (TransKeyManager) holderMember("onTransact");
                        String title = getString(accountPassword ? R.string.stockplus_trade_account_password : R.string.stockplus_trade_trade_password);
                        String hint = getString(accountPassword ? R.string.stockplus_trade_input_account_password : R.string.stockplus_trade_input_trade_password);
                        getString(R.string.stockplus_trade_input_max_length_account_password);
                        // This activity is passed as the keyboard listener, so the entered
                        // password comes back through onTransKeyResult.
                        transKeyManager.showKeypad(TransKeyManager.TransKeyOption.PASSWORD, this, title, hint, this);
                        if (!accountPassword) {
                            int next = sequence + 83;
                            cursor = next % 128;
                            int parity = next % 2;
                        }
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onTransKeyResult(TransKeyManager.TransKeyOption option, boolean boolSuccess, int errorCode) {
        int next = cursor + 73;
        sequence = next % 128;
        int parity = next % 2;
        // A failed entry does nothing. A successful one always reloads the account info, and a
        // non-zero error code also sends a message whose name comes from decodeString, with null
        // data.
        if (boolSuccess) {
            if (errorCode == 0) {
                loadAccountInfo();
            } else {
                loadAccountInfo();
                String resString = getResources().getString(2131820609).substring(9, 10);
                MessageSender.send(decodeString(resString.codePointAt(0) - 2, (char) (getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 32), getApplicationInfo().targetSdkVersion + 984).intern(), null);
                int after = sequence + 43;
                cursor = after % 128;
                if (after % 2 != 0) {
                    int result = 93 / 0;
                }
            }
        }
    }

    /** Reloading the account info after the password is given is not in this tree. */
    void loadAccountInfo() {
    }

    /** The messages this page listens to are handled in code that is not in this tree. */
    @Override
    public void onNotification(String name, Object data) {
    }

    /** Hidden strings: the encoded tables are not in this tree, so nothing is decoded. */
    private static String decodeString(int length, char key, int offset) {
        throw new IllegalStateException("hidden string: not decoded");
    }

    /**
     * T is inferred as an unchecked type at each call site, so any checked Throwable leaves
     * without a throws clause. Callers write "throw rethrow(...)" so the compiler knows control
     * ends there, and this method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Stores the thread that checkUpdateTimeout tests; while it is non-null, no further update
     * start is scheduled.
     */
    public static void assignThread(MainActivity activity, Thread thread) {
        activity.updateThread = thread;
    }

    /**
     * Gives other classes the updateWorker runnable, which may be null.
     */
    public static Runnable access$4500(MainActivity activity) {
        return activity.updateWorker;
    }

    /**
     * Gives other classes the current update thread, or null when none was assigned.
     */
    public static Thread access$5100(MainActivity activity) {
        return activity.updateThread;
    }

    /**
     * Hands out the live pageTitles list itself, so changes made through it reach this activity.
     */
    public static java.util.List<CharSequence> access$5200(MainActivity activity) {
        return activity.pageTitles;
    }

    /**
     * Gives other classes the pageArguments field, which may be null.
     */
    public static PageArguments access$3100(MainActivity activity) {
        return activity.pageArguments;
    }

    /**
     * Returns Object's identity-based hash code through super, bypassing any override in this
     * class's hierarchy.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
