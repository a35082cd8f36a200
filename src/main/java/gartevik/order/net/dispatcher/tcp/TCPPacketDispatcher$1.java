/*
 * Timer task that expires one pending packet handler. It reports FWNetError.TIMEOUT if the
 * handler's listener is active, removes the handler's key from a map stored in a connection field,
 * clears the handler's pending value, releases the scheduler when the listener is paused, and then
 * drops its handler reference.
 */
package gartevik.order.net.dispatcher.tcp;

import com.torlavia.stockplus.trade.fcl.socket.FWNetError;

import java.util.Map;

import core.ClassLoaderHelper;
import core.Connection;
import core.PacketHandler;
import core.Scheduler;

public final class TCPPacketDispatcher$1 extends TCPPacketDispatcher$DispatchTask {
    private Connection connection;

    public TCPPacketDispatcher$1(Connection connection, PacketHandler handler) {
        super(handler);
        this.connection = connection;
    }

    @Override
    public final void run() {
        try {
            if (this.handler.listener.isActive()) {
                this.handler.onError(FWNetError.TIMEOUT);
            }
            Connection connection = this.connection;
            // drop the handler from the connection's map of pending handlers
            ((Map) ((Class) ClassLoaderHelper.resolveClass(55, 7478, '\u4b96'))
                    .getDeclaredField("INotificationSideChannel").get(connection))
                    .remove(this.handler.key);
            this.handler.pending = null;
            if (this.handler.listener.isPaused()) {
                Scheduler.releaseAll();
            }
            // After this the task holds no handler, so run must not be called again: the listener
            // check at the top would throw NullPointerException.
            this.handler = null;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to the type parameter is unchecked, so the original Throwable, checked or not, is
     * thrown as it is; the return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
