/*
 * Base activity that takes a stock market data manager from the service locator and keeps it
 * subscribed to the trade, quote size, recent stock and VI feeds that a subclass enables through
 * the set*Subscribed flags. onCreate prepares the manager and calls the subclass's connect.
 * resubscribe re-registers each enabled subscription and then does one of three things: connects
 * with no target, requests a target value through ConnectionApi with a ConnectObserver, or
 * connects to the target directly. Event bus handlers run on the main thread, cancel any pending
 * reconnect, and forward data to the overridable handle methods only when the data's code is in
 * the matching subscription. A closed connection schedules a ReconnectTask two seconds later.
 */
package o;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.torlavia.android.stock.manager.StockMarketDataManager;
import com.torlavia.android.stock.manager.Subscription;
import com.torlavia.android.stock.model.StockplusTradeCommandType;
import com.torlavia.android.stock.model.StockplusTradeGBoard;
import com.torlavia.android.stock.model.StockplusTradeTradeData;
import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class StockActivity extends BaseActivity {
    /**
     * Key passed to Scrambler.transform and mixed into every character after the first four in
     * unscramble.
     */
    private static long scrambleKey = -1553269653176024142L;
    // Counters that drive the opaque branch checks below.
    static int flowSeed = 1;
    /**
     * Both counters are only ever assigned sums reduced modulo 128 from non-negative values, so
     * they stay within 0 to 127.
     */
    static int flowState;
    private Subscription indexSubscription;
    private Subscription quoteSizeSubscription;
    private Subscription recentStockSubscription;
    /**
     * Each *Subscribed flag decides whether subscribe, resubscribe and removeSubscriptions touch
     * the matching Subscription; the index and trader subscriptions have no flag and are used here
     * only to filter incoming events.
     */
    private boolean recentStockSubscribed;
    private boolean tradeSubscribed;
    private Subscription tradeSubscription;
    private Subscription traderSubscription;
    private boolean viSubscribed;
    private Subscription viSubscription;
    /**
     * Filled on first need by a reflective getInterfaceDescriptor call that takes this activity as
     * its Context; stays null or empty until then.
     */
    String clientId;
    /**
     * Set to TRUE only in resubscribe when a target request starts, and back to FALSE by
     * ConnectObserver on either outcome; while it is TRUE, resubscribe with a non-empty target
     * does nothing.
     */
    Boolean connected;
    private StockMarketDataManager dataManager;
    /**
     * Used only to schedule and cancel reconnectRunnable; it is created in the constructor with no
     * Looper, so it binds to the constructing thread's looper.
     */
    private Handler handler;
    private boolean quoteSizeSubscribed;
    private Runnable reconnectRunnable;

    /**
     * Scheduled two seconds after a ConnectionClosedEvent; any data event arriving before then
     * removes it.
     */
    class ReconnectTask implements Runnable {
        private final StockActivity activity;

        ReconnectTask(StockActivity uri) {
            this.activity = uri;
        }

        @Override
        public final void run() {
            // Does nothing when there is no manager or when the manager has neither a last nor a
            // current endpoint; otherwise endpoint is overwritten with lastEndpoint, which becomes
            // null if only endpoint was set.
            if (!(StockActivity.getDataManager(this.activity) == null || (StockActivity.getDataManager(this.activity).lastEndpoint == null && StockActivity.getDataManager(this.activity).endpoint == null))) {
                StockMarketDataManager manager = StockActivity.getDataManager(this.activity);
                manager.endpoint = manager.lastEndpoint;
                StockMarketDataManager current = StockActivity.getDataManager(this.activity);
                // reconnect is called once under the reconnecting guard and then again
                // unconditionally, so a manager that was not yet reconnecting gets two calls and
                // one that already was gets one.
                if (!current.reconnecting) {
                    current.reconnecting = true;
                    current.reconnect();
                }
                StockActivity.getDataManager(this.activity).reconnect();
            }
        }
    }

    /**
     * Static accessor that lets ReconnectTask and ConnectObserver reach the private manager.
     */
    static StockMarketDataManager getDataManager(StockActivity uri) {
        int i = flowSeed + 115;
        flowState = i % 128;
        StockMarketDataManager stockMarketDataManager;
        if (i % 2 != 0) {
            stockMarketDataManager = uri.dataManager;
            int i2 = 53 / 0;
        } else {
            stockMarketDataManager = uri.dataManager;
        }
        flowSeed = (flowState + 33) % 128;
        return stockMarketDataManager;
    }

    /**
     * Stores the value on the given activity and returns it unchanged.
     */
    static Boolean setConnected(StockActivity uri, Boolean value) {
        int i = flowSeed + 53;
        flowState = i % 128;
        uri.connected = value;
        flowState = (flowSeed + 61) % 128;
        return value;
    }

    // Looks the client id up reflectively on first use.
    static String getClientId(StockActivity uri) {
        try {
            int i = flowState + 67;
            flowSeed = i % 128;
            // TextUtils.isEmpty treats null and "" alike, so an empty id triggers another lookup
            // on every call.
            if (TextUtils.isEmpty(uri.clientId)) {
                int i2 = flowState + 99;
                flowSeed = i2 % 128;
                String id;
                try {
                    // The lookup is a static call (null receiver) that takes the activity as its
                    // Context; its result is cached in clientId for later calls.
                    id = (String) ((Class<?>) ClassResolver.resolve(19, 7371, '\0'))
                            .getMethod("getInterfaceDescriptor", Context.class).invoke(null, new Object[]{uri});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                uri.clientId = id;
            }
            return uri.clientId;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public StockActivity() {
        Object component = o.ServiceLocator.instance.services.get(StockMarketDataManager.class);
        // Construction fails with a RuntimeException when no StockMarketDataManager is registered,
        // before any other field is set.
        if (component == null) {
            throw new RuntimeException("No matching component");
        }
        this.dataManager = (StockMarketDataManager) component;
        Subscription subscription = new Subscription();
        // Each feed has its own Subscription instance, reused across cycles; only its codes, board
        // and sent fields change later.
        this.tradeSubscription = subscription;
        this.indexSubscription = new Subscription();
        this.quoteSizeSubscription = new Subscription();
        this.recentStockSubscription = new Subscription();
        this.viSubscription = new Subscription();
        this.traderSubscription = new Subscription();
        StockplusTradeGBoard stockplusTradeGBoard = StockplusTradeGBoard.DEFAULT;
        this.clientId = null;
        // Starts as FALSE so the first resubscribe with a target is allowed to start a request.
        this.connected = Boolean.FALSE;
        this.handler = new Handler();
        this.reconnectRunnable = new ReconnectTask(this);
        int i = flowSeed + 47;
        flowState = i % 128;
        if (i % 2 != 0) {
            int i2 = 74 / 0;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        int i = flowState + 5;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            super.onCreate(bundle);
            this.dataManager.prepare();
            connect();
            int i2 = 60 / 0;
            return;
        }
        // The manager is prepared before the subclass's connect runs, so connect can rely on a
        // prepared manager.
        super.onCreate(bundle);
        this.dataManager.prepare();
        connect();
    }

    /**
     * Implemented by subclasses and called from onCreate after the manager is prepared.
     */
    protected abstract void connect();

    protected void resubscribe() {
        try {
            int i = flowSeed + 81;
            flowState = i % 128;
            if (i % 2 != 0) {
                removeSubscriptions();
                boolean z = this.tradeSubscribed;
                int length = ((Object[]) null).length;
                if (z) {
                    this.tradeSubscription.sent = false;
                    this.dataManager.subscribeTrade(this.tradeSubscription);
                }
            } else {
                // Every enabled subscription is first removed and then re-added with sent reset to
                // false, so the manager treats it as not yet sent and does not keep a duplicate
                // entry.
                removeSubscriptions();
                if (this.tradeSubscribed) {
                    this.tradeSubscription.sent = false;
                    this.dataManager.subscribeTrade(this.tradeSubscription);
                }
            }
            if (this.quoteSizeSubscribed) {
                this.quoteSizeSubscription.sent = false;
                this.dataManager.subscribeQuoteSize(this.quoteSizeSubscription);
            }
            if (this.recentStockSubscribed) {
                this.recentStockSubscription.sent = false;
                this.dataManager.subscribeRecentStock(this.recentStockSubscription);
            }
            // The VI subscription has no subscribe call on the manager; it is added to
            // viSubscriptions directly, and the combined subscribe command is rebuilt here.
            if (this.viSubscribed) {
                int i2 = flowState + 123;
                flowSeed = i2 % 128;
                StockMarketDataManager stockMarketDataManager = this.dataManager;
                Subscription subscription = this.viSubscription;
                // A subscription with null codes is not added, because the loop below passes each
                // entry's codes to ArrayList.addAll, which throws on null.
                if (subscription.codes != null) {
                    int i3 = flowState + 13;
                    flowSeed = i3 % 128;
                    if (i3 % 2 != 0) {
                        stockMarketDataManager.viSubscriptions.add(subscription);
                    } else {
                        stockMarketDataManager.viSubscriptions.add(subscription);
                        int length = ((Object[]) null).length;
                    }
                }
                // Codes are gathered from the last registered VI subscription to the first,
                // keeping duplicates; with [A] then [B, C] registered the list becomes [B, C, A],
                // and with no codes at all viCommand is cleared to null.
                ArrayList<String> arrayList = new ArrayList<>();
                int size = stockMarketDataManager.viSubscriptions.size() - 1;
                while (size >= 0) {
                    arrayList.addAll(stockMarketDataManager.viSubscriptions.get(size).codes);
                    size--;
                }
                if (arrayList.size() > 0) {
                    stockMarketDataManager.viCommand = new TradeCommandPayload(StockplusTradeCommandType.SUBSCRIBE, arrayList);
                    int i4 = flowState + 59;
                    flowSeed = i4 % 128;
                } else {
                    stockMarketDataManager.viCommand = null;
                }
            }
            // Gets the same reflective instance ConnectObserver uses and reads its getRoot string
            // as the connection target.
            Object holder = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object instance;
            try {
                instance = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel").invoke(holder);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String target;
            try {
                target = (String) ((Class<?>) ClassResolver.resolve(55, 6085, '\0')).getMethod("getRoot").invoke(instance);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // With no target, the manager connects using only the client id, which is looked up
            // first if it is still empty.
            if (TextUtils.isEmpty(target)) {
                StockMarketDataManager stockMarketDataManager2 = this.dataManager;
                String str = this.clientId;
                if (TextUtils.isEmpty(str)) {
                    int i5 = flowState + 61;
                    flowSeed = i5 % 128;
                    if (i5 % 2 == 0) {
                        String id;
                        try {
                            id = (String) ((Class<?>) ClassResolver.resolve(19, 7371, '\0'))
                                    .getMethod("getInterfaceDescriptor", Context.class).invoke(null, new Object[]{this});
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        this.clientId = id;
                        int i6 = 23 / 0;
                    } else {
                        String id;
                        try {
                            id = (String) ((Class<?>) ClassResolver.resolve(19, 7371, '\0'))
                                    .getMethod("getInterfaceDescriptor", Context.class).invoke(null, new Object[]{this});
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        this.clientId = id;
                    }
                }
                stockMarketDataManager2.connect(this.clientId, null, this);
                return;
            }
            // With a target and no request in flight, the code checks whether the manager is
            // already connected to the target and whether MarketCodes places it in PRIMARY. If it
            // is not connected and the target is PRIMARY, a value from the instance's connect
            // method is requested through ConnectionApi and ConnectObserver finishes the
            // connection; otherwise the manager connects to the target directly.
            if (!this.connected.booleanValue()) {
                if (!this.dataManager.isConnectedTo(target) && MarketCodes.belongsTo(target, StockplusTradeExchangeCountry.PRIMARY)) {
                    // Set before the request starts, so a resubscribe during the request skips
                    // this block until ConnectObserver resets the flag.
                    this.connected = Boolean.TRUE;
                    Object holder2 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    Object instance2;
                    try {
                        instance2 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel").invoke(holder2);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String value;
                    try {
                        value = (String) ((Class<?>) ClassResolver.resolve(55, 6085, '\0')).getMethod("connect").invoke(instance2);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ConnectionApi.request(value, new ConnectObserver(this));
                    return;
                }
                StockMarketDataManager stockMarketDataManager3 = this.dataManager;
                String str2 = this.clientId;
                if (TextUtils.isEmpty(str2)) {
                    String id;
                    try {
                        id = (String) ((Class<?>) ClassResolver.resolve(19, 7371, '\0'))
                                .getMethod("getInterfaceDescriptor", Context.class).invoke(null, new Object[]{this});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    this.clientId = id;
                }
                // Direct connection to the target, using a client id that is filled in first if
                // empty.
                stockMarketDataManager3.connect(this.clientId, target, this);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected void removeSubscriptions() {
        int i = flowSeed + 7;
        flowState = i % 128;
        // Cancelling the pending reconnect here keeps ReconnectTask from firing after the
        // subscriptions are removed.
        this.handler.removeCallbacks(this.reconnectRunnable);
        // Only subscriptions whose flag is currently set are removed; if a flag was cleared after
        // its subscription was added, that subscription stays registered with the manager.
        if (this.tradeSubscribed) {
            this.dataManager.tradeSubscriptions.remove(this.tradeSubscription);
            int i2 = flowSeed + 77;
            flowState = i2 % 128;
        }
        if (this.quoteSizeSubscribed) {
            this.dataManager.quoteSizeSubscriptions.remove(this.quoteSizeSubscription);
        }
        if (this.recentStockSubscribed) {
            this.dataManager.recentStockSubscriptions.remove(this.recentStockSubscription);
            int i3 = flowState + 55;
            flowSeed = i3 % 128;
        }
        if (this.viSubscribed) {
            this.dataManager.viSubscriptions.remove(this.viSubscription);
        }
    }

    /**
     * Points every enabled subscription at the single code str and clears sent on the trade, quote
     * size and recent stock subscriptions; only quote size takes the board, and VI keeps its sent
     * value. Nothing reaches the manager until resubscribe runs.
     */
    protected void subscribe(String str, StockplusTradeGBoard stockplusTradeGBoard) {
        int i = flowSeed + 11;
        flowState = i % 128;
        if (i % 2 != 0) {
            boolean z = this.tradeSubscribed;
            int length = ((Object[]) null).length;
            if (z) {
                this.tradeSubscription.codes = Collections.singletonList(str);
                this.tradeSubscription.sent = false;
            }
        } else if (this.tradeSubscribed) {
            this.tradeSubscription.codes = Collections.singletonList(str);
            this.tradeSubscription.sent = false;
        }
        if (this.quoteSizeSubscribed) {
            int i2 = flowState + 41;
            flowSeed = i2 % 128;
            this.quoteSizeSubscription.codes = Collections.singletonList(str);
            this.quoteSizeSubscription.board = stockplusTradeGBoard;
            this.quoteSizeSubscription.sent = false;
            flowSeed = (flowState + 33) % 128;
        }
        if (this.recentStockSubscribed) {
            Subscription subscription = this.recentStockSubscription;
            subscription.codes = Collections.singletonList(str);
            this.recentStockSubscription.sent = false;
        }
        if (this.viSubscribed) {
            int i3 = flowSeed + 77;
            flowState = i3 % 128;
            this.viSubscription.codes = Collections.singletonList(str);
        }
    }

    /**
     * The flag setters only record a choice; it takes effect at the next subscribe, resubscribe or
     * removeSubscriptions call.
     */
    public void setTradeSubscribed(boolean z) {
        int i = flowState + 39;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            this.tradeSubscribed = z;
            int i2 = 65 / 0;
        } else {
            this.tradeSubscribed = z;
        }
        int i3 = flowState + 73;
        flowSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void setQuoteSizeSubscribed(boolean z) {
        int i = flowSeed + 113;
        flowState = i % 128;
        this.quoteSizeSubscribed = z;
        flowState = (flowSeed + 19) % 128;
    }

    public void setRecentStockSubscribed(boolean z) {
        int i = flowSeed + 43;
        flowState = i % 128;
        this.recentStockSubscribed = z;
        flowState = (flowSeed + 19) % 128;
    }

    public void setViSubscribed(boolean z) {
        int i = flowSeed + 39;
        flowState = i % 128;
        this.viSubscribed = z;
        int i2 = flowSeed + 15;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Prepares the manager again and registers this activity as its listener.
     */
    public void reconnectManager() {
        int i = flowState + 17;
        flowSeed = i % 128;
        if (i % 2 != 0) {
            this.dataManager.prepare();
            this.dataManager.setListener(this);
        } else {
            this.dataManager.prepare();
            this.dataManager.setListener(this);
            int length = ((Object[]) null).length;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StockMarketDataManager.ConnectionClosedEvent connectionClosedEvent) {
        int i = flowState + 103;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            unscramble(new char[0]).intern();
            unscramble(new char[0]).intern();
            // Removing before posting keeps at most one reconnect pending, so each new close event
            // pushes the retry to two seconds after the latest one.
            this.handler.removeCallbacks(this.reconnectRunnable);
            this.handler.postDelayed(this.reconnectRunnable, 2000);
            int length = ((Object[]) null).length;
            return;
        }
        unscramble(new char[0]).intern();
        unscramble(new char[0]).intern();
        this.handler.removeCallbacks(this.reconnectRunnable);
        this.handler.postDelayed(this.reconnectRunnable, 2000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StockMarketDataManager.ManagerDidReceiveTradeDataEvent managerDidReceiveTradeDataEvent) {
        List<String> list;
        StockplusTradeTradeData stockplusTradeTradeData;
        int i = flowState + 105;
        flowSeed = i % 128;
        int i2 = 0;
        if (i % 2 == 0) {
            // Every data handler first cancels the pending reconnect, so ReconnectTask does not
            // fire while data is still arriving; the data is forwarded only when the
            // subscription's codes are non-null and contain the data's code.
            this.handler.removeCallbacks(this.reconnectRunnable);
            stockplusTradeTradeData = managerDidReceiveTradeDataEvent.tradeData;
            list = this.tradeSubscription.codes;
            int length = ((Object[]) null).length;
            if (list == null) {
                return;
            }
        } else {
            this.handler.removeCallbacks(this.reconnectRunnable);
            stockplusTradeTradeData = managerDidReceiveTradeDataEvent.tradeData;
            list = this.tradeSubscription.codes;
            if (list == null) {
                return;
            }
        }
        // i2 becomes 1 when the code is not subscribed, so handleTradeData runs only for a
        // subscribed code.
        if (!list.contains(stockplusTradeTradeData.code)) {
            i2 = 1;
        }
        if (i2 != 1) {
            int i4 = flowState + 25;
            flowSeed = i4 % 128;
            handleTradeData(stockplusTradeTradeData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StockMarketDataManager.ManagerDidReceiveIndexDataEvent managerDidReceiveIndexDataEvent) {
        int i = flowSeed + 7;
        flowState = i % 128;
        this.handler.removeCallbacks(this.reconnectRunnable);
        IndexData indexData = managerDidReceiveIndexDataEvent.indexData;
        // Nothing in this class fills indexSubscription.codes, so index data is forwarded only
        // after a subclass sets those codes.
        List<String> list = this.indexSubscription.codes;
        if (list != null && list.contains(indexData.code)) {
            int i2 = flowState + 123;
            flowSeed = i2 % 128;
            handleIndexData(indexData);
            int i3 = flowState + 43;
            flowSeed = i3 % 128;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StockMarketDataManager.ManagerDidReceiveQuoteSizeDataEvent managerDidReceiveQuoteSizeDataEvent) {
        int i = flowState + 69;
        flowSeed = i % 128;
        this.handler.removeCallbacks(this.reconnectRunnable);
        QuoteSizeData quoteSizeData = managerDidReceiveQuoteSizeDataEvent.quoteSizeData;
        List<String> list = this.quoteSizeSubscription.codes;
        if (list != null && list.contains(quoteSizeData.code)) {
            int i2 = flowSeed + 105;
            flowState = i2 % 128;
            boolean z = i2 % 2 != 0;
            handleQuoteSizeData(quoteSizeData);
            if (z) {
                int length = ((Object[]) null).length;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StockMarketDataManager.ManagerDidReceiveRecentStockDataEvent managerDidReceiveRecentStockDataEvent) {
        this.handler.removeCallbacks(this.reconnectRunnable);
        RecentStockData recentStockData = managerDidReceiveRecentStockDataEvent.recentStockData;
        List<String> list = this.recentStockSubscription.codes;
        if (list != null && list.contains(recentStockData.code)) {
            flowState = (flowSeed + 15) % 128;
            handleRecentStockData(recentStockData);
            flowSeed = (flowState + 9) % 128;
            return;
        }
        flowSeed = (flowState + 9) % 128;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StockMarketDataManager.ManagerDidReceiveViDataEvent managerDidReceiveViDataEvent) {
        ViData viData;
        List<String> list;
        int i = flowState + 77;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            this.handler.removeCallbacks(this.reconnectRunnable);
            viData = managerDidReceiveViDataEvent.viData;
            list = this.viSubscription.codes;
            int length = ((Object[]) null).length;
            if (list == null) {
                return;
            }
        } else {
            this.handler.removeCallbacks(this.reconnectRunnable);
            viData = managerDidReceiveViDataEvent.viData;
            list = this.viSubscription.codes;
            if (list == null) {
                return;
            }
        }
        if (!list.contains(viData.code)) {
            return;
        }
        handleViData(viData);
        flowState = (flowSeed + 57) % 128;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StockMarketDataManager.ManagerDidReceiveTraderDataEvent managerDidReceiveTraderDataEvent) {
        this.handler.removeCallbacks(this.reconnectRunnable);
        TraderBook traderBook = managerDidReceiveTraderDataEvent.traderBook;
        // As with index data, trader data passes only when traderSubscription.codes has been set
        // and contains the book's code.
        List<String> list = this.traderSubscription.codes;
        if (list != null) {
            int i = flowSeed + 69;
            flowState = i % 128;
            if (list.contains(traderBook.code)) {
                flowSeed = (flowState + 61) % 128;
                handleTraderData(traderBook);
                int i2 = flowState + 1;
                flowSeed = i2 % 128;
            }
        }
        flowState = (flowSeed + 55) % 128;
    }

    /**
     * Trade data posted straight to the bus skips the subscription filter; only a null value is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StockplusTradeTradeData stockplusTradeTradeData) {
        int i = flowState + 9;
        flowSeed = i % 128;
        if (stockplusTradeTradeData != null) {
            handleTradeData(stockplusTradeTradeData);
            flowState = (flowSeed + 51) % 128;
        }
    }

    /**
     * Overridable hooks that receive data already filtered by subscription code.
     */
    public void handleViData(ViData viData) {
        int i = flowState + 59;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            int i2 = 87 / 0;
        }
    }

    public void handleIndexData(IndexData indexData) {
        int i = flowSeed + 111;
        flowState = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void handleRecentStockData(RecentStockData recentStockData) {
        int i = flowSeed + 1;
        flowState = i % 128;
    }

    public void handleTradeData(StockplusTradeTradeData stockplusTradeTradeData) {
        int i = flowSeed + 7;
        flowState = i % 128;
        if (i % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    public void handleQuoteSizeData(QuoteSizeData quoteSizeData) {
        int i = flowSeed + 117;
        flowState = i % 128;
        if (i % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    public void handleTraderData(TraderBook traderBook) {
        int i = flowState + 113;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Transforms the input with Scrambler.transform and scrambleKey, then XORs each character from
     * index 4 onward with the character at index i mod 4 and with (i - 4) times scrambleKey,
     * truncated to a char. The first four characters are dropped from the result, so the
     * transformed array must hold at least four characters or the String constructor throws.
     */
    private static String unscramble(char[] cArr) {
        int i = flowSeed + 65;
        flowState = i % 128;
        char[] chars = Scrambler.transform(scrambleKey, cArr);
        for (int i2 = 4; i2 < chars.length; i2++) {
            int i3 = flowState + 25;
            flowSeed = i3 % 128;
            chars[i2] = (char) ((long) (chars[i2] ^ chars[i2 % 4]) ^ (((long) (i2 - 4)) * scrambleKey));
        }
        return new String(chars, 4, chars.length - 4);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged even
        // when it is checked; callers write throw rethrow(t) so the compiler sees the path end.
        throw (T) thrown;
    }
}
