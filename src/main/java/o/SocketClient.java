/*
 * Maintains one TCP connection and reports its state to stateListener. connect opens a new socket
 * with 10-second connect and read timeouts, builds a SocketReader and a SocketSender around this
 * client, and runs the reader on a new receiver thread. send goes through the sender, so it
 * returns false until a connect has created one. disconnect closes the streams and the socket and
 * marks the state DISCONNECTED. stop additionally sets stopped, which keeps onStateLost from
 * reporting to the listener.
 */
package o;

import com.torlavia.stockplus.trade.fcl.socket.FWNetState;

import java.net.InetSocketAddress;
import java.net.Socket;

public abstract class SocketClient implements SocketReader.Handler, SocketSender.Callback, core.PacketQueue {
    /**
     * Shared by all instances; it numbers receiver thread names and rises only on a successful
     * connect.
     */
    private static int connectionCount;
    private Thread receiverThread;
    private SocketSender sender;
    private SocketReader reader;
    public SocketStateListener stateListener;
    private FWNetState state;
    /**
     * Set by stop and cleared by connect; when set, onStateLost still disconnects but stays
     * silent.
     */
    public boolean stopped = false;
    public String name = "";
    private String host;
    private int port;
    Socket socket;

    public SocketClient(String str, int i) {
        this.host = str;
        this.port = i;
        this.socket = new Socket();
    }

    public final boolean isStopped() {
        return this.stopped;
    }

    final void onStateLost() {
        // Returning early when already DISCONNECTED means repeated losses report to the listener
        // only once.
        if (this.state == FWNetState.DISCONNECTED) {
            return;
        }
        disconnect();
        if (this.stopped) {
            return;
        }
        // disconnect has just set the state, so the listener receives DISCONNECTED.
        this.stateListener.onStateChanged(this.state);
    }

    public final FWNetState connect() {
        SocketSender createdSender;
        try {
            this.stopped = false;
            // A closed Socket cannot be connected again, so each attempt starts with a fresh one.
            this.socket = new Socket();
            this.socket.connect(new InetSocketAddress(this.host, this.port), 10000);
            this.socket.setKeepAlive(true);
            this.socket.setTcpNoDelay(true);
            // Reads that wait longer than 10000 ms without data throw instead of blocking.
            this.socket.setSoTimeout(10000);
            this.reader = new SocketReader(this, this);
            createdSender = this.sender = new SocketSender(this, this);
        } catch (Exception e) {
            e.printStackTrace();
            if (this.stateListener != null) {
                // On failure the listener hears FAILED before the state field changes, and the
                // method returns FAILED.
                this.stateListener.onStateChanged(FWNetState.FAILED);
            }
            this.state = FWNetState.FAILED;
            return this.state;
        } catch (AssertionError e2) {
            e2.printStackTrace();
            if (this.stateListener != null) {
                this.stateListener.onStateChanged(FWNetState.FAILED);
            }
            this.state = FWNetState.FAILED;
            return this.state;
        }
        if (createdSender != null && this.reader != null) {
            this.state = FWNetState.CONNECTED;
            this.receiverThread = new Thread(this.reader);
            // The counter is read before it is incremented, so the first receiver thread gets
            // suffix 0.
            this.receiverThread.setName(this.name + ":Receiver:" + connectionCount);
            this.receiverThread.setPriority(5);
            this.receiverThread.start();
            if (this.stateListener != null) {
                this.stateListener.onStateChanged(FWNetState.CONNECTED);
            }
            connectionCount++;
        } else {
            if (this.stateListener != null) {
                this.stateListener.onStateChanged(FWNetState.FAILED);
            }
            this.state = FWNetState.FAILED;
        }
        return this.state;
    }

    public final FWNetState getState() {
        // Only non-terminal states are rechecked; FAILED, DISCONNECTED and NO_SOCKET are returned
        // as they are.
        if (this.state != FWNetState.FAILED && this.state != FWNetState.DISCONNECTED && this.state != FWNetState.NO_SOCKET) {
            Socket socket = this.socket;
            if (socket != null) {
                if (!socket.isConnected()) {
                    this.state = FWNetState.DISCONNECTED;
                }
            } else {
                this.state = FWNetState.NO_SOCKET;
            }
        }
        return this.state;
    }

    public final boolean send(Packet<?> packet) {
        SocketSender socketSender = this.sender;
        if (socketSender == null) {
            return false;
        }
        return socketSender.send(packet);
    }

    public final void disconnect() {
        try {
            // The state is set first, so an onStateLost call during the closing below returns
            // early.
            this.state = FWNetState.DISCONNECTED;
            if (this.reader != null) {
                SocketReader socketReader = this.reader;
                // The reader's stopped flag is set before its input is closed.
                socketReader.stopped = true;
                if (socketReader.input != null) {
                    try {
                        // Close failures on each stream are ignored, so the socket close still
                        // runs.
                        socketReader.input.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            if (this.sender != null) {
                SocketSender socketSender = this.sender;
                if (socketSender.output != null) {
                    try {
                        socketSender.output.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            if (this.socket != null) {
                this.socket.close();
            }
            this.receiverThread = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void stop() {
        // stopped is set before disconnect, so losses that follow are not reported; the listener
        // then gets a single DISCONNECTED here.
        this.stopped = true;
        disconnect();
        if (this.stateListener == null) {
            return;
        }
        this.stateListener.onStateChanged(FWNetState.DISCONNECTED);
    }
}
