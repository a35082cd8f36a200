/*
 * Polling loop that drives one connection's pending packet handlers through static methods of a
 * class resolved by ClassLoaderHelper. Each pass first asks cancelAll whether to stop. If it
 * should go on, a null INotificationSideChannel result leads to cancel(connection, true).
 * Otherwise, if the queue's state is CONNECTED and the cancel list is not empty, the loop takes
 * the first handler and passes it to notify. Passes that finish normally end with a 100 ms sleep.
 */
package gartevik.order.net.dispatcher.tcp;

import com.torlavia.stockplus.trade.fcl.socket.FWNetState;

import java.util.List;

import core.ClassLoaderHelper;
import core.Connection;
import core.PacketHandler;
import core.PacketQueue;
import core.Scheduler;

/**
 * Background loop for one connection. It returns when cancelAll reports true or when its thread is
 * interrupted, or when an exception it does not catch ends it.
 */
public final class TCPPacketDispatcher$5 implements Runnable {
    private Connection connection;

    public TCPPacketDispatcher$5(Connection connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        try {
            // poll every 100 ms until the connection reports that it has stopped
            while (true) {
                // The connection field is read afresh for every reflective call instead of being
                // cached across passes.
                Connection connection = this.connection;
                boolean stopped;
                try {
                    Object[] args = {connection};
                    // Unboxing happens inside this try, so a null result throws
                    // NullPointerException outside the handled block below and ends the loop
                    // rather than retrying.
                    stopped = (Boolean) ((Class) ClassLoaderHelper.resolveClass(55, 7478,
                            '\u4b96'))
                            .getDeclaredMethod("cancelAll",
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
                // A true result skips the whole block and reaches Scheduler.shutdown; that is the
                // only path that shuts the scheduler down.
                if (!stopped) {
                    // Only the three exception types caught below are absorbed; any other
                    // exception leaves the loop through the outer catch.
                    try {
                        Connection currentConnection = this.connection;
                        Object current;
                        try {
                            Object[] args = {currentConnection};
                            current = ((Class) ClassLoaderHelper.resolveClass(55, 7478, '\u4b96'))
                                    .getDeclaredMethod("INotificationSideChannel",
                                    (Class) ClassLoaderHelper.resolveClass(55, 7478, '\u4b96'))
                                    .invoke(null, args);
                        } catch (Throwable e) {
                            // Unwrapping matters here: an InterruptedException,
                            // IndexOutOfBoundsException or NullPointerException thrown inside an
                            // invoked method reaches the matching catch below as itself, not as
                            // InvocationTargetException.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The null case and the queue case are exclusive, so a pass either calls
                        // cancel(connection, true) or tries to dispatch, never both.
                        if (current == null) {
                            Connection retryConnection = this.connection;
                            try {
                                Object[] args = new Object[2];
                                args[1] = true;
                                args[0] = retryConnection;
                                ((Boolean) ((Class) ClassLoaderHelper.resolveClass(55, 7478, '\u4b96'))
                                        .getDeclaredMethod("cancel",
                                        (Class) ClassLoaderHelper.resolveClass(55, 7478, '\u4b96'),
                                        boolean.class).invoke(null, args)).booleanValue();
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        } else {
                            Connection queueConnection = this.connection;
                            PacketQueue queue;
                            try {
                                Object[] args = {queueConnection};
                                // This lookup uses getMethod, which finds only public methods,
                                // while the earlier one with the same name used getDeclaredMethod.
                                queue = (PacketQueue) ((Class) ClassLoaderHelper.resolveClass(55,
                                        7478, '\u4b96'))
                                        .getMethod("INotificationSideChannel",
                                        (Class) ClassLoaderHelper.resolveClass(55, 7478, '\u4b96'))
                                        .invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // In any state other than CONNECTED the pass dispatches nothing and
                            // goes straight to the sleep.
                            if (queue.getState() == FWNetState.CONNECTED) {
                                Connection listConnection = this.connection;
                                List pending;
                                try {
                                    Object[] args = {listConnection};
                                    pending = (List) ((Class) ClassLoaderHelper.resolveClass(55, 7478,
                                            '\u4b96'))
                                            .getDeclaredMethod("cancel",
                                            (Class) ClassLoaderHelper.resolveClass(55, 7478, '\u4b96'))
                                            .invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                if (pending.size() > 0) {
                                    Connection dispatchConnection = this.connection;
                                    Connection sourceConnection = this.connection;
                                    List pendingHandlers;
                                    try {
                                        Object[] args = {sourceConnection};
                                        // The list is fetched a second time through the public
                                        // cancel method, and its first element is the one
                                        // dispatched.
                                        pendingHandlers = (List) ((Class) ClassLoaderHelper.resolveClass(55,
                                                7478, '\u4b96'))
                                                .getMethod("cancel",
                                                (Class) ClassLoaderHelper.resolveClass(55, 7478,
                                                '\u4b96')).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    // If this second list is empty, remove(0) throws
                                    // IndexOutOfBoundsException, which the catch below absorbs. At
                                    // most one handler is taken per pass, so with the 100 ms sleep
                                    // a backlog of 25 handlers needs at least 2.5 s.
                                    PacketHandler packetHandler = (PacketHandler) pendingHandlers.remove(0);
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = packetHandler;
                                        // Slot order matches the declared parameters: the
                                        // connection class first, then PacketHandler.
                                        args[0] = dispatchConnection;
                                        ((Class) ClassLoaderHelper.resolveClass(55, 7478, '\u4b96'))
                                                .getDeclaredMethod("notify",
                                                (Class) ClassLoaderHelper.resolveClass(55, 7478,
                                                '\u4b96'), PacketHandler.class).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                }
                            }
                        }
                        Thread.sleep(100L);
                        continue;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                        return;
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                        // continue jumps past the sleep, so after this error the next pass starts
                        // at once.
                        continue;
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        // As with the index error, the 100 ms pause is skipped, so a
                        // NullPointerException that recurs makes the loop retry without delay.
                        continue;
                    }
                }
                // Runs only once cancelAll has reported true, and then the loop ends.
                Scheduler.shutdown();
                return;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
