package o;

/** The keep-alive of a WebSocketClient: sends one ping frame on its socket, if it has one. */
final class PingRunnable implements Runnable {
    private final WebSocketClient client;

    PingRunnable(WebSocketClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        if (this.client.webSocket != null) {
            this.client.webSocket.sendPing();
        }
    }
}
