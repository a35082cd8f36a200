package app;

import java.io.IOException;
import java.net.Socket;

/** A connected socket that a SocketWriter writes to; disconnect closes it. */
public class SocketConnection {
    public final Socket socket;

    public SocketConnection(Socket socket) {
        this.socket = socket;
    }

    public void disconnect() {
        try {
            this.socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
