package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torlavia.android.stock.StockplusTradeRealTimeBaseParser;
import com.torlavia.stockplus.trade.fcl.socket.FWNetState;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Length-prefixed framing of SocketClient/SocketReader/SocketSender over a local socket, and MessageFrame's header. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SocketClientTest {

    /** A client that reads each message's length from its header with the app's MessageFrame.parse. */
    static class FramedClient extends SocketClient {
        final BlockingQueue<byte[]> received = new LinkedBlockingQueue<>();
        final BlockingQueue<FWNetState> states = new LinkedBlockingQueue<>();
        final java.util.concurrent.Semaphore headers = new java.util.concurrent.Semaphore(0);

        FramedClient(int port) {
            super("127.0.0.1", port);
            stateListener = states::add;
        }

        @Override public int getMessageLength(byte[] buffer) {
            headers.release();
            return MessageFrame.parse(new Source(buffer)).bodyLength;
        }

        @Override public boolean onMessage(SocketMessage msg) {
            return received.add(msg.data);
        }

        @Override public void onSent(Packet<?> packet) {
        }
    }

    static Packet<Void> packet(String text) {
        return new Packet<Void>() {
            @Override public byte[] getBytes() {
                return text.getBytes();
            }
        };
    }

    @Test
    public void framesSplitAndJoinedMessagesBothWays() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            FramedClient client = new FramedClient(server.getLocalPort());
            new Thread(new ConnectRunnable(client)).start();
            try (Socket peer = server.accept()) {
                assertEquals(FWNetState.CONNECTED, client.states.poll(10, TimeUnit.SECONDS));
                OutputStream out = peer.getOutputStream();
                // one message split over two writes, then two messages in one write
                out.write("000005hel".getBytes());
                out.flush();
                // the first part's header is read before the rest is sent
                assertTrue(client.headers.tryAcquire(10, TimeUnit.SECONDS));
                out.write("lo000002ab000003xyz".getBytes());
                out.flush();
                assertArrayEquals("000005hello".getBytes(), client.received.poll(10, TimeUnit.SECONDS));
                assertArrayEquals("000002ab".getBytes(), client.received.poll(10, TimeUnit.SECONDS));
                assertArrayEquals("000003xyz".getBytes(), client.received.poll(10, TimeUnit.SECONDS));

                assertTrue(client.send(packet("000004ping")));
                byte[] got = new byte[10];
                InputStream in = peer.getInputStream();
                int n = 0;
                while (n < got.length) {
                    n += in.read(got, n, got.length - n);
                }
                assertArrayEquals("000004ping".getBytes(), got);

                // a length that can never fit the buffer breaks the stream and drops the connection
                out.write("999999x".getBytes());
                out.flush();
                assertEquals(FWNetState.DISCONNECTED, client.states.poll(10, TimeUnit.SECONDS));
                assertEquals(FWNetState.DISCONNECTED, client.getState());
            }
        }
    }

    @Test
    public void aMessageNoLongerThanItsHeaderIsDeliveredAtOnce() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            FramedClient client = new FramedClient(server.getLocalPort());
            new Thread(new ConnectRunnable(client)).start();
            try (Socket peer = server.accept()) {
                assertEquals(FWNetState.CONNECTED, client.states.poll(10, TimeUnit.SECONDS));
                // an empty body: the whole message is its 6-byte header, and nothing follows it
                peer.getOutputStream().write("000000".getBytes());
                peer.getOutputStream().flush();
                assertArrayEquals("000000".getBytes(), client.received.poll(10, TimeUnit.SECONDS));
            }
        }
    }

    /** After a stop the client connects again on a fresh socket. */
    @Test
    public void connectsAgainAfterAStop() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 2, InetAddress.getLoopbackAddress())) {
            FramedClient client = new FramedClient(server.getLocalPort());
            assertEquals(FWNetState.CONNECTED, client.connect());
            client.stop();
            assertEquals(FWNetState.CONNECTED, client.connect());
            client.stop();
        }
    }

    @Test
    public void messageFrameHeaderRoundTrip() {
        byte[] frame = MessageFrame.build((byte) 'Q', "", (byte) '0', "TR000001", "user0001".getBytes(), "hello".getBytes());
        assertEquals("000039Q" + "     " + "0TR000001user0001S" + "          " + "hello", new String(frame));

        MessageFrame parsed = MessageFrame.parse(new Source(frame));
        assertEquals(45, parsed.bodyLength);
        assertEquals('Q', parsed.getType());
        assertEquals("TR000001", parsed.trCode);
        assertEquals("user0001", parsed.userId);
        assertEquals(false, parsed.isFlagSet());
        assertEquals(null, MessageFrame.parse(new Source("00003".getBytes())));
    }

    /** The realtime stream's parser: each message type gives its data object, a status message none, anything else fails. */
    @Test
    public void messageParserTurnsEachTypeIntoItsData() throws Exception {
        MessageParser parser = new MessageParser();
        assertTrue(parser.parse("{\"type\":\"index\",\"code\":\"KOSPI\"}") instanceof IndexData);
        assertTrue(parser.parse("{\"type\":\"quoteSize\",\"code\":\"005930\"}") instanceof QuoteSizeData);
        assertEquals("005930", parser.parse("{\"type\":\"recentStock\",\"code\":\"005930\"}").code);
        assertEquals(null, parser.parse("{\"status\":\"OK\"}"));
        for (String bad : new String[]{"{\"type\":\"bogus\",\"code\":\"1\"}", "{}", "not json", "{\"type\":\"trade\"}"}) {
            try {
                parser.parse(bad);
                throw new AssertionError(bad);
            } catch (StockplusTradeRealTimeBaseParser.ParseException expected) {
            }
        }
    }
}
