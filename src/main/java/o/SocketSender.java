package o;

import java.io.DataOutputStream;

/** Writes packets to the owner's socket; a failed write drops the connection. */
public final class SocketSender {
    public interface Callback {
        void onSent(Packet<?> packet);
    }

    private final SocketClient owner;
    private final Callback callback;
    DataOutputStream output;

    public SocketSender(SocketClient owner, Callback callback) throws Exception {
        this.owner = owner;
        this.callback = callback;
        this.output = new DataOutputStream(owner.socket.getOutputStream());
    }

    public final boolean send(Packet<?> packet) {
        if (packet == null) {
            return false;
        }
        try {
            this.output.write(packet.getBytes());
            this.output.flush();
        } catch (Exception e) {
            e.printStackTrace();
            this.owner.onStateLost();
            return false;
        }
        if (this.callback != null) {
            this.callback.onSent(packet);
        }
        return true;
    }
}
