/*
 * Abstract base for a client tied to an Android Context: subclasses supply requests, connection
 * and availability checks, state, disconnect and unsubscribe, while the base only holds the
 * context and a closed flag.
 */
package o;

import android.content.Context;

public abstract class ContextClient {
    /**
     * Starts false; nothing in this class sets it, and isClosed just reports it.
     */
    public boolean closed = false;
    public Context context;

    public abstract <T extends ResponseCallback> void request(Request request, T callback, RequestOptions options);

    public abstract boolean isConnected();

    public abstract boolean isAvailable();

    public abstract void disconnect();

    public abstract int getState();

    public abstract void unsubscribe(Subscription<?> subscription);

    public ContextClient(Context context) {
        this.context = context;
    }

    public final boolean isClosed() {
        return this.closed;
    }

    public final void setContext(Context context) {
        this.context = context;
    }
}
