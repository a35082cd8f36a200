/*
 * A thread-safe FIFO queue of QueueEntry objects linked through their next field, with head and
 * tail guarded by the instance lock. enqueue appends and wakes waiters, poll removes from the
 * head, and take waits briefly before polling.
 */
package o;

public final class EntryQueue {
    private QueueEntry head;
    private QueueEntry tail;

    public final synchronized void enqueue(QueueEntry entry) {
        if (entry == null) {
            throw new NullPointerException("null cannot be enqueued");
        }
        // A tail implies a non-empty list; a head without a tail breaks the invariant and is
        // rejected.
        if (this.tail != null) {
            this.tail.next = entry;
            this.tail = entry;
        } else if (this.head == null) {
            this.head = entry;
            this.tail = entry;
        } else {
            throw new IllegalStateException("Head present, but no tail");
        }
        notifyAll();
    }

    public final synchronized QueueEntry poll() {
        QueueEntry entry;
        entry = this.head;
        if (this.head != null) {
            this.head = this.head.next;
            // Removing the last entry must also clear tail, or the next enqueue would link onto a
            // removed entry.
            if (this.head == null) {
                this.tail = null;
            }
        }
        return entry;
    }

    /* Waits up to one second for an entry when the queue is empty. */
    public final synchronized QueueEntry take() throws InterruptedException {
        // The wait happens once, so take returns null after the timeout or an early wakeup on an
        // empty queue.
        if (this.head == null) {
            wait(1000);
        }
        return poll();
    }
}
