/*
 * Adapts a CompletableSource to a Flowable that emits no items. Each subscriber is wrapped in a
 * SubscriberCompletableObserver, which forwards only completion or an error.
 */
package o;

import io.reactivex.internal.observers.SubscriberCompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;

import org.reactivestreams.Subscriber;

public final class CompletableToFlowable<T> extends Flowable<T> {
    final CompletableSource source;

    public CompletableToFlowable(CompletableSource completableSource) {
        this.source = completableSource;
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> subscriber) {
        SubscriberCompletableObserver completableToFlowableSubscriber = new SubscriberCompletableObserver<>(subscriber);
        // Each subscription subscribes to the source again, so every subscriber gets its own run
        // of the completable.
        this.source.subscribe(completableToFlowableSubscriber);
    }
}
