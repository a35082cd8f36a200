/*
 * Observable operator that forwards items until one satisfies the predicate, then disposes
 * upstream and completes; the matching item itself is still delivered. For items 1, 2, 3 and a
 * predicate x >= 2, downstream sees 1 and 2 and then completion.
 */
package o;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;

public final class TakeUntilObservable<T> extends UpstreamObservable<T, T> {

    final Predicate<? super T> predicate;

    public TakeUntilObservable(ObservableSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        source.subscribe(new TakeUntilObserver<T>(t, predicate));
    }

    static final class TakeUntilObserver<T> implements Observer<T>, Disposable {
        final Predicate<? super T> predicate;

        final Observer<? super T> downstream;

        Disposable upstream;

        /**
         * Set once a terminal signal has gone downstream; later items and completions are then
         * dropped, and later errors go to RxJavaPlugins.
         */
        boolean done;

        TakeUntilObserver(Observer<? super T> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable s) {
            // validate rejects a second upstream while one is already held.
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onNext(T t) {
            if (!done) {

                // The item is emitted before the test, which is why the matching item reaches
                // downstream.
                downstream.onNext(t);

                boolean b;

                try {
                    b = predicate.test(t);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    // A throwing predicate cancels upstream and ends the stream with that error;
                    // done is still false, so onError forwards it.
                    upstream.dispose();
                    onError(e);
                    return;
                }

                if (b) {
                    done = true;
                    // Upstream is disposed before completing so that it stops sending.
                    upstream.dispose();
                    downstream.onComplete();
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            if (!done) {
                done = true;
                downstream.onError(t);
            } else {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                downstream.onComplete();
            }
        }
    }
}
