/*
 * Writes request packets to an already connected socket and reports each successful write to an
 * optional listener. The output stream is obtained once in the constructor, so the socket's state
 * at that moment decides whether construction throws.
 */
package app;

import com.torlavia.stockplus.trade.fcl.socket.FWNetError;

import java.io.DataOutputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

public final class SocketWriter
{
    private SocketConnection connection;

    private Listener listener = null;

    DataOutputStream output;
    
    public SocketWriter(final SocketConnection connection, final Listener listener) throws Exception {
        this.connection = connection;
        new ArrayList();
        this.output = new DataOutputStream(connection.socket.getOutputStream());
        this.listener = listener;
    }

    // On a timeout the request is told; on any other failure the connection is dropped.
    public final boolean send(final SocketRequest<? extends SocketMessage> request) {
        // Returns false for a null request or a failed write, and true only after the packet bytes
        // were written.
        boolean b = false;
        if (request != null) {
            b = true;
            final o.Packet<?> packet = request.message.toPacket();
            try {
                this.output.write(packet.getBytes());
            }
            catch (SocketTimeoutException ex) {
                request.onError(FWNetError.TIMEOUT);
                return false;
            }
            catch (Exception ex2) {
                ex2.printStackTrace();
                final FWNetError error = FWNetError.NETWORK_ERROR;
                this.connection.disconnect();
                return false;
            }
            // Runs only after a complete write, never on the error paths above.
            if (this.listener != null) {
                this.listener.onSent(request);
            }
        }
        return b;
    }

    public interface Listener
    {
        void onSent(final SocketRequest<?> request);
    }
}
