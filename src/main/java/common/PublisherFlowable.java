/*
 * Adapts any Reactive Streams Publisher to a Flowable by passing each subscriber straight to the
 * publisher's subscribe.
 */
package common;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class PublisherFlowable<T> extends Flowable<T> {
    final Publisher<? extends T> publisher;

    public PublisherFlowable(final Publisher<? extends T> publisher1) {
        this.publisher = publisher1;
    }

    @Override
    public final void subscribeActual(final Subscriber<? super T> s) {
        // No buffering, ordering or protocol checks are added; the publisher alone decides what
        // the subscriber sees.
        this.publisher.subscribe(s);
    }
}
