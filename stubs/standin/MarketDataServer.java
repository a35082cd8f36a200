// Stand-in for the realtime market-data server, which can't be had here (see the class comment).
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the realtime market-data server, which can't be had here: a WebSocket server on this
 * machine (okhttp's MockWebServer serves the upgrades). A client sends a JSON array of commands
 * ({"type": SUBSCRIBE, "codes": [...]}, and a {"ticket"} object that it passes over);
 * the commands name no stream, so the stand-in keeps each client's codes and the latest message
 * published for each stream type and code. A client that subscribes to a code gets the latest message
 * of every type held for it, and later every message published for it. The app reaches it through the
 * system property marketdata.server (see {@link #url()}).
 */
public final class MarketDataServer implements Closeable {
    private final MockWebServer server = new MockWebServer();
    /** Per code, the latest message of each type. */
    private final Map<String, Map<String, String>> latest = new ConcurrentHashMap<>();
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();

    /** Listens on the loopback address; port 0 picks a free one. */
    public MarketDataServer(int port) throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(new Client(request.getHeader("clientId")));
            }
        });
        server.start(InetAddress.getLoopbackAddress(), port);
    }

    public String url() {
        return "ws://127.0.0.1:" + server.getPort() + "/realtime";
    }

    /** The next text a client sent (a command or a keep-alive), or null when none came in time. */
    public String nextReceived(long timeoutMillis) throws InterruptedException {
        return received.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    /** The clientId header of each connected client, in connection order. */
    public List<String> clientIds() {
        List<String> ids = new ArrayList<>();
        for (Client client : clients) {
            ids.add(client.clientId);
        }
        return ids;
    }

    /** Holds the message (it needs "type" and "code") and sends it to the clients subscribed to them. */
    public void publish(String message) throws JSONException {
        JSONObject json = new JSONObject(message);
        String code = json.getString("code");
        held(code).put(json.getString("type"), message);
        for (Client client : clients) {
            if (client.subscriptions.contains(code)) {
                client.socket.send(message);
            }
        }
    }

    /** Drops every client's connection (close code 1001, going away), as a server going down would. */
    public void dropClients() {
        for (Client client : clients) {
            client.socket.close(1001, null);
        }
    }

    @Override
    public void close() throws IOException {
        dropClients();
        server.shutdown();
    }

    private Map<String, String> held(String code) {
        Map<String, String> messages = latest.get(code);
        if (messages == null) {
            latest.putIfAbsent(code, new ConcurrentHashMap<String, String>());
            messages = latest.get(code);
        }
        return messages;
    }

    private final class Client extends WebSocketListener {
        final String clientId;
        final Set<String> subscriptions = ConcurrentHashMap.newKeySet();
        WebSocket socket;

        Client(String clientId) {
            this.clientId = clientId;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            clients.add(this);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            received.add(text);
            JSONArray commands;
            try {
                commands = new JSONArray(text);
            } catch (JSONException e) {
                return; // a keep-alive
            }
            for (int i = 0; i < commands.length(); i++) {
                JSONObject command = commands.optJSONObject(i);
                JSONArray codes = command == null ? null : command.optJSONArray("codes");
                String type = command == null ? null : command.optString("type");
                for (int j = 0; codes != null && j < codes.length(); j++) {
                    String code = codes.optString(j);
                    if ("SUBSCRIBE".equals(type)) {
                        subscriptions.add(code);
                        for (String held : held(code).values()) {
                            webSocket.send(held);
                        }
                    }
                }
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            clients.remove(this);
            webSocket.close(code, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            clients.remove(this);
        }
    }
}
