package com.torlavia.android.stock.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torlavia.android.stock.model.StockplusTradeCommandType;
import com.torlavia.android.stock.model.StockplusTradeTradeData;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import o.StockMarketDataProvider;
import o.TradeCommandPayload;
import standin.MarketDataServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StockMarketDataManagerTest {
    public static class Listener {
        final CountDownLatch trade = new CountDownLatch(1);
        final CountDownLatch second = new CountDownLatch(2);
        volatile StockplusTradeTradeData data;

        @Subscribe
        public void onEvent(StockMarketDataManager.ManagerDidReceiveTradeDataEvent event) {
            data = event.tradeData;
            trade.countDown();
            second.countDown();
        }

        final CountDownLatch closed = new CountDownLatch(1);

        @Subscribe
        public void onEvent(StockMarketDataManager.ConnectionClosedEvent event) {
            closed.countDown();
        }
    }

    /**
     * Realtime job against the market-data stand-in: a trade subscription goes out once the socket
     * opens, the server's held and new trade messages reach the listener, a lost socket is reported.
     */
    @Test
    public void tradeSubscriptionIsSentAndItsDataReachesTheListener() throws Exception {
        try (MarketDataServer server = new MarketDataServer(0)) {
            server.publish("{\"type\":\"trade\",\"code\":\"005930\",\"tradePrice\":70500}");
            StockMarketDataManager manager = new StockMarketDataManager(new StockMarketDataProvider());
            Subscription subscription = new Subscription();
            subscription.codes = Collections.singletonList("005930");
            manager.subscribeTrade(subscription);
            assertFalse(subscription.sent);
            // The VI command a screen built (o.StockActivity) goes out with the subscriptions.
            manager.viCommand = new TradeCommandPayload(StockplusTradeCommandType.SUBSCRIBE, Collections.singletonList("000660"));

            Listener listener = new Listener();
            System.setProperty(StockMarketDataManager.SERVER_PROPERTY, server.url());
            try {
                manager.connect("client-1", null, listener);
                JSONArray commands = new JSONArray(server.nextReceived(10000));
                assertEquals(2, commands.length());
                assertEquals("SUBSCRIBE", commands.getJSONObject(0).getString("type"));
                assertEquals("005930", commands.getJSONObject(0).getJSONArray("codes").getString(0));
                assertEquals("000660", commands.getJSONObject(1).getJSONArray("codes").getString(0));
                assertNull(manager.viCommand);
                assertEquals(Collections.singletonList("client-1"), server.clientIds());
                assertTrue(listener.trade.await(10, TimeUnit.SECONDS));
                assertEquals(70500.0, listener.data.tradePrice, 0.0);
                assertTrue(subscription.sent);

                server.publish("{\"type\":\"trade\",\"code\":\"005930\",\"tradePrice\":71000}");
                assertTrue(listener.second.await(10, TimeUnit.SECONDS));
                assertEquals("005930", listener.data.code);
                assertEquals(71000.0, listener.data.tradePrice, 0.0);

                // The server drops the socket: the screens hear of it (and reconnect).
                server.dropClients();
                assertTrue(listener.closed.await(10, TimeUnit.SECONDS));
            } finally {
                System.clearProperty(StockMarketDataManager.SERVER_PROPERTY);
                StockMarketDataManager.cancelAll();
                manager.setListener(null);
            }
        }
    }

    /** A VI subscription a screen still holds goes out again with the others after the socket is opened anew. */
    @Test
    public void viCommandIsSentAgainAfterAReconnect() throws Exception {
        try (MarketDataServer server = new MarketDataServer(0)) {
            StockMarketDataManager manager = new StockMarketDataManager(new StockMarketDataProvider());
            Subscription trade = new Subscription();
            trade.codes = Collections.singletonList("005930");
            manager.subscribeTrade(trade);
            // The screen's VI subscription and the command it builds from it (o.StockActivity.resubscribe).
            Subscription vi = new Subscription();
            vi.codes = Collections.singletonList("000660");
            manager.viSubscriptions.add(vi);
            manager.viCommand = new TradeCommandPayload(StockplusTradeCommandType.SUBSCRIBE, vi.codes);

            Listener listener = new Listener();
            try {
                manager.connect("client-1", server.url(), listener);
                assertEquals(2, new JSONArray(server.nextReceived(10000)).length());
                server.dropClients();
                assertTrue(listener.closed.await(10, TimeUnit.SECONDS));
                // what the screen's reconnect task does on the lost socket
                StockMarketDataManager.startMarketData(manager);
                JSONArray commands = new JSONArray(server.nextReceived(10000));
                assertEquals(2, commands.length());
                assertEquals("005930", commands.getJSONObject(0).getJSONArray("codes").getString(0));
                assertEquals("000660", commands.getJSONObject(1).getJSONArray("codes").getString(0));
            } finally {
                StockMarketDataManager.cancelAll();
                manager.setListener(null);
            }
        }
    }
}
