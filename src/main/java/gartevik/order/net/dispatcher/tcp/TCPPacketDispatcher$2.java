/*
 * Timer task with no packet handler. While its connection reports open, it passes the connection
 * to a static one-argument notify method found by reflection. On a closed connection it does
 * nothing, and any failure of the call is unwrapped and rethrown unchecked.
 */
package gartevik.order.net.dispatcher.tcp;

import core.ClassLoaderHelper;
import core.Connection;

public final class TCPPacketDispatcher$2 extends TCPPacketDispatcher$DispatchTask {
    private Connection connection;

    public TCPPacketDispatcher$2(Connection connection) {
        // super(null) leaves the inherited handler field null, so nothing in this task may read
        // it.
        super(null);
        this.connection = connection;
    }

    @Override
    public final void run() {
        try {
            if (this.connection.isOpen()) {
                Connection connection = this.connection;
                try {
                    Object[] args = {connection};
                    ((Class) ClassLoaderHelper.resolveClass(55, 7478, '\u4b96'))
                            .getDeclaredMethod("notify",
                            (Class) ClassLoaderHelper.resolveClass(55, 7478, '\u4b96'))
                            .invoke(null, args);
                } catch (Throwable e) {
                    // unwrap the exception thrown by the invoked method
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Lets run, which cannot declare checked exceptions, throw the unwrapped cause directly.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
