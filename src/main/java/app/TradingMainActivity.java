/*
 * Runs the trading main screen's reactions to stock loading and to results from other screens, and
 * updates its action button. updateActionButton and onStocksLoaded reach shared managers by
 * reflection. A static field named cancelAll of a class from ClassLookup supplies a holder, and a
 * no-argument method on that holder supplies the manager used next. Any failure is unwrapped to
 * its cause and rethrown unchecked through rethrowUnchecked. onStocksLoaded picks a target from
 * the chart loader's source string and stores the first stock as currentStock before refreshing
 * and passing its code on, while onActivityResult sends keypad results to the TransKeyManager and
 * stock picks to the list handlers.
 */
package app;

import o.Result;

import o.ConfirmDialog;

import o.MessageSender;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.torlavia.trading.main.MainEnum;
import com.torlavia.trading.main.menupopup.CommonMenuPopup;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;
import com.torlavia.trading.widget.viewpager.PagerSlidingTabStrip;

import androidx.fragment.app.FragmentPagerAdapter;
import com.torlavia.android.stock.model.StockplusTradeTradeData;
import common.UpdateDialog;
import o.IndicatorRefreshTask;
import o.ReflectiveInitTask;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;

import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher;
import o.JsonConverter;
import o.JsonProvider;

/**
 * Main trading screen; it implements the callbacks of the tab strip, stock loader, firm manager,
 * keypad, TCP dispatcher, dialogs and message sender, so each of those components calls back into
 * this one activity.
 */
