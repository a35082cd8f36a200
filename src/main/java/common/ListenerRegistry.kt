package common

import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher

/** The trading connection's listeners, kept under the key of the packet they wait for. */
object ListenerRegistry {
    private val listeners = HashMap<String, MutableList<TCPPacketDispatcher.Listener>>()

    @JvmStatic
    @Synchronized
    fun register(key: String, listener: TCPPacketDispatcher.Listener) {
        val list = listeners.getOrPut(key) { ArrayList() }
        if (!list.contains(listener)) {
            list.add(listener)
        }
    }

    @JvmStatic
    @Synchronized
    fun unregister(key: String, listener: TCPPacketDispatcher.Listener) {
        val list = listeners[key] ?: return
        list.remove(listener)
        if (list.isEmpty()) {
            listeners.remove(key)
        }
    }
}
