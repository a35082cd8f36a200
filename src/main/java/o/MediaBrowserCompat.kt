/*
 * Provides pieces of a stock streaming client. It defines a converter contract with a factory that
 * returns null by default, and a Runnable that pings the web socket and reports when the socket is
 * closed while still marked connected. An abstract connection base publishes messages, connection
 * state and events through Rx subjects, and a nested object picks socket addresses for the build's
 * server type. Event carries an integer code that CustomActionCallback hands to
 * StockMarketDataManager. Two JSON type adapters write and read model objects by reflectively
 * calling named methods on a class obtained from ClassResolver.
 */
package o

import android.text.TextUtils
import com.torlavia.android.stock.manager.StockMarketDataManager
import com.torlavia.android.stock.model.StockplusTradeChange
import com.torlavia.android.stock.model.StockplusTradeGBoard
import com.torlavia.android.stock.model.StockplusTradeStreamType
import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry
import com.google.gson.stream.JsonToken
import com.neovisionaries.ws.client.WebSocketState
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Type

/**
 * Converts a value of type F into T and may throw IOException when conversion fails.
 */
interface MediaBrowserCompat<F, T> {

    @Throws(IOException::class)
    fun convert(value: F): T

    /**
     * Both lookups return null unless a subclass overrides them, so by default a caller gets no
     * converter for any type.
     */
    abstract class Factory {
        open fun stringConverter(type: Any?): String? {
            return null
        }

        open fun responseBodyConverter(type: Type): MediaBrowserCompat<ResponseBody, *>? {
            return null
        }
    }
    /**
     * Each run first sends a PING text frame when the client has a socket, then checks whether
     * that socket is CLOSED while client.connected is still true.
     */
    class CallbackHandler(client: WebSocketClient) : Runnable {
        private val client: WebSocketClient = client

        override fun run() {
            val client = this.client
            client.hashCode()
            if (client.webSocket != null && !TextUtils.isEmpty("PING")) {
                // This send is outside the try block, so an exception thrown here propagates out
                // of run instead of being logged.
                client.webSocket.sendText("PING")
            }
            // Failures in the state check are logged and swallowed, so the runnable finishes
            // normally.
            try {
                // Report when the socket is closed although it is expected to be connected
                if (client.webSocket != null && client.listener != null
                    && client.webSocket.state == WebSocketState.CLOSED && client.connected) {
                    val state = client.webSocket.state
                    // The state was just compared to CLOSED, so realStatus is "CLOSED" here; a
                    // message might read "realSocketStatus : CLOSED, lastStatus : OPEN,
                    // disconnectedCalled : false".
                    val realStatus = state?.name ?: "NONE"
                    val lastState = client.socketState
                    val message = String.format(
                        "realSocketStatus : %s, lastStatus : %s, disconnectedCalled : %s", realStatus,
                        lastState?.name ?: "NONE", "${client.disconnected}"
                    )
                    client.listener.reportState(message)
                }
            } catch (e: Exception) {
                LogUtil.e(e)
            }
        }
    }
    /**
     * Subclasses must go through the protected constructor, which sets url and headers. The
     * private constructor only creates the three subjects.
     */
    abstract class ConnectionCallback private constructor() {

        protected val messages = PublishSubject.create<String>()
        /**
         * Starts at false, so subscribers and isConnected see "not connected" before any
         * connection is made.
         */
        protected val connected = BehaviorSubject.createDefault<Boolean>(false)
        protected val events = PublishSubject.create<Event>()

        protected lateinit var url: String

        protected lateinit var headers: Map<String, String>

        abstract fun connect()

        protected constructor(str: String, map: Map<String, String>) : this() {
            url = str
            headers = map
        }

        /**
         * disconnect runs before the subjects complete, so anything emitted while disconnecting
         * still reaches subscribers. After onComplete, the subjects ignore further emissions.
         */
        fun close() {
            disconnect()
            messages.onComplete()
            connected.onComplete()
            events.onComplete()
        }

