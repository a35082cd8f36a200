/*
 * Runs SocketClient.connect on whatever thread executes it, and the returned state is dropped.
 */
package o;

public final class ConnectRunnable implements Runnable {
    private SocketClient client;

    public ConnectRunnable(SocketClient socketClient) {
        this.client = socketClient;
    }

    @Override
    public final void run() {
        this.client.connect();
    }
}
