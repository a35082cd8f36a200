package o;

import java.util.Map;

import io.reactivex.subjects.PublishSubject;

/**
 * Base of WebSocketClient: the address and headers it opens with, and the subjects on which it
 * reports the connection state, the messages and the errors.
 */
public abstract class MessageSocketClient {
    public final String url;
    public final Map<String, String> headers;
    public final PublishSubject<Boolean> connectionSubject = PublishSubject.create();
    public final PublishSubject<String> messageSubject = PublishSubject.create();
    public final PublishSubject<ConnectionError> errorSubject = PublishSubject.create();

    public MessageSocketClient(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public abstract void connect();

    public abstract void disconnect();

    public abstract void send(String message);

    public abstract void setMessageListener(WebSocketClient.MessageListener listener);

    /** A failed connection: the HTTP status of a refused handshake, or the error itself. */
    public static final class ConnectionError extends Exception {
        public final int statusCode;

        public ConnectionError(int statusCode) {
            super("HTTP status " + statusCode);
            this.statusCode = statusCode;
        }

        public ConnectionError(Throwable cause) {
            super(cause);
            this.statusCode = 0;
        }
    }
}
