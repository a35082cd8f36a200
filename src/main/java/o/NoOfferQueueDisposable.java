/*
 * Base for fusion queues that only hand out items. Both offer overloads throw
 * UnsupportedOperationException, so subclasses implement only the reading side.
 */
package o;

import io.reactivex.internal.fuseable.QueueDisposable;

public abstract class NoOfferQueueDisposable<T> implements QueueDisposable<T> {
    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final boolean offer(T t, T t2) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
