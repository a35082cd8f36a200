package app;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher;
import o.RequestSender;
import o.ResponseCallback;

/**
 * The screens' packet listeners kept by the trading message (TR) name they wait for, and the
 * requests they send, which go to the trading server through RequestSender.
 */
public final class RequestHelper {
    private static final Map<String, List<TCPPacketDispatcher.PacketListener>> LISTENERS = new HashMap<>();

    private RequestHelper() {
    }

    public static synchronized void registerRequest(String name, TCPPacketDispatcher.PacketListener listener) {
        List<TCPPacketDispatcher.PacketListener> listeners = LISTENERS.get(name);
        if (listeners == null) {
            listeners = new ArrayList<>();
            LISTENERS.put(name, listeners);
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void clearRequest(String name, TCPPacketDispatcher.PacketListener listener) {
        List<TCPPacketDispatcher.PacketListener> listeners = LISTENERS.get(name);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /** The listeners waiting for the named message, in the order they registered. */
    public static synchronized List<TCPPacketDispatcher.PacketListener> listenersOf(String name) {
        List<TCPPacketDispatcher.PacketListener> listeners = LISTENERS.get(name);
        return listeners == null ? new ArrayList<>() : new ArrayList<>(listeners);
    }

    public static void request(Object request, ResponseCallback handler) {
        RequestSender.send(request, handler);
    }
}
