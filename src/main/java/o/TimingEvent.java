package o;

/**
 * Task that ignores its constructor arguments and does nothing when run.
 */
public final class TimingEvent implements Runnable {

    public TimingEvent(AccountSyncApi operator, long time, long uuid1, long uuid2, boolean critical) {
    }

    /**
     * Running it any number of times has no effect.
     */
    @Override
    public final void run() {
    }
}
