/*
 * Text-message socket client built on the com.neovisionaries WebSocket library. connect creates a
 * socket from url and headers, turns on permessage-deflate, connects in the background and starts
 * a timer that posts pingRunnable to a handler every heartbeat seconds; disconnect cancels that
 * timer and closes the socket with a normal close code. SocketListener turns library callbacks
 * into the base class's subjects: connection state goes to connectionSubject, every text or binary
 * message goes to messageSubject as a String, and every error goes to errorSubject. connect can
 * run only once per instance, because scheduling the same pingTask again, or scheduling on a Timer
 * after disconnect has cancelled it, makes schedule throw IllegalStateException.
 */
package o;

import android.text.TextUtils;

import com.neovisionaries.ws.client.OpeningHandshakeException;
import com.neovisionaries.ws.client.StatusLine;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketCloseCode;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public final class WebSocketClient extends MessageSocketClient {
    /**
     * Posted to SoftInputHelper's handler on every timer tick, so its work runs on that handler's
     * thread rather than on the Timer thread.
     */
    final Runnable pingRunnable = new MediaBrowserCompat.CallbackHandler(this);
    private final Timer timer;
    /**
     * Period in seconds, multiplied by 1000 for the timer: 30 gives a first run after 30000 ms and
     * then one every 30000 ms. A value of 0 or less makes schedule throw IllegalArgumentException,
     * which connect does not catch.
     */
    private final int heartbeat;
    /**
     * Last state reported to onStateChanged.
     */
    WebSocketState socketState;
    WebSocket webSocket;
    MessageListener messageListener;
    /** Hears the keep-alive's report of a socket found closed while it should be open. */
    Listener listener;
    /**
     * Set true by onConnected and false once the state reaches CLOSED; read by isConnected.
     */
    boolean connected = false;
    /**
     * Set when the library reports onDisconnected, and never cleared.
     */
    boolean disconnected = false;
    private final TimerTask pingTask = new TimerTask() {
        @Override
        public final void run() {
            SoftInputHelper.getHandler().post(pingRunnable);
        }
    };

    public WebSocketClient(String wsUrl, int heartbeat, Map<String, String> headerParams) {
        super(wsUrl, headerParams);
        messageListener = null;
        this.heartbeat = heartbeat;
        timer = new Timer();
    }

    @Override
    public final void connect() {
        try {
            webSocket = new WebSocketFactory().createSocket(url);
            for (String key : headers.keySet()) {
                // Headers are added before connecting, so they go out with the opening handshake.
                webSocket.addHeader(key, headers.get(key));
            }

            webSocket.addExtension("permessage-deflate");
            // Turns off the library's own pings, since the heartbeat pingTask sends them instead.
            webSocket.setPingInterval(0);
            webSocket.addListener(new SocketListener());
            // Returns at once; success or failure arrives later through SocketListener.
            webSocket.connectAsynchronously();

            // First run after heartbeat seconds, then every heartbeat seconds.
            timer.schedule(pingTask, heartbeat * 1000L, heartbeat * 1000L);

        } catch (IOException e) {
            // An IOException from createSocket leaves no socket, so send does nothing; the error
            // is published instead of thrown, and the timer is never started.
            webSocket = null;
            errorSubject.onNext(new MessageSocketClient.ConnectionError(e));
        }
    }

    @Override
    public final void disconnect() {
        // Cancelling the Timer stops pingTask for good; purge drops cancelled tasks from its
        // queue.
        timer.cancel();
        timer.purge();

        // Null when connect was never called or createSocket failed.
        if (webSocket != null) {
            webSocket.setPingInterval(0);
            webSocket.disconnect(WebSocketCloseCode.NORMAL, null);
        }
    }

    public final boolean isConnected() {
        return connected;
    }

    @Override
    public final void send(String message) {
        // Null or empty messages, and any message sent while there is no socket, are dropped
        // without notice.
        if (webSocket != null && !TextUtils.isEmpty(message)) {
            webSocket.sendText(message);
        }
    }

    @Override
    public final void setMessageListener(MessageListener listener) {
        // Only stored here; incoming messages are published through messageSubject.
        messageListener = listener;
    }

    public interface MessageListener {
        void onMessage(String message);
    }

    public interface Listener {
        void reportState(String message);
    }

    final class SocketListener extends WebSocketAdapter {
        /**
         * Holds the enclosing client so the callbacks can write its fields and subjects.
         */
        private WebSocketClient outer;

        private SocketListener() {
            super();
            outer = WebSocketClient.this;
        }

        @Override
        public final void onStateChanged(WebSocket websocket, WebSocketState newState) throws Exception {
            super.onStateChanged(websocket, newState);

            LogUtil.d(newState.name());
            // socketState follows every state, but only CLOSED is published here; the open socket
            // is published by onConnected, once its threads run and it can send. CONNECTING and
            // CLOSING are not.
            outer.socketState = newState;

            switch (newState) {
                case CLOSED:
                    outer.connected = false;
                    outer.connectionSubject.onNext(false);
                    break;
            }
        }

        @Override
        public final void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            super.onConnected(websocket, headers);
            outer.connected = true;
            outer.connectionSubject.onNext(true);
        }

        @Override
        public final void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            outer.disconnected = true;
        }

        @Override
        public final void onTextMessage(WebSocket websocket, String text) throws Exception {
            super.onTextMessage(websocket, text);
            outer.messageSubject.onNext(text);
        }

        @Override
        public final void onTextMessage(WebSocket websocket, byte[] data) throws Exception {
            super.onTextMessage(websocket, data);
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            String text = new String(data);
            outer.messageSubject.onNext(text);
        }

        @Override
        public final void onBinaryMessage(WebSocket websocket, byte[] binary) throws Exception {
            super.onBinaryMessage(websocket, binary);
            // Binary frames are decoded as text the same way, so subscribers cannot tell the two
            // kinds apart.
            String text = new String(binary);
            outer.messageSubject.onNext(text);
        }

        @Override
        public final void onPongFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
            super.onPongFrame(websocket, frame);
            LogUtil.d("PONG");
        }

        @Override
        public final void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
            super.onConnectError(websocket, exception);
            // All nine error callbacks end in handleError.
            handleError(exception);

        }

        @Override
        public final void onError(WebSocket websocket, WebSocketException cause) throws Exception {
            super.onError(websocket, cause);
            handleError(cause);
        }

        @Override
        public final void onFrameError(WebSocket websocket, WebSocketException cause, WebSocketFrame frame) throws Exception {
            super.onFrameError(websocket, cause, frame);
            handleError(cause);
        }

        @Override
        public final void onMessageError(WebSocket websocket, WebSocketException cause, List<WebSocketFrame> frames) throws Exception {
            super.onMessageError(websocket, cause, frames);
            handleError(cause);
        }

        @Override
        public final void onMessageDecompressionError(WebSocket websocket, WebSocketException cause, byte[] compressed) throws Exception {
            super.onMessageDecompressionError(websocket, cause, compressed);
            handleError(cause);
        }

        @Override
        public final void onTextMessageError(WebSocket websocket, WebSocketException cause, byte[] data) throws Exception {
            super.onTextMessageError(websocket, cause, data);
            handleError(cause);
        }

        @Override
        public final void onSendError(WebSocket websocket, WebSocketException cause, WebSocketFrame frame) throws Exception {
            super.onSendError(websocket, cause, frame);
            handleError(cause);
        }

        @Override
        public final void onUnexpectedError(WebSocket websocket, WebSocketException cause) throws Exception {
            super.onUnexpectedError(websocket, cause);
            handleError(cause);
        }

        @Override
        public final void handleCallbackError(WebSocket websocket, Throwable cause) throws Exception {
            super.handleCallbackError(websocket, cause);
            handleError(cause);
        }

        private void handleError(Throwable cause) {
            // A failed handshake is reported by its HTTP status code, so a 401 reply becomes
            // ConnectionError(401); any other error carries the Throwable itself.
            if (cause instanceof OpeningHandshakeException) {
                OpeningHandshakeException exception = (OpeningHandshakeException) cause;

                StatusLine statusLine = exception.getStatusLine();
                errorSubject.onNext(new MessageSocketClient.ConnectionError(statusLine.getStatusCode()));

            } else {
                errorSubject.onNext(new MessageSocketClient.ConnectionError(cause));
            }
        }
    }
}
