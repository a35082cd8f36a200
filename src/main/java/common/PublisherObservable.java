/*
 * Adapts a Reactive Streams Publisher into an RxJava Observable by subscribing a forwarding
 * subscriber for each observer. That subscriber requests Long.MAX_VALUE items at once, so the
 * source is never held back, and passes every onNext, onError and onComplete straight to the
 * observer. It also serves as the observer's Disposable: disposing cancels the upstream
 * subscription and swaps in the CANCELLED marker, which isDisposed checks.
 */
package common;

import io.reactivex.FlowableSubscriber;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

public final class PublisherObservable<T> extends Observable<T> {
    final Publisher<? extends T> source;

    static final class ForwardingSubscriber<T> implements FlowableSubscriber<T>, Disposable {
        final Observer<? super T> downstream;
        Subscription upstream;

        ForwardingSubscriber(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void onSubscribe(Subscription subscription) {
            // validate refuses a second subscription when one is already held, cancelling the new
            // one, so only the first upstream is kept.
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                // The observer receives its Disposable before any items are requested, so it can
                // dispose before data starts flowing.
                this.downstream.onSubscribe(this);
                // An unbounded request switches off backpressure, since an Observer cannot signal
                // demand.
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public final void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public final void onError(Throwable error) {
            this.downstream.onError(error);
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void dispose() {
            // upstream is set in onSubscribe, which precedes the observer seeing this Disposable;
            // CANCELLED then marks the subscriber as disposed.
            this.upstream.cancel();
            this.upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream == SubscriptionHelper.CANCELLED;
        }
    }

    public PublisherObservable(Publisher<? extends T> publisher) {
        this.source = publisher;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // Each observer gets its own forwarding subscriber and therefore its own subscription to
        // the source.
        this.source.subscribe(new ForwardingSubscriber<>(observer));
    }
}