public class TradingMainActivity extends TradingActivity implements PagerSlidingTabStrip.OnTabReselectedListener, StockLoader.Callback,
        SecurityFirmManager.OnChangedListener, View.OnClickListener,
        TransKeyManager.OnInputListener, TCPPacketDispatcher.OnReceiveListener, SelectionDialog.Listener, MessageSender.Listener,
        PagerSlidingTabStrip.OnTabClickListener, PagerSlidingTabStrip.OnScrollListener, ConfirmDialog.Listener {

    // counters driving the opaque branch checks
    static int lastCursor = 0;
    /**
     * Receivers of stock selection events; as a HashSet, adding the same listener twice keeps one
     * entry.
     */
    public HashSet<StockEventListener> listeners;

    /**
     * 상품 선택 결과 처리 리스너
     */
    public interface StockEventListener {
        /**
         * 종목 선택 결과를 처리한다.
         */
        void onStockEvent(StockItem stock, String tag, Object obj);
    }

    public TabViewPager pager;
    /**
     * Told when the stock changes, with closed as a flag passed alongside the new stock; instances
     * are kept in changeListeners.
     */
    public interface StockChangeListener {
        void onStockChanged(boolean closed, StockItem stock);
    }

    private ImageView iconView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView actionView;
    /**
     * Target handed to updateState when the loader's source matches the first or the second source
     * string in onStocksLoaded.
     */
    private Object pendingTarget;
    /**
     * Target handed to updateState when the source matches the third source string.
     */
    private SearchPopupWindow.Listener stockListener;
    /**
     * Set from the first element of each accepted load; its code is passed to the firm manager
     * right after.
     */
    StockItem currentStock;
    /**
     * Shared across instances and starts at 1; each update keeps it in 0..127 by taking a sum
     * modulo 128.
     */
    static int cursor = 1;
    /**
     * Opaque gray set in the constructor; it is the action button's text color when the reflective
     * availability flag is true.
     */
    private final int textColorDefault;
    /**
     * Receives the keypad result code for request 1 before pendingResult is cleared; skipped when
     * null.
     */
    private CommonMenuPopup menuPopup;
    boolean isSpecial;
    public int requestType;
    /**
     * -1 means no pending value; each handled result for request codes 0 and 1 puts it back to -1.
     */
    public int pendingResult;
    /** The stocks of the last load; the first one is currentStock. */
    List<StockItem> stockList;
    // The screen's views and state as the second decompile of this screen lists them; the lost
    // onCreate would set the views, so they stay null here.
    public TextView headerTitleText;
    private ImageView backButton;
    private ImageView homeButton;
    View contentView;
    private String currentTag;
    private long lastActionTime;
    private TextView statusLabel;
    private TextView connectText;
    private ImageView disconnectIcon;
    public int pageIndex;
    private PagerSlidingTabStrip tabStrip;
    String title;
    /** The label the connection tasks write their message to (the lost code calls it getMessageView). */
    TextView rootView;
    private TextView serviceLabel;
    private ImageView sessionIcon;
    private TextView connectedLabel;
    boolean connectionSuspended;
    private StockplusTradeTradeData tradeData;
    private long loadedAt;
    private String progressText;
    private long receivedAt;
    String result;
    private ImageView searchButton;
    private TextView sendLabel;
    private ImageView subscribeButton;
    private TextView writeLabel;
    private int selectedTab;
    private int connectedFlag;
    private FragmentPagerAdapter pagerAdapter;
    boolean isReady;
    public int lastTab;
    public HashSet<StockChangeListener> changeListeners;
    /**
     * Both Runnables are built in the constructor with this activity, so they read its fields
     * through the static accessors below.
     */
    Runnable pendingTask;
    Runnable refreshTask;
    public int bannerState;
    public long lastUpdateTime;
    public int settingTabIndex;
    private boolean contextMenuShown;

    /**
     * Fields not set here keep Java defaults: null views, false flags and zero counts.
     */
    public TradingMainActivity() {
        // Color.argb packs alpha 255 and 159 for each colour channel into one int, 0xFF9F9F9F.
        textColorDefault = Color.argb(255, 159, 159, 159);
        listeners = new HashSet<>();
        pendingResult = -1;
        // -1 matches no tab until one is chosen; lastTab and settingTabIndex start the same way.
        selectedTab = -1;
        connectedFlag = 0;
        isReady = true;
        lastTab = -1;
        changeListeners = new HashSet<>();
        // The two connection tasks; what posts them is not in this tree.
        pendingTask = new ReflectiveInitTask(this);
        refreshTask = new IndicatorRefreshTask(this);
        bannerState = 0;
        lastUpdateTime = 0L;
        settingTabIndex = -1;
        contextMenuShown = false;
    }

    // Accessors the connection tasks (IndicatorRefreshTask, ReflectiveInitTask) call.
    public static String access$3000(TradingMainActivity activity, String title) {
        // Stores the title and gives it back, so the caller can use the value in the same
        // expression.
        activity.title = title;
        return title;
    }

    /** Clears the connected flag and gives 0. */
    public static int access$3600(TradingMainActivity activity) {
        activity.connectedFlag = 0;
        return 0;
    }

    public static TextView access$3700(TradingMainActivity activity) {
        return activity.serviceLabel;
    }

    public static TextView getMessageView(TradingMainActivity activity) {
        return activity.rootView;
    }

    public static void access$5500(TradingMainActivity activity) {
        activity.applyDefaults();
    }

    /** The update prompt the tasks close first. */
    public static UpdateDialog access$5600(TradingMainActivity activity) {
        // checkUpdateDialog is inherited rather than declared here; it is null when no prompt is
        // held.
        return activity.checkUpdateDialog;
    }

    public static UpdateDialog clearSelection(TradingMainActivity activity, UpdateDialog dialog) {
        // Delegates to the inherited setUpdateDialog with the given dialog and returns what that
        // returns.
        return setUpdateDialog(activity, dialog);
    }

    public static boolean access$4600(TradingMainActivity activity) {
        // True while the connection is marked suspended; read by the connection tasks.
        return activity.connectionSuspended;
    }

    void applyDefaults() {
        // not in this tree
    }

    /**
     * 버튼 컬러와 텍스트 변경
     */
    final void updateActionButton() {
        try {
            // Default label, built by decodeString from the target SDK level and characters of
            // string resources; it stays when the availability check is false.
            String headerImpl = decodeString(getApplicationInfo().targetSdkVersion - 26,
                    (char) (getResources().getString(2131820602).substring(0, 14).codePointAt(5) - 51012),
                    getResources().getString(2131820604).substring(0, 21).codePointAt(17) + 720).intern();
            // -1 as a color int is opaque white; together with the default background it applies
            // when the check is false.
            int currentTextColor = -1;
            int backgroundResource = com.torlavia.trading.R.drawable.stockplus_trade_btn_background_c34d47;
            // Reads the static field cancelAll; passing null to get works because the field is
            // static.
            Object holder = ((Class) ClassLookup.find(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object firmManager;
            try {
                firmManager = ((Class) ClassLookup.find(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(holder, null);
            } catch (Throwable e) {
                // rethrow the exception raised inside the reflective call
                Throwable cause = e.getCause();
                // For a reflective call the cause is the exception the invoked method threw, so
                // callers see it instead of the wrapper; failures without a cause are rethrown as
                // they are.
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean isActionButtonAvailable;
            try {
                // The Boolean result decides whether the button switches to gray text and one of
                // the available-quantity backgrounds.
                isActionButtonAvailable = (Boolean) ((Class) ClassLookup.find(45, 6140, '\0'))
                        .getMethod("search", null).invoke(firmManager, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (isActionButtonAvailable) {
                currentTextColor = textColorDefault;
                if (isSpecial) {
                    // Parity picks the branch: with cursor at its starting 1, counter is 14,
                    // lastCursor becomes 14 and the even branch sets the disabled background.
                    int counter = cursor + 13;
                    lastCursor = counter % 128;
                    if (counter % 2 == 0) {
                        backgroundResource = com.torlavia.trading.R.drawable.stockplus_trade_background_available_quantity_disable;
                    } else {
                        backgroundResource = com.torlavia.trading.R.drawable.stockplus_trade_background_available_quantity_disable;
                        int crash = 29 / 0;
                    }
                } else {
                    // Without isSpecial the plain available-quantity background is used.
                    backgroundResource = com.torlavia.trading.R.drawable.stockplus_trade_background_available_quantity;
                }
                // The manager is fetched again the same way instead of reusing firmManager.
                Object holder2 = ((Class) ClassLookup.find(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                Object firmManager2;
                try {
                    firmManager2 = ((Class) ClassLookup.find(9, 4295, '\u7e7a'))
                            .getMethod("cancel", null).invoke(holder2, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                CharSequence storedValue;
                try {
                    storedValue = (CharSequence) ((Class) ClassLookup.find(45, 6140, '\0'))
                            .getMethod("handleMessage", null).invoke(firmManager2, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A non-empty stored value gives another decoded label; an empty or null one gives
                // the password string resource.
                if (!TextUtils.isEmpty(storedValue)) {
                    headerImpl = decodeString(getResources().getString(2131820609).substring(9, 10)
                            .codePointAt(0) - 24, (char) (getPackageName().codePointAt(11) + 42101),
                            getPackageName().length() + 810).intern();
                } else {
                    cursor = (lastCursor + 47) % 128;
                    headerImpl = getString(com.torlavia.trading.R.string.stockplus_trade_password);
                }
            }
            // Text, color and background are applied together at the end, so an exception earlier
            // leaves the button as it was.
            this.actionView.setText(headerImpl);
            this.actionView.setTextColor(currentTextColor);
            this.actionView.setBackgroundResource(backgroundResource);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void onStocksLoaded(String tag, List<StockItem> stocks) {
        try {
            // Progress is hidden first, so it goes away even if the load is then refused by the
            // alerts below.
            StockLoader.hideProgress();
            Intent intent = new Intent();
            intent.putExtra(ChartLoader.getModeKey(), ChartLoader.getModeValue());
            intent.putExtra(ChartLoader.getTagKey(), tag);
            // The loader comes from a method invoked on the cancelAll holder, and its intent is
            // set to the mode and tag extras just built.
            Object holder = ((Class) ClassLookup.find(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            ChartLoader loader;
            try {
                loader = (ChartLoader) ((Class) ClassLookup.find(9, 4295, '\u7e7a'))
                        .getMethod("INotificationSideChannel$Stub", null).invoke(holder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            loader.setIntent(intent);
            Object holder2 = ((Class) ClassLookup.find(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            ChartLoader loader2;
            try {
                loader2 = (ChartLoader) ((Class) ClassLookup.find(9, 4295, '\u7e7a'))
                        .getMethod("INotificationSideChannel$Stub", null).invoke(holder2, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The source is read before the four fields are reset, so the choice below uses the
            // earlier value; after this a later reader of that loader sees empty strings and state
            // -1004.
            String source = loader2.source;
            loader2.title = "";
            loader2.message = "";
            loader2.source = "";
            loader2.state = -1004;
            // A null source throws here and leaves through rethrowUnchecked.
            boolean isFirstSource = source.equals(decodeString(getResources().getString(2131820603).substring(4, 5)
                    .length() + 37, (char) (getPackageName().length() + 35455), getPackageName().length() + 245)
                    .intern());
            Object target;
            // Three decoded source strings are tested: the first two choose pendingTarget, the
            // third chooses stockListener, and all three switch the pager to the trade page; any
            // other source leaves the page alone and passes a null target.
            if (isFirstSource) {
                target = pendingTarget;
                this.pager.setCurrentItem(MainEnum.TRADE.index);
            } else if (!source.equals(decodeString(getPackageName().codePointAt(2) - 66,
                    (char) (getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 32),
                    getResources().getString(2131820604).substring(0, 21).codePointAt(6) + 213).intern())) {
                if (source.equals(decodeString(getPackageName().length() + 30,
                        (char) (getApplicationInfo().targetSdkVersion + 14792),
                        getApplicationInfo().targetSdkVersion + 99).intern())) {
                    target = stockListener;
                    this.pager.setCurrentItem(MainEnum.TRADE.index);
                    cursor = (lastCursor + 7) % 128;
                } else {
                    target = null;
                }
            } else {
                int counter = cursor + 119;
                lastCursor = counter % 128;
                if (counter % 2 != 0) {
                    target = pendingTarget;
                    this.pager.setCurrentItem(MainEnum.TRADE.index);
                    ((TradingMainActivity) null).superHashCode();
                } else {
                    target = pendingTarget;
                    this.pager.setCurrentItem(MainEnum.TRADE.index);
                }
            }
            // Only the first stock is checked; an empty list throws IndexOutOfBoundsException,
            // which is rethrown unchecked.
            StockItem stock = stocks.get(0);
            // A null first stock stops with an alert showing the fail-stock-info message; the
            // stored list and currentStock stay unchanged.
            if (stock == null) {
                new android.app.AlertDialog.Builder(this)
                        .setTitle(decodeString(getApplicationInfo().targetSdkVersion - 27,
                        (char) (getPackageName().length() + 862), getPackageName().codePointAt(9) + 719).intern())
                        .setMessage(getString(com.torlavia.trading.R.string.stockplus_trade_get_fail_stock_info))
                        .setNegativeButton(decodeString(getApplicationInfo().targetSdkVersion - 27,
                        (char) (getResources().getString(2131820604).substring(0, 21).codePointAt(19) - 117),
                        getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 806).intern(), null)
                        .show();
                return;
            }
            // A stock whose type equals the decoded string is refused with the not-supported
            // message, again before any state changes.
            if (stock.type.equals(decodeString(getResources()
                    .getString(2131820603).substring(4, 5).length() + 6,
                    (char) (getResources().getString(2131820604).substring(0, 21).codePointAt(6) + 25671),
                    getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 808).intern())) {
                new android.app.AlertDialog.Builder(this)
                        .setTitle(decodeString(getResources().getString(2131820602).substring(0, 14)
                        .length() - 12, (char) (getApplicationInfo().targetSdkVersion + 851),
                        getResources().getString(2131820603).substring(4, 5).length() + 835).intern())
                        .setMessage(getString(com.torlavia.trading.R.string.stockplus_trade_not_support_stock))
                        .setNegativeButton(decodeString(getApplicationInfo().targetSdkVersion - 27,
                        (char) (getPackageName().codePointAt(4) - 100), getPackageName().length() + 820).intern(), null)
                        .show();
                return;
            }
            // currentStock must be set before refreshViews runs and before its code is read below.
            this.stockList = stocks;
            this.currentStock = stock;
            refreshViews();
            Object holder3 = ((Class) ClassLookup.find(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object firmManager;
            try {
                firmManager = ((Class) ClassLookup.find(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(holder3, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String stockCode = this.currentStock.code;
            // The code is passed as the single String argument to asInterface, invoked on the
            // manager just fetched.
            try {
                Object[] args = {stockCode};
                ((Class) ClassLookup.find(55, 6085, '\0'))
                        .getMethod("asInterface", String.class).invoke(firmManager, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Saving, the state update and order enabling happen only after the manager call
            // succeeds; an exception there skips all three.
            saveStockList(stocks);
            updateState(source, target);
            // Passes the inherited isOrderEnabled value on.
            updateOrderEnabled(super.isOrderEnabled());
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void onStockLoadFailed() {
        // A finishing activity returns without building the alert.
        if (isFinishing()) {
            int counter = lastCursor + 81;
            cursor = counter % 128;
            if (counter % 2 != 0) {
                return;
            }
            int crash = 47 / 0;
            return;
        }
        // The negative button has no listener, so it only dismisses the alert.
        new android.app.AlertDialog.Builder(this)
                .setTitle(decodeString(getResources().getString(2131820603).substring(4, 5).length()
                + 1, (char) (getApplicationInfo().targetSdkVersion + 851), getApplicationInfo().targetSdkVersion + 807)
                .intern()).setMessage(getString(com.torlavia.trading.R.string.stockplus_trade_get_fail_stock_info))
                .setNegativeButton(decodeString(getPackageName().codePointAt(6) - 108,
                (char) (getApplicationInfo().targetSdkVersion - 29), getPackageName().codePointAt(5) + 721).intern(),
                null).show();
        lastCursor = (cursor + 3) % 128;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Superclass handling runs first for every request code.
            super.onActivityResult(requestCode, resultCode, data);
            // Request 0 is handled at the bottom and request 1 next; every other code acts only on
            // result code 5666.
            if (requestCode != 0) {
                if (requestCode == 1) {
                    lastCursor = (cursor + 67) % 128;
                    // Result code 0, Activity.RESULT_CANCELED, ends request 1 without calling the
                    // keypad manager.
                    if (resultCode == 0) {
                        cursor = (lastCursor + 35) % 128;
                        this.pendingResult = -1;
                        return;
                    }
                    Object holder = ((Class) ClassLookup.find(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    TransKeyManager manager;
                    try {
                        manager = (TransKeyManager) ((Class) ClassLookup.find(9, 4295, '\u7e7a'))
                                .getMethod("onTransact", null).invoke(holder, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The TransKeyManager is fetched reflectively from the cancelAll holder
                    // through its onTransact method and is given the returned intent.
                    manager.processResult(data);
                    CommonMenuPopup commonMenuPopup = this.menuPopup;
                    if (commonMenuPopup != null) {
                        // The popup gets pendingResult before it is reset, so the reset below must
                        // stay after this call.
                        commonMenuPopup.onKeypadResult(this.pendingResult);
                        cursor = (lastCursor + 65) % 128;
                    }
                    this.pendingResult = -1;
                    return;
                }
                if (resultCode == 5666) {
                    if (resultCode == 0) {
                        lastCursor = (cursor + 33) % 128;
                        this.pendingResult = -1;
                        return;
                    }
                    // The returned intent is first read for a JSON string extra; a null intent
                    // throws here.
                    String json = data.getStringExtra(decodeString(getResources()
                            .getString(2131821070).substring(10, 11).length() + 16,
                            (char) (getApplicationInfo().targetSdkVersion - 29), getPackageName().length() + 829)
                            .intern());
                    if (!TextUtils.isEmpty(json)) {
                        JsonConverter mapper = JsonProvider.get();
                        // StockEntryListToken supplies the generic list type, so the converter can
                        // build typed list elements.
                        Type listType = new StockEntryListToken().type;
                        handleBrowserItems((List) (json != null
                                ? mapper.read(new StringReader(json), listType) : null));
                        return;
                    }
                    try {
                        // With no JSON, a list extra is tried; a non-empty one goes to
                        // applySelectedStocks, and an empty or missing one shows a toast.
                        List list = IntentExtras.getList(data,
                                decodeString(getResources().getString(2131820603).substring(4, 5)
                                .length() + 36,
                                (char) (getResources().getString(2131820602).substring(0, 14).codePointAt(10) - 2499),
                                getResources().getString(2131820604).substring(0, 21).length() + 843).intern());
                        if (list != null && !list.isEmpty()) {
                            applySelectedStocks(list);
                            return;
                        }
                        showToastMessage(decodeString(getResources().getString(2131820602)
                                .substring(0, 14).length() + 25,
                                (char) (getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 32),
                                getApplicationInfo().targetSdkVersion + 872).intern());
                        return;
                    } catch (Exception e) {
                        // a failed read falls through to the default path
                    }
                }
                // Reached for result codes other than 5666 and when the list read throws.
                cursor = (lastCursor + 77) % 128;
                return;
            }
            // For request 0, pendingResult is reset on both parity paths, and a cancel result (0)
            // then returns before the keypad manager is reached.
            int counter = lastCursor + 67;
            cursor = counter % 128;
            if (counter % 2 == 0) {
                this.pendingResult = -1;
                ((TradingMainActivity) null).superHashCode();
                if (resultCode == 0) {
                    lastCursor = (cursor + 53) % 128;
                    return;
                }
            } else {
                this.pendingResult = -1;
                if (resultCode == 0) {
                    lastCursor = (cursor + 53) % 128;
                    return;
                }
            }
            // Non-cancel results for request 0 go to the same TransKeyManager as request 1,
            // without notifying the menu popup.
            Object holder = ((Class) ClassLookup.find(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            TransKeyManager manager;
            try {
                manager = (TransKeyManager) ((Class) ClassLookup.find(9, 4295, '\u7e7a'))
                        .getMethod("onTransact", null).invoke(holder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            manager.processResult(data);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // The methods below are the screen's own; their bodies are not in this tree.
    void refreshViews() {
    }

    /**
     * Gets the source read before the loader reset and the chosen target, which is null when no
     * source string matched.
     */
    void updateState(String source, Object target) {
    }

    /**
     * Receives the list parsed from the JSON extra, typed by StockEntryListToken.
     */
    void handleBrowserItems(List items) {
    }

    /**
     * Called only with a non-empty list.
     */
    void applySelectedStocks(List stocks) {
    }

    /**
     * Gets the full accepted list, whose first element is currentStock.
     */
    void saveStockList(List<StockItem> stocks) {
    }

    void updateOrderEnabled(boolean enabled) {
    }

    /**
     * ConfirmDialog callback; the body is empty, so confirming does nothing in this class.
     */
    @Override
    public void onConfirm() {
    }

    /**
     * ConfirmDialog cancel callback, which is also empty.
     */
    @Override
    public void onCancel() {
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so it cannot fail and the original throwable, checked or not,
        // propagates unchanged; the RuntimeException return type lets callers write throw
        // rethrowUnchecked(e) so that the compiler sees the path end.
        throw (T) thrown;
    }
}
