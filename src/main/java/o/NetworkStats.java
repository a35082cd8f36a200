package o;

/** Bytes received and time spent by the HTTP calls, for the average download speed. */
public final class NetworkStats {
    private static final NetworkStats TRACKER = new NetworkStats();

    private long totalBytes;
    private long totalMillis;

    public static NetworkStats tracker() {
        return TRACKER;
    }

    public synchronized void record(long bytes, long millis) {
        if (bytes <= 0 || millis <= 0) {
            return;
        }
        this.totalBytes += bytes;
        this.totalMillis += millis;
    }
}