        fun messageStream(): Observable<String> = messages

        fun connectedStream(): Observable<Boolean> = connected

        fun eventStream(): PublishSubject<Event> = events

        /**
         * A completed BehaviorSubject reports no value, so after close this returns false rather
         * than the last state.
         */
        fun isConnected(): Boolean {
            if (!this.connected.hasValue()) {
                return false
            }
            return this.connected.value!!
        }

        /**
         * The default ignores the listener; subclasses that need one override this.
         */
        open fun setListener(listener: WebSocketClient.Listener) {
        }

        internal abstract fun disconnect()

        abstract fun connect(value: String)

        /**
         * Holds the production, staging and alpha addresses for the regular and privileged socket
         * endpoints and exposes them as static getters.
         */
        object ConnectionCallbackInternal {
            private val prodUrl = "wss://realtime-front.stockservice.example/websocket"
            private val stagingUrl = "wss://realtime-front-staging.stockservice.example/websocket"
            private val alphaUrl = "wss://realtime-proxy.stockservice-dev.example/websocket"

            private val prodPrivilegedUrl = "wss://real-stream.stockservice.example/privileged"
            private val stagingPrivilegedUrl = "wss://realtime-front-staging.stockservice.example/privileged"
            private val alphaPrivilegedUrl = "wss://realtime-proxy.stockservice-dev.stockservice.example/privileged"

            @JvmStatic
            fun prodWebsocket(): String = prodUrl
            @JvmStatic
            fun stagingWebsocket(): String = stagingUrl
            @JvmStatic
            fun alphaWebsocket(): String = alphaUrl

            @JvmStatic
            fun prodPrivileged(): String = prodPrivilegedUrl
            @JvmStatic
            fun stagingPrivileged(): String = stagingPrivilegedUrl
            @JvmStatic
            fun alphaPrivileged(): String = alphaPrivilegedUrl

            // Returns the ServerType address for this build: the staging or alpha address when the
            // build type equals that name, otherwise the production address.
            @JvmStatic
            fun selectUrl(serverType: ServerType
            ): String {
                // Server type of this build
                val buildServerType = "prod"
                // Each hash case still compares the full string before returning. With
                // buildServerType set to "prod", neither comparison matches and control falls
                // through to serverType.prodUrl.
                when (buildServerType.hashCode()) {
                    -1897523141 -> {
                        if (buildServerType == "staging") {
                            return serverType.stagingUrl
                        }
                    }
                    92909918 -> {
                        if (buildServerType == "alpha") {
                            return serverType.alphaUrl
                        }
                    }
                }
                return serverType.prodUrl
            }
        }

        /**
         * The only payload is the integer code.
         */
        class Event {
            var code: Int

            /**
             * The throwable is not stored; events built from an error always have code 0.
             */
            constructor(e: Throwable) : this(0)

            constructor(i: Int) {
                this.code = i
            }
        }
        class StubApi21(private val deserializer: JsonConverter, private val serializer: FieldIndexer, private val adapter: FieldNameWriter) : JsonTypeAdapter<Any>(), GeneratedAdapter {

            override fun write(jsonWriter: JsonOutput, value: Any?) {
                if (value == null) {
                    jsonWriter.nullValue()
                    return
                }
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = adapter
                    args[1] = jsonWriter
                    args[0] = deserializer
                    // Writing is done by a method of the resolved model class
                    (ClassResolver.resolve(21, 14, '\u0000') as Class<*>)
                        .getMethod(
                            "cancel", JsonConverter::class.java, JsonOutput::class.java,
                            FieldNameWriter::class.java
                        ).invoke(value, *args)
                } catch (e: Throwable) {
                    // Reflective invocation wraps the method's exception, so the cause is rethrown
                    // when present, letting callers see the model's original exception.
                    val c = e.cause
                    if (c != null) {
                        throw c
                    } else {
                        throw e
                    }
                }
            }

