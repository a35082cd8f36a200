/*
 * Adapts a Completable to a Reactive Streams Subscriber. The subscriber gets this object as its
 * Subscription, and completion or error is forwarded unchanged. Since a Completable emits no
 * items, demand from request is ignored. cancel disposes the upstream Disposable received in
 * onSubscribe.
 */
package o;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ResetGroupSubscriber<T>
        implements CompletableObserver, Subscription {
    final Subscriber<? super T> subscriber;
    Disposable upstream;


    public ResetGroupSubscriber(Subscriber<? super T> subscriber){
        this.subscriber = subscriber;
    }
    @Override
    public final void onComplete() {
        subscriber.onComplete();
    }

    @Override
    public final void request(long n) {
        // ignored, always complete or error
    }

    @Override
    public final void cancel() {
        upstream.dispose();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // validate accepts only the first Disposable; a second one is disposed and reported as a
        // protocol violation, so the subscriber is never subscribed twice.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            subscriber.onSubscribe(this);
        }
    }

    @Override
    public final void onError(Throwable e) {
        subscriber.onError(e);
    }
}
