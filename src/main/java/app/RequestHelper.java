package app;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher;
import o.RequestSender;
import o.ResponseCallback;

/**
 * Keeps the screens that want the trading server's packets of a given TR code (such as LOGOTB01, the
 * logout notice): a screen clears its earlier registration and registers again after a new login.
 * The connection that delivers the packets is hidden in this build. Requests go to the trading
 * server through RequestSender.
 */
public final class RequestHelper {
    private static final Map<String, List<TCPPacketDispatcher.PacketListener>> LISTENERS = new HashMap<>();

    private RequestHelper() {
    }

    public static synchronized void registerRequest(String code, TCPPacketDispatcher.PacketListener listener) {
        List<TCPPacketDispatcher.PacketListener> list = LISTENERS.get(code);
        if (list == null) {
            list = new ArrayList<>();
            LISTENERS.put(code, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public static synchronized void clearRequest(String code, TCPPacketDispatcher.PacketListener listener) {
        List<TCPPacketDispatcher.PacketListener> list = LISTENERS.get(code);
        if (list != null) {
            list.remove(listener);
            if (list.isEmpty()) {
                LISTENERS.remove(code);
            }
        }
    }

    public static void request(Object request, ResponseCallback handler) {
        RequestSender.send(request, handler);
    }
}
