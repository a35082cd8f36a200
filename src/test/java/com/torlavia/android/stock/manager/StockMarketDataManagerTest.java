package com.torlavia.android.stock.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.torlavia.android.stock.model.StockplusTradeTradeData;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import o.StockMarketDataProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StockMarketDataManagerTest {
    public static class Listener {
        final CountDownLatch trade = new CountDownLatch(1);
        volatile StockplusTradeTradeData data;

        @Subscribe
        public void onEvent(StockMarketDataManager.ManagerDidReceiveTradeDataEvent event) {
            data = event.tradeData;
            trade.countDown();
        }

        final CountDownLatch closed = new CountDownLatch(1);

        @Subscribe
        public void onEvent(StockMarketDataManager.ConnectionClosedEvent event) {
            closed.countDown();
        }
    }

    /** Realtime job: a trade subscription goes out once the socket opens, the server's trade message reaches the listener, a lost socket is reported. */
    @Test
    public void tradeSubscriptionIsSentAndItsDataReachesTheListener() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(10000);
            StockMarketDataManager manager = new StockMarketDataManager(new StockMarketDataProvider());
            Subscription subscription = new Subscription();
            subscription.codes = Collections.singletonList("005930");
            manager.subscribeTrade(subscription);
            assertFalse(subscription.sent);

            Listener listener = new Listener();
            manager.connect("client-1", "ws://127.0.0.1:" + server.getLocalPort() + "/realtime", listener);
            try (Socket socket = server.accept()) {
                socket.setSoTimeout(10000);
                InputStream in = socket.getInputStream();
                OutputStream out = socket.getOutputStream();
                String key = null, clientId = null;
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.ISO_8859_1), 1);
                for (String line; !(line = reader.readLine()).isEmpty(); ) {
                    if (line.startsWith("Sec-WebSocket-Key:")) key = line.substring(18).trim();
                    if (line.startsWith("clientId:")) clientId = line.substring(9).trim();
                }
                assertEquals("client-1", clientId);
                byte[] sha = MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1));
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                        + Base64.encodeToString(sha, Base64.NO_WRAP) + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.flush();

                JSONObject command = new JSONObject(readText(in));
                assertEquals("SUBSCRIBE", command.getString("command"));
                assertEquals("trade", command.getString("type"));
                assertEquals("005930", command.getJSONArray("codes").getString(0));

                byte[] message = "{\"type\":\"trade\",\"code\":\"005930\",\"tradePrice\":71000}".getBytes(StandardCharsets.UTF_8);
                out.write(0x81);
                out.write(message.length);
                out.write(message);
                out.flush();
                assertTrue(listener.trade.await(10, TimeUnit.SECONDS));
                assertEquals("005930", listener.data.code);
                assertEquals(71000.0, listener.data.tradePrice, 0.0);
                assertTrue(subscription.sent);

                // The server drops the socket: the screens hear of it (and reconnect).
                socket.close();
                assertTrue(listener.closed.await(10, TimeUnit.SECONDS));
            } finally {
                StockMarketDataManager.cancelAll();
                manager.setListener(null);
            }
        }
    }

    /** Reads one masked text frame from the client. */
    private static String readText(InputStream in) throws Exception {
        in.read();
        int length = in.read() & 0x7f;
        if (length == 126) length = (in.read() << 8) | in.read();
        byte[] mask = new byte[4];
        for (int i = 0; i < 4; i++) mask[i] = (byte) in.read();
        byte[] payload = new byte[length];
        for (int i = 0; i < length; i++) payload[i] = (byte) (in.read() ^ mask[i % 4]);
        return new String(payload, StandardCharsets.UTF_8);
    }
}
