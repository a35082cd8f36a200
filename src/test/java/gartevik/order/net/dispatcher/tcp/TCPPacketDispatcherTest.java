package gartevik.order.net.dispatcher.tcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torlavia.stockplus.trade.fcl.socket.FWNetError;

import java.util.ArrayList;
import java.util.List;

import core.Connection;
import core.Disposable;
import core.PacketHandler;

import org.junit.Test;

/** The dispatcher's timer tasks: which of them act, and where they stop at the hidden connection class. */
public class TCPPacketDispatcherTest {

    static final class Listener implements Disposable {
        final List<Object> events = new ArrayList<>();
        boolean active;

        @Override public void dispose() { }
        @Override public boolean isActive() { return active; }
        @Override public boolean isDisposed() { return false; }
        @Override public boolean isPaused() { return false; }
        @Override public void onEvent(Object event) { events.add(event); }
        @Override public boolean accept(Object value) { return false; }
    }

    private static void assertHidden(Runnable task) {
        try {
            task.run();
            fail("expected the hidden connection class to stop the task");
        } catch (IllegalStateException e) {
            assertEquals("core.ClassLoaderHelper", e.getStackTrace()[0].getClassName());
            assertEquals(task.getClass().getName() + ".run", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        }
    }

    @Test
    public void timeoutReportsOnlyToAnActiveListenerThenStopsAtTheHiddenConnection() {
        Listener active = new Listener();
        active.active = true;
        assertHidden(new TCPPacketDispatcher$1(new Connection(), new PacketHandler("k", null, active, "p")));
        assertEquals(1, active.events.size());
        assertEquals(FWNetError.TIMEOUT, active.events.get(0));

        Listener gone = new Listener();
        assertHidden(new TCPPacketDispatcher$1(new Connection(), new PacketHandler("k", null, gone, "p")));
        assertTrue(gone.events.isEmpty());
    }

    @Test
    public void notifyTaskDoesNothingOnAClosedConnection() {
        Connection connection = new Connection();
        assertHidden(new TCPPacketDispatcher$2(connection));
        connection.close();
        new TCPPacketDispatcher$2(connection).run();
    }
}
