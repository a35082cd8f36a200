/*
 * Wraps a Future as a Flowable that emits its single result. On each subscription it first hands
 * the subscriber a DeferredScalarSubscription, then blocks the subscribing thread on get, with a
 * timeout when unit is non-null, and finally either completes with the value or signals onError.
 */
package common;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.Flowable;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;

public final class FutureFlowable<T> extends Flowable<T> {
    final Future<? extends T> future;
    final TimeUnit unit;
    final long timeout;

    public FutureFlowable(final Future<? extends T> future, final long timeout, final TimeUnit unit) {
        this.future = future;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public final void subscribeActual(final Subscriber<? super T> subscriber) {
        final DeferredScalarSubscription<T> deferredScalarSubscription = new DeferredScalarSubscription<>(subscriber);
        subscriber.onSubscribe(deferredScalarSubscription);
        T value;
        try {
            if (this.unit != null) {
                // A TimeoutException, an interruption or a failure of the task lands in the catch
                // below and becomes onError.
                value = this.future.get(this.timeout, this.unit);
            }
            else {
                value = this.future.get();
            }
        }
        catch (Throwable t) {
            // Fatal errors such as VirtualMachineError are rethrown here instead of being
            // delivered.
            Exceptions.throwIfFatal(t);
            // A subscriber that has already cancelled gets no error signal.
            if (!deferredScalarSubscription.isCancelled()) {
                subscriber.onError(t);
            }
            return;
        }
        // Reactive Streams forbids null items, so a null result is turned into an error.
        if (value == null) {
            subscriber.onError(new NullPointerException("The future returned null"));
            return;
        }
        // complete emits the value once the subscriber has requested, followed by onComplete.
        deferredScalarSubscription.complete(value);
    }
}
