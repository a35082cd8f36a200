/*
 * Builds a request object by reflection, sends it through a PacketSender, and routes the reply
 * either onward to MessageHelper.dispatch or to an OnFinished callback. Every class is resolved
 * through ReflectionHelper.loadClass and reached by field or method name, with failures passed
 * through `unwrapped`. notify sets up the request in a fixed order before sending: construct it,
 * optionally pass in the channel's default implementation, call cancelAll(0), then
 * notify(stockInfo). register and unregister get their ListenerRegistry key from the same static
 * onTransact call, and cancel reads that key before deciding whether to call cancelAll on a
 * pending object.
 */
package common

import o.ShuffleMode
import o.TrMessage

import io.reactivex.subjects.PublishSubject
import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher

object ReflectiveNotifier {
    @JvmStatic
    fun notify(packetUtil: PacketSender, stockInfo: Any, channel: Channels.SideChannel?, onFinished: OnFinished<ShuffleMode>, trMessage: PublishSubject<TrMessage>) {
        var requestClass = ReflectionHelper.loadClass(9, 1373, '\ufd5d') as Class<*>
        // Reading a static field, even with the value discarded, makes the JVM initialize its
        // declaring class before an instance is built.
        requestClass.getField("INotificationSideChannel").get(null)
        requestClass = ReflectionHelper.loadClass(9, 1373, '\ufd5d') as Class<*>
        val request: Any = unwrapped { requestClass.getDeclaredConstructor().newInstance() }
        // A null channel skips this step, and the request keeps whatever its constructor set.
        if (channel != null) {
            val defaultImpl: Any?

            defaultImpl = unwrapped { (ReflectionHelper.loadClass(16, 7446, '\u0000') as Class<*>).getMethod("getDefaultImpl").invoke(channel) }
            requestClass = ReflectionHelper.loadClass(9, 1373, '\ufd5d') as Class<*>
            // getMethod selects this notify overload by its SideChannelImpl parameter, so it is
            // distinct from the later notify that takes stockInfo.
            unwrapped { requestClass.getMethod("notify", SideChannelImpl::class.java).invoke(request, defaultImpl) }
        }
        requestClass = ReflectionHelper.loadClass(9, 1373, '\ufd5d') as Class<*>
        // Int::class.javaObjectType looks up a method whose parameter is java.lang.Integer; if the
        // parameter were a primitive int, getMethod would throw NoSuchMethodException.
        unwrapped { requestClass.getMethod("cancelAll", Int::class.javaObjectType).invoke(request, 0) }
        requestClass = ReflectionHelper.loadClass(9, 1373, '\ufd5d') as Class<*>
        unwrapped { requestClass.getMethod("notify", ReflectionHelper.loadClass(16, 2245, '\u0000') as Class<*>).invoke(request, stockInfo) }
        val observer = object : MessageObserver<ShuffleMode>(trMessage) {
            // Reads t.cancel.subscribe: a non-null value sends a follow-up dispatch, and a null
            // value completes with t.cancel.registerCallbackMessenger.
            override fun onNext(t: Any) {
                var clazz = ReflectionHelper.loadClass(6, 2239, '\u0000') as Class<*>
                var f = clazz.getField("cancel")
                val body = f.get(t)
                clazz = ReflectionHelper.loadClass(19, 2174, '\u0000') as Class<*>
                f = clazz.getField("subscribe")
                if (f.get(body) != null) {
                    clazz = ReflectionHelper.loadClass(6, 2239, '\u0000') as Class<*>
                    f = clazz.getField("cancel")
                    val response = f.get(t)
                    clazz = ReflectionHelper.loadClass(19, 2174, '\u0000') as Class<*>
                    f = clazz.getField("subscribe")
                    val callable = f.get(response) as ShuffleMode
                    clazz = ReflectionHelper.loadClass(6, 2239, '\u0000') as Class<*>
                    f = clazz.getField("INotificationSideChannel")
                    val header = f.get(t)
                    clazz = ReflectionHelper.loadClass(17, 2222, '\u02e7') as Class<*>
                    f = clazz.getField("cancel")
                    val string = f.get(header) as String
                    // This same observer is handed on as the callback for the follow-up dispatch.
                    MessageHelper.dispatch(null, string, callable, this as PacketCallback)
                    return
                }
                @Suppress("UNCHECKED_CAST")
                val notifyCallback = onFinished as OnFinished<Any?>
                clazz = ReflectionHelper.loadClass(6, 2239, '\u0000') as Class<*>
                f = clazz.getField("cancel")
                val result = f.get(t)
                clazz = ReflectionHelper.loadClass(19, 2174, '\u0000') as Class<*>
                f = clazz.getField("registerCallbackMessenger")
                val payload = f.get(result)
                notifyCallback.notify(payload)
            }
        }
        // Both flags are set before send, so they are already in place when the request goes out.
        observer.reportErrors = false
        observer.showProgress = false
        // If the constructed request is not a ShuffleMode, this cast throws only after all the
        // reflective setup above has already run.
        packetUtil.send(request as ShuffleMode, observer as PacketCallback)
    }

