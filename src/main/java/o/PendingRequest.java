package o;

/**
 * A request that waits for the network to come back: whether one waits, and the code of the alarm
 * that retries it. NetworkErrorActivity clears it once the network is back.
 */
public class PendingRequest {
    public boolean active;
    public int requestCode;

    public void clear() {
        active = false;
        requestCode = 0;
    }
}
