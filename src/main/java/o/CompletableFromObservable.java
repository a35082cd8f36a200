/*
 * Turns an ObservableSource into a Completable that completes or fails when the source does. Each
 * subscription wraps the observer in an adapter that passes on the Disposable, the error and the
 * completion, and drops every item. No state is shared between subscriptions.
 */
package o;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class CompletableFromObservable<T> extends Completable {

    final ObservableSource<T> source;

    public CompletableFromObservable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        // A new adapter is made per subscriber, so each observer subscribes to the source on its
        // own. Because the source's Disposable goes straight to the observer, disposing the
        // Completable disposes the source subscription.
        this.source.subscribe(new CompletableObserverAdapter<>(observer));
    }

    // Forwards only the terminal events; emitted items are ignored.
    static final class CompletableObserverAdapter<T> implements Observer<T> {

        final CompletableObserver downstream;

        CompletableObserverAdapter(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            this.downstream.onSubscribe(d);
        }

        @Override
        public final void onNext(T t) {
        }

        @Override
        public final void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }
    }
}
