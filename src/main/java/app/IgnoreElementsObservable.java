/*
 * Wraps an ObservableSource so that subscribers learn only how it ended. subscribeActual
 * subscribes a ForwardingObserver to the source, and that observer hands itself downstream as the
 * Disposable. It drops every onNext item and passes onError and onComplete straight through.
 * Disposing from downstream disposes the upstream Disposable received in onSubscribe.
 */
package app;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import o.UpstreamObservable;

public final class IgnoreElementsObservable<T> extends UpstreamObservable<T, T> {
    public IgnoreElementsObservable(ObservableSource<T> observableSource) {
        super(observableSource);
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(new ForwardingObserver<>(observer));
    }

    /** Passes on subscription and terminal events, drops every item. */
    static final class ForwardingObserver<T> implements Observer<T>, Disposable {
        Disposable upstream;
        final Observer<? super T> downstream;

        ForwardingObserver(Observer<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // Stored before calling downstream so that a dispose or isDisposed call made inside
            // the downstream's onSubscribe finds a non-null upstream instead of throwing.
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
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

        @Override
        public final void dispose() {
            this.upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }
}
