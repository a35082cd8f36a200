/*
 * Android Handler callback that acts only on messages whose what is 1000001 and whose obj is a
 * PacketHandler. For such a message it reads the static cancelAll field of a resolved class and
 * calls its INotificationSideChannel method to get a target. It then passes the notify field of
 * the handler's session to the target's INotificationSideChannel$Default method and finally hands
 * the session to the handler's listener.
 */
package gartevik.order.net.dispatcher.tcp;

import android.os.Handler;
import android.os.Message;

import core.ClassLoaderHelper;
import core.PacketCallback;
import core.PacketHandler;

public final class TCPPacketDispatcher$4
implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        try {
            if (message.what == 1000001) {
                // A message with this code but an obj that is not a PacketHandler fails here with
                // ClassCastException, which is rethrown.
                PacketHandler packetHandler = (PacketHandler) message.obj;
                Object instance = ((Class) ClassLoaderHelper.resolveClass(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                Object target;
                try {
                    target = ((Class) ClassLoaderHelper.resolveClass(9, 4295, '\u7e7a'))
                            .getMethod("INotificationSideChannel", null).invoke(instance, null);
                } catch (Throwable e) {
                    // unwrap the exception thrown by the invoked method
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object session = packetHandler.session;
                Object value = ((Class) ClassLoaderHelper.resolveClass(6, 2239, '\0')).getField("notify")
                        .get(session);
                try {
                    Object[] args = {value};
                    ((Class) ClassLoaderHelper.resolveClass(16, 7446, '\0'))
                            .getMethod("INotificationSideChannel$Default", PacketCallback.class).invoke(target, args);
                } catch (Throwable e) {
                    // unwrap the exception thrown by the invoked method
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Reached only if the registration above succeeded; any failure before this point
                // skips the listener event.
                packetHandler.listener.onEvent(packetHandler.session);
            }
            // Returning false in every case means the Handler also runs its own handleMessage for
            // the same message.
            return false;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
