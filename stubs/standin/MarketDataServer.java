package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the realtime market-data server, which can't be had here: a WebSocket server on this
 * machine. It keeps each client's SUBSCRIBE/UNSUBSCRIBE commands ({"command", "type", "codes"}) and
 * the latest message published for each stream type and code. A client that subscribes gets the
 * latest message held for each of its codes, and later gets every message published for them. The
 * app reaches it through the system property marketdata.server (see {@link #url()}).
 */
public final class MarketDataServer implements Closeable {
    private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final ServerSocket server;
    private final Map<String, String> latest = new ConcurrentHashMap<>();
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();

    /** Listens on the loopback address; port 0 picks a free one. */
    public MarketDataServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "market-data-server");
        accept.setDaemon(true);
        accept.start();
    }

    public String url() {
        return "ws://127.0.0.1:" + server.getLocalPort() + "/realtime";
    }

    /** The next text a client sent (a command or a keep-alive), or null when none came in time. */
    public String nextReceived(long timeoutMillis) throws InterruptedException {
        return received.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    /** The clientId header of each connected client, in connection order. */
    public List<String> clientIds() {
        List<String> ids = new java.util.ArrayList<>();
        for (Client client : clients) {
            ids.add(client.clientId);
        }
        return ids;
    }

    /** Holds the message (it needs "type" and "code") and sends it to the clients subscribed to them. */
    public void publish(String message) throws JSONException {
        JSONObject json = new JSONObject(message);
        String key = key(json.getString("type"), json.getString("code"));
        latest.put(key, message);
        for (Client client : clients) {
            if (client.subscriptions.contains(key)) {
                client.send(message);
            }
        }
    }

    /** Drops every client's connection, as a lost network would. */
    public void dropClients() {
        for (Client client : clients) {
            client.close();
        }
    }

    @Override
    public void close() throws IOException {
        dropClients();
        server.close();
    }

    private static String key(String type, String code) {
        return type + "/" + code;
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread thread = new Thread(() -> serve(socket), "market-data-client");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        Client client = new Client(socket);
        try {
            InputStream in = socket.getInputStream();
            String wsKey = null;
            for (String line; !(line = readLine(in)).isEmpty(); ) {
                int colon = line.indexOf(':');
                String name = colon < 0 ? "" : line.substring(0, colon).trim();
                String value = colon < 0 ? "" : line.substring(colon + 1).trim();
                if (name.equalsIgnoreCase("Sec-WebSocket-Key")) {
                    wsKey = value;
                } else if (name.equalsIgnoreCase("clientId")) {
                    client.clientId = value;
                }
            }
            client.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept(wsKey) + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            clients.add(client);
            for (String text; (text = readText(in)) != null; ) {
                received.add(text);
                handle(client, text);
            }
        } catch (IOException | NoSuchAlgorithmException e) {
            // the connection ended
        } finally {
            clients.remove(client);
            client.close();
        }
    }

    private void handle(Client client, String text) {
        JSONObject command;
        try {
            command = new JSONObject(text);
        } catch (JSONException e) {
            return; // a keep-alive
        }
        String type = command.optString("type");
        JSONArray codes = command.optJSONArray("codes");
        boolean subscribe = "SUBSCRIBE".equals(command.optString("command"));
        for (int i = 0; codes != null && i < codes.length(); i++) {
            String key = key(type, codes.optString(i));
            if (subscribe) {
                client.subscriptions.add(key);
                String held = latest.get(key);
                if (held != null) {
                    client.send(held);
                }
            } else {
                client.subscriptions.remove(key);
            }
        }
    }

    private static String accept(String wsKey) throws NoSuchAlgorithmException {
        byte[] sha = MessageDigest.getInstance("SHA-1").digest((wsKey + WS_GUID).getBytes(StandardCharsets.ISO_8859_1));
        return Base64.getEncoder().encodeToString(sha);
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != '\n'; ) {
            if (b < 0) {
                throw new IOException("closed");
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString("ISO-8859-1");
    }

    /** The next text frame's payload (client frames are masked), or null at a close frame or the end. */
    private static String readText(InputStream in) throws IOException {
        while (true) {
            int first = in.read();
            int second = in.read();
            if (first < 0 || second < 0) {
                return null;
            }
            long length = second & 0x7f;
            if (length == 126) {
                length = (in.read() << 8) | in.read();
            } else if (length == 127) {
                length = 0;
                for (int i = 0; i < 8; i++) {
                    length = (length << 8) | in.read();
                }
            }
            byte[] mask = new byte[4];
            if ((second & 0x80) != 0 && in.read(mask) != 4) {
                return null;
            }
            byte[] payload = new byte[(int) length];
            for (int i = 0; i < payload.length; i++) {
                int b = in.read();
                if (b < 0) {
                    return null;
                }
                payload[i] = (byte) (b ^ mask[i % 4]);
            }
            int opcode = first & 0x0f;
            if (opcode == 8) {
                return null;
            }
            if (opcode == 1) {
                return new String(payload, StandardCharsets.UTF_8);
            }
        }
    }

    private static final class Client {
        final Socket socket;
        final Set<String> subscriptions = ConcurrentHashMap.newKeySet();
        String clientId;

        Client(Socket socket) {
            this.socket = socket;
        }

        synchronized void write(byte[] bytes) throws IOException {
            OutputStream out = socket.getOutputStream();
            out.write(bytes);
            out.flush();
        }

        /** One unmasked text frame. */
        void send(String text) {
            byte[] payload = text.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(0x81);
            if (payload.length < 126) {
                frame.write(payload.length);
            } else {
                frame.write(126);
                frame.write(payload.length >> 8);
                frame.write(payload.length & 0xff);
            }
            frame.write(payload, 0, payload.length);
            try {
                write(frame.toByteArray());
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
