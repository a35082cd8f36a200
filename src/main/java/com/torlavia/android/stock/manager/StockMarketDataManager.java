package com.torlavia.android.stock.manager;

import android.text.TextUtils;

import com.torlavia.android.stock.StockplusTradeRealTimeBaseParser;
import com.torlavia.android.stock.model.StockplusTradeCommandType;
import com.torlavia.android.stock.model.StockplusTradeTradeData;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.disposables.CompositeDisposable;
import o.MarketData;
import o.MediaBrowserCompat;
import o.MessageParser;
import o.MarketDataConsumer;
import o.MarketDataMessageConsumer;
import o.IndexData;
import o.QuoteSizeData;
import o.RecentStockData;
import o.ViData;
import o.ForexData;
import o.StockMarketDataProvider;
import o.TraderBook;
import o.TradeCommandPayload;
import o.WebSocketClient;

/**
 * Realtime market data over the market-data WebSocket: keeps the screens' subscriptions, sends
 * them once the socket is open, has o.MessageParser turn each message into its data object and posts it on the
 * EventBus as one of the events below. The listener a screen sets is registered on the EventBus.
 */
public class StockMarketDataManager {
    /** System property naming the market-data socket's address; the default is this machine. */
    public static final String SERVER_PROPERTY = "marketdata.server";
    static final String DEFAULT_SERVER = "ws://localhost:8080/realtime";
    /** Seconds between keep-alive pings. */
    static final int HEARTBEAT = 20;
    private static final Set<StockMarketDataManager> managers = Collections.synchronizedSet(new LinkedHashSet<StockMarketDataManager>());

    private final StockMarketDataProvider provider;
    public final List<Subscription> tradeSubscriptions = new ArrayList<>();
    public final List<Subscription> indexSubscriptions = new ArrayList<>();
    public final List<Subscription> quoteSizeSubscriptions = new ArrayList<>();
    public final List<Subscription> recentStockSubscriptions = new ArrayList<>();
    public final List<Subscription> viSubscriptions = new ArrayList<>();
    public final List<Subscription> traderSubscriptions = new ArrayList<>();
    /** The VI subscription as a screen built it; sent as it stands when the socket opens. */
    public TradeCommandPayload viCommand;
    private TradeCommandPayload sentViCommand;
    /** The address to connect to, and the one connected to last (what a reconnect goes back to). */
    public String endpoint;
    public String lastEndpoint;
    public boolean reconnecting;
    String clientId;
    Object listener;
    WebSocketClient client;
    private CompositeDisposable disposables = new CompositeDisposable();

    public StockMarketDataManager(StockMarketDataProvider provider) {
        this.provider = provider;
    }

    /** Makes this manager one that {@link #cancelAll()} reaches. */
    public void prepare() {
        managers.add(this);
    }

    /** The screen that hears this manager's events: it replaces the one before on the EventBus. */
    public void setListener(Object listener) {
        EventBus bus = EventBus.getDefault();
        if (this.listener != null && this.listener != listener && bus.isRegistered(this.listener)) {
            bus.unregister(this.listener);
        }
        this.listener = listener;
        if (listener != null && !bus.isRegistered(listener)) {
            bus.register(listener);
        }
    }