    @JvmStatic
    fun register(listener: TCPPacketDispatcher.Listener) {
        val registryClass = ReflectionHelper.loadClass(12, 1361, '\u9641') as Class<*>
        registryClass.getField("INotificationSideChannel\$Default").get(null)
        // The key must be a String; a null or non-String result fails this cast before
        // ListenerRegistry is touched.
        val ret = unwrapped { (ReflectionHelper.loadClass(12, 1361, '\u9641') as Class<*>).getMethod("onTransact").invoke(null) as String }
        ListenerRegistry.register(ret, listener)
    }

    @JvmStatic
    fun unregister(listener: TCPPacketDispatcher.Listener) {
        val registryClass = ReflectionHelper.loadClass(12, 1361, '\u9641') as Class<*>
        registryClass.getField("INotificationSideChannel\$Default").get(null)
        // Uses the same lookup as register, so a listener is removed under the key that onTransact
        // returns now.
        val ret = unwrapped { (ReflectionHelper.loadClass(12, 1361, '\u9641') as Class<*>).getMethod("onTransact").invoke(null) as String }
        ListenerRegistry.unregister(ret, listener)
    }

    @JvmStatic
    fun cancel() {
        (ReflectionHelper.loadClass(12, 1361, '\u9641') as Class<*>).getField("INotificationSideChannel\$Default").get(null)
        // The key is kept uncast and is later passed as the String argument to cancelAll.
        val ret = unwrapped { (ReflectionHelper.loadClass(12, 1361, '\u9641') as Class<*>).getMethod("onTransact").invoke(null) }
        val holder = (ReflectionHelper.loadClass(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
        val defaultImpl = unwrapped { (ReflectionHelper.loadClass(10, 4304, '\udb3f') as Class<*>).getMethod("getDefaultImpl").invoke(holder) }
        // Nothing further happens unless this count is exactly 0.
        val count = unwrapped { (ReflectionHelper.loadClass(16, 7462, '\uf28b') as Class<*>).getMethod("cancelAll").invoke(defaultImpl) as Int }
        if (count == 0) {
            val holder1 = (ReflectionHelper.loadClass(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
            val defaultImpl1 = unwrapped { (ReflectionHelper.loadClass(10, 4304, '\udb3f') as Class<*>).getMethod("getDefaultImpl").invoke(holder1) }
            val pending = unwrapped { (ReflectionHelper.loadClass(16, 7462, '\uf28b') as Class<*>).getMethod("onTransact").invoke(defaultImpl1) }
            // A null pending object ends cancel without calling cancelAll.
            if (pending != null) {
                val holder2 = (ReflectionHelper.loadClass(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                val defaultImpl2 = unwrapped { (ReflectionHelper.loadClass(10, 4304, '\udb3f') as Class<*>).getMethod("getDefaultImpl").invoke(holder2) }
                val pending1 = unwrapped { (ReflectionHelper.loadClass(16, 7462, '\uf28b') as Class<*>).getMethod("onTransact").invoke(defaultImpl2) }
                // The key read at the start is passed to cancelAll(String) on the pending object
                // that was just fetched.
                unwrapped { (ReflectionHelper.loadClass(55, 7478, '\u4b96') as Class<*>).getMethod("cancelAll", String::class.java).invoke(pending1, ret) }
            }
        }
    }

    // Rethrows the cause of a failed reflective call, or the failure itself when it has none.
    private inline fun <T> unwrapped(block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            // An exception without a cause, such as NoSuchMethodException from getMethod, is
            // rethrown unchanged.
            throw e.cause ?: e
        }
}
