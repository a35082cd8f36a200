/*
 * Fixed-size thread pool that runs waiting tasks in priority order. submit wraps each Task in a
 * PrioritizedTask, whose compareTo orders the PriorityBlockingQueue so the lowest priority value
 * is taken first once all threads are busy.
 */
package o;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PriorityThreadPoolExecutor extends ThreadPoolExecutor
{
    static final class PrioritizedTask extends FutureTask<Task>
        implements Comparable
    {

        private final Task task;

        @Override
        public final int compareTo(Object obj)
        {
            PrioritizedTask other = (PrioritizedTask)obj;
            // Subtraction gives ascending order. For example, priorities 2 and 5 give -3, so the
            // task with priority 2 leaves the queue first.
            return task.priority - other.task.priority;
        }

        public PrioritizedTask(Task task1)
        {
            // The result value is null, so get() on the returned Future yields null once the task
            // has finished.
            super(task1, null);
            task = task1;
        }
    }


    PriorityThreadPoolExecutor(int poolSize, ThreadFactory threadfactory)
    {
        // Core and maximum sizes are equal and the keep-alive is 0, so the thread count stays at
        // poolSize. The unbounded queue means tasks are queued rather than rejected for lack of
        // space.
        super(poolSize, poolSize, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), threadfactory);
    }

    @Override
    public final Future<?> submit(Runnable runnable)
    {
        // The cast accepts only Task instances; any other Runnable throws ClassCastException here.
        PrioritizedTask prioritizedTask = new PrioritizedTask((Task)runnable);
        execute(prioritizedTask);
        return prioritizedTask;
    }
}
