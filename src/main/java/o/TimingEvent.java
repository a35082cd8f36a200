package o;

/**
 * Task that ignores its constructor arguments and does nothing when run.
 */
public final class TimingEvent implements Runnable {

    // operator: the request's analytics listener (not o.AccountSyncApi, which is another thing); HttpExecutor passes none
    public TimingEvent(Object operator, long time, long uuid1, long uuid2, boolean critical) {
    }

    /**
     * Running it any number of times has no effect.
     */
    @Override
    public final void run() {
    }
}
