/*
 * Sizes worker pools from the processor count and hands callers an executor that posts work to the
 * main thread.
 */
package o;

import java.util.concurrent.Executor;

public final class AppExecutors {
    /**
     * With 4 processors this gives 4 * 2 + 1 = 9 threads.
     */
    private static int poolSize = (Runtime.getRuntime().availableProcessors() * 2) + 1;
    private final Executor executor;

    public AppExecutors() {
        ThreadPriorityFactory threadFactory = new ThreadPriorityFactory();
        new PriorityThreadPoolExecutor(poolSize, threadFactory);
        new PriorityThreadPoolExecutor(2, threadFactory);
        this.executor = new MainThreadExecutor();
    }

    public final Executor getExecutor() {
        return this.executor;
    }
}
