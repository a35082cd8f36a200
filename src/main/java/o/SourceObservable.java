/*
 * Passes a source's signals through unchanged by wrapping each subscriber in a DownstreamObserver,
 * which hands itself to the subscriber in place of the upstream disposable so that disposable
 * stays hidden.
 */
package o;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SourceObservable<T> extends UpstreamObservable<T, T> {
    public SourceObservable(final ObservableSource<T> observableSource) {
        super(observableSource);
    }

    @Override
    public final void subscribeActual(final Observer<? super T> observer) {
        // A new wrapper for each subscription keeps each observer's upstream separate.
        this.source.subscribe(new DownstreamObserver<>(observer));
    }

    static final class DownstreamObserver<T> implements Observer<T>, Disposable {
        final Observer<? super T> downstream;
        /**
         * Set once by onSubscribe; dispose and isDisposed read it directly, so they must not be
         * called before onSubscribe.
         */
        Disposable upstream;

        DownstreamObserver(final Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void onSubscribe(final Disposable upstream) {
            // validate accepts only the first disposable; a second one is disposed and reported
            // through RxJavaPlugins, and the downstream is not told again.
            if (DisposableHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(final T t) {
            this.downstream.onNext(t);
        }

        @Override
        public final void onError(final Throwable t) {
            this.downstream.onError(t);
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }
    }
}
