package o;

/** Work for PriorityThreadPoolExecutor: a smaller priority runs earlier once tasks wait in its queue. */
public abstract class Task implements Runnable {
    public final int priority;

    protected Task(int priority) {
        this.priority = priority;
    }
}
