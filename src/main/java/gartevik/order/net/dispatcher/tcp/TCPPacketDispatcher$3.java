/*
 * Named task for one connection. Its execute forwards each packet, together with the connection,
 * to a two-argument static notify method found by reflection and returns that method's boolean
 * result. The name and integer given to the constructor go unchanged to Task.
 */
package gartevik.order.net.dispatcher.tcp;

import core.ClassLoaderHelper;
import core.Connection;
import o.Packet;
import core.Task;

public final class TCPPacketDispatcher$3
extends Task {
    private Connection connection;

    public TCPPacketDispatcher$3(Connection connection, String name, int value) {
        super(name, value);
        this.connection = connection;
    }

    @Override
    public final boolean execute(Packet packet) {
        try {
            Connection connection = this.connection;
            try {
                // The array must follow the declared parameter order, connection class then
                // Packet, so slot 0 holds the connection and slot 1 the packet.
                Object[] args = new Object[2];
                args[1] = packet;
                args[0] = connection;
                // The result is unboxed on return; if notify returned null, the
                // NullPointerException would be caught below and, having no cause, rethrown as it
                // is.
                return (Boolean) ((Class) ClassLoaderHelper.resolveClass(55, 7478, '\u4b96'))
                        .getDeclaredMethod("notify",
                        (Class) ClassLoaderHelper.resolveClass(55, 7478, '\u4b96'),
                        Packet.class).invoke(null, args);
            } catch (Throwable e) {
                // unwrap the exception thrown by the invoked method
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
