/*
 * Disposable tied to one connection. Its dispose passes the connection to a static
 * INotificationSideChannel$Default method of a class resolved through ClassLoaderHelper. Its other
 * callbacks are fixed: it always reports active, never disposed or paused, ignores events and
 * rejects every value.
 */
package gartevik.order.net.dispatcher.tcp;

import core.ClassLoaderHelper;
import core.Connection;
import core.Disposable;

public final class TCPPacketDispatcher$10 implements Disposable {
    private Connection connection;

    public TCPPacketDispatcher$10(Connection connection) {
        this.connection = connection;
    }

    @Override
    public final void dispose() {
        try {
            Connection connection = this.connection;
            try {
                Object[] args = {connection};
                ((Class) ClassLoaderHelper.resolveClass(55, 7478, '\u4b96'))
                        .getDeclaredMethod("INotificationSideChannel$Default",
                        (Class) ClassLoaderHelper.resolveClass(55, 7478, '\u4b96')).invoke(null, args);
                return;
            } catch (Throwable e) {
                // unwrap the exception thrown by the invoked method
                Throwable cause = e.getCause();
                // Method.invoke wraps the callee's exception in InvocationTargetException, so its
                // cause is thrown instead; reflection failures that carry no cause, such as a
                // missing method, are thrown unchanged.
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isDisposed() {
        return false;
    }

    @Override
    public final boolean isPaused() {
        return false;
    }

    @Override
    public final void onEvent(Object event) {
    }

    @Override
    public final boolean accept(Object value) {
        return false;
    }

    /**
     * Rethrows without wrapping, so dispose can pass on checked exceptions that its interface does
     * not declare.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