    /** Connects for the client to the target address (null: the default one), unless already there. */
    public void connect(String clientId, String target, Object listener) {
        this.clientId = clientId;
        setListener(listener);
        endpoint = TextUtils.isEmpty(target) ? System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER) : target;
        if (isConnectedTo(endpoint)) {
            sendPending();
            return;
        }
        reconnect();
    }

    public boolean isConnectedTo(String target) {
        return client != null && client.isConnected() && target != null && target.equals(lastEndpoint);
    }

    /** Drops the current socket and opens a new one to {@link #endpoint}; every subscription is sent again. */
    public void reconnect() {
        close();
        if (endpoint == null) {
            reconnecting = false;
            return;
        }
        Map<String, String> headers = new HashMap<>();
        if (clientId != null) {
            headers.put("clientId", clientId);
        }
        client = new WebSocketClient(endpoint, HEARTBEAT, headers);
        lastEndpoint = endpoint;
        markUnsent();
        disposables.add(client.messageSubject.subscribe(new MarketDataMessageConsumer(this)));
        disposables.add(client.connectionSubject.subscribe(new MarketDataConsumer(this)));
        disposables.add(client.errorSubject.subscribe(new MarketDataConsumer(this)));
        client.connect();
    }

    private synchronized void close() {
        disposables.dispose();
        disposables = new CompositeDisposable();
        if (client != null) {
            client.disconnect();
            client = null;
        }
    }

    public void subscribeTrade(Subscription subscription) {
        add(tradeSubscriptions, subscription);
    }

    public void subscribeQuoteSize(Subscription subscription) {
        add(quoteSizeSubscriptions, subscription);
    }

    public void subscribeRecentStock(Subscription subscription) {
        add(recentStockSubscriptions, subscription);
    }

    private void add(List<Subscription> list, Subscription subscription) {
        synchronized (this) {
            if (!list.contains(subscription)) {
                list.add(subscription);
            }
        }
        sendPending();
    }

    private synchronized void markUnsent() {
        if (viCommand == null && !viSubscriptions.isEmpty()) {
            viCommand = sentViCommand;
        }
        for (List<Subscription> list : streams()) {
            for (Subscription subscription : list) {
                subscription.sent = false;
            }
        }
    }

    private List<List<Subscription>> streams() {
        return Arrays.asList(tradeSubscriptions, indexSubscriptions, quoteSizeSubscriptions, recentStockSubscriptions, traderSubscriptions);
    }

    /**
     * Sends every subscription not yet sent (its codes and board) and the VI command a screen built,
     * as one command. The command names no stream: each message that comes back names its own type.
     */
    synchronized void sendPending() {
        if (client == null || !client.isConnected()) {
            return;
        }
        List<TradeCommandPayload> commands = new ArrayList<>();
        for (List<Subscription> stream : streams()) {
            for (Subscription subscription : stream) {
                if (!subscription.sent && subscription.codes != null && !subscription.codes.isEmpty()) {
                    commands.add(new TradeCommandPayload(StockplusTradeCommandType.SUBSCRIBE, subscription.codes, subscription.board, false));
                    subscription.sent = true;
                }
            }
        }
        if (viCommand != null) {
            commands.add(viCommand);
            sentViCommand = viCommand;
            viCommand = null;
        }
        if (!commands.isEmpty()) {
            client.send(new TradeCommandPayload(commands).json);
        }
    }

    /** The socket opened or closed, or failed: an open one gets the subscriptions, a lost one is reported. */
    public static void handleUpdate(StockMarketDataManager manager) {
        if (manager.client != null && manager.client.isConnected()) {
            manager.reconnecting = false;
            manager.sendPending();
        } else {
            EventBus.getDefault().post(new ConnectionClosedEvent());
        }
    }

    /** A connection event of the socket: handled as its open or lost state. */
    public static void handleConnectionEvent(StockMarketDataManager manager, MediaBrowserCompat.ConnectionCallback.Event event) {
        handleUpdate(manager);
    }

    /**
     * One message from the socket: o.MessageParser turns it into its data object, which is published;
     * a status message, other text (a pong) and a message the parser refuses are passed over.
     */
    public static void handleMessage(StockMarketDataManager manager, String message) {
        try {
            MarketData data = new MessageParser().parse(message);
            if (data != null) {
                notify(manager, data);
            }
        } catch (StockplusTradeRealTimeBaseParser.ParseException e) {
            // Not a market-data message: dropped.
        }
    }

    public static void notify(StockMarketDataManager manager, MarketData data) {
        data.publish();
    }

    /** Opens the connection again to the last address. */
    public static void startMarketData(StockMarketDataManager manager) {
        manager.endpoint = manager.lastEndpoint;
        manager.reconnect();
    }

    /** Closes every prepared manager's socket. */
    public static void cancelAll() {
        synchronized (managers) {
            for (StockMarketDataManager manager : managers) {
                manager.close();
            }
        }
    }

    /** The socket closed or failed. */
    public static class ConnectionClosedEvent {
    }

    public static class ManagerDidReceiveTradeDataEvent {
        public final StockplusTradeTradeData tradeData;

        public ManagerDidReceiveTradeDataEvent(StockplusTradeTradeData tradeData) {
            this.tradeData = tradeData;
        }
    }

    public static class ManagerDidReceiveIndexDataEvent {
        public final IndexData indexData;

        public ManagerDidReceiveIndexDataEvent(IndexData indexData) {
            this.indexData = indexData;
        }
    }

    public static class ManagerDidReceiveQuoteSizeDataEvent {
        public final QuoteSizeData quoteSizeData;

        public ManagerDidReceiveQuoteSizeDataEvent(QuoteSizeData quoteSizeData) {
            this.quoteSizeData = quoteSizeData;
        }
    }

    public static class ManagerDidReceiveRecentStockDataEvent {
        public final RecentStockData recentStockData;

        public ManagerDidReceiveRecentStockDataEvent(RecentStockData recentStockData) {
            this.recentStockData = recentStockData;
        }
    }

    public static class ManagerDidReceiveViDataEvent {
        public final ViData viData;

        public ManagerDidReceiveViDataEvent(ViData viData) {
            this.viData = viData;
        }
    }

    public static class ManagerDidReceiveTraderDataEvent {
        public final TraderBook traderBook;

        public ManagerDidReceiveTraderDataEvent(TraderBook traderBook) {
            this.traderBook = traderBook;
        }
    }

    public static class ManagerDidReceiveForexDataEvent {
        public final ForexData forexData;

        public ManagerDidReceiveForexDataEvent(ForexData forexData) {
            this.forexData = forexData;
        }
    }
}
