/*
 * Thread factory whose threads first set an Android thread priority, then run the given task.
 */
package o;

import java.util.concurrent.ThreadFactory;

public final class ThreadPriorityFactory implements ThreadFactory {
    final int priority;

    public ThreadPriorityFactory() {
        // This value goes to Process.setThreadPriority, where larger numbers mean lower priority.
        priority = 10;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(final Runnable r) {
        ThreadPriorityFactory threadPriorityFactory = this;
        Runnable runnable = new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // The priority is set inside the new thread because setThreadPriority changes the
                // calling thread. Failures are ignored so the task still runs.
                try {
                    android.os.Process.setThreadPriority(ThreadPriorityFactory.this.priority);
                } catch (Throwable unused) {
                }
                r.run();
            }
        };
        return new Thread(runnable);
    }
}