            override fun read(jsonReader: JsonInput
            ): Any? {
                // A JSON null token is consumed and returned as null without creating an instance.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull()
                    return null
                }
                // The resolved class must have an accessible no-argument constructor; any
                // constructor failure is unwrapped the same way.
                val createInstance: Any = try {
                    (ClassResolver.resolve(21, 14, '\u0000') as Class<*>).getDeclaredConstructor().newInstance()
                } catch (e: Throwable) {
                    val c = e.cause
                    if (c != null) {
                        throw c
                    } else {
                        throw e
                    }
                }
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = serializer
                    args[1] = jsonReader
                    // The fresh instance fills itself through "INotificationSideChannel$Default",
                    // receiving (deserializer, reader, serializer), and is returned once that call
                    // finishes.
                    args[0] = deserializer
                    // Reading is done by a method of the resolved model class
                    (ClassResolver.resolve(21, 14, '\u0000') as Class<*>)
                        .getMethod(
                            "INotificationSideChannel\$Default", JsonConverter::class.java,
                            JsonInput::class.java, FieldIndexer::class.java
                        ).invoke(createInstance, *args)
                    return createInstance
                } catch (e: Throwable) {
                    val c = e.cause
                    if (c != null) {
                        throw c
                    } else {
                        throw e
                    }
                }
            }
        }
    }

    /**
     * Passes each emitted item to StockMarketDataManager.handleConnectionEvent together with the
     * manager. An item that is null or is not a ConnectionCallback.Event makes the cast throw.
     */
    class CustomActionCallback(private val manager: StockMarketDataManager) : Consumer<Any?> {

        override fun accept(code: Any?) {
            StockMarketDataManager.handleConnectionEvent(manager, code as ConnectionCallback.Event)
        }
    }

    /**
     * The subclass records List<String> as its superclass type argument, which remains readable
     * through getGenericSuperclass at runtime.
     */
    class CustomActionResultReceiver : ParameterizedTypeHolder<List<String>>()

    class StubApi23(private val deserializer: JsonConverter, private val serializer: FieldIndexer, private val adapter: FieldNameWriter) : JsonTypeAdapter<Any>(), GeneratedAdapter {

        override fun write(jsonWriter: JsonOutput, value: Any?) {
            if (value == null) {
                jsonWriter.nullValue()
                return
            }
            try {
                val args = arrayOfNulls<Any>(3)
                args[2] = adapter
                args[1] = jsonWriter
                args[0] = deserializer
                // Writing is done by a method of the resolved model class
                (ClassResolver.resolve(14, 0, '\u0000') as Class<*>)
                    .getMethod(
                        "notify", JsonConverter::class.java, JsonOutput::class.java,
                        FieldNameWriter::class.java
                    ).invoke(value, *args)
            } catch (e: Throwable) {
                val c = e.cause
                if (c != null) {
                    throw c
                } else {
                    throw e
                }
            }
        }

        override fun read(jsonReader: JsonInput
        ): Any? {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull()
                return null
            }
            // A new instance is created for every non-null read, so reads never share one object.
            val createInstance: Any = try {
                (ClassResolver.resolve(14, 0, '\u0000') as Class<*>).getDeclaredConstructor().newInstance()
            } catch (e: Throwable) {
                val c = e.cause
                if (c != null) {
                    throw c
                } else {
                    throw e
                }
            }
            try {
                val args = arrayOfNulls<Any>(3)
                args[2] = serializer
                args[1] = jsonReader
                args[0] = deserializer
                // Reading is done by a method of the resolved model class
                (ClassResolver.resolve(14, 0, '\u0000') as Class<*>)
                    .getMethod(
                        "INotificationSideChannel\$Default", JsonConverter::class.java,
                        JsonInput::class.java, FieldIndexer::class.java
                    ).invoke(createInstance, *args)
                return createInstance
            } catch (e: Throwable) {
                // Unwraps the invocation error as the other handlers do, rethrowing the cause when
                // one exists.
                val c = e.cause
                if (c != null) {
                    throw c
                } else {
                    throw e
                }
            }
        }
    }


}
