/*
 * Single that emits whether every item of an Observable passes a predicate. AllObserver subscribes
 * to the source, stops at the first failing item and emits false, or emits true when the source
 * completes with all items passing, including an empty source. A predicate exception disposes the
 * source and is sent as an error. fuseToObservable offers the same check as an Observable
 * operator.
 */
package o;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.internal.operators.observable.ObservableAll;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableAllSingle<T> extends Single<Boolean> implements FuseToObservable<Boolean> {
    final ObservableSource<T> source;

    final Predicate<? super T> predicate;

    public ObservableAllSingle(ObservableSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super Boolean> t) {
        source.subscribe(new AllObserver<T>(t, predicate));
    }

    @Override
    public final Observable<Boolean> fuseToObservable() {
        return RxJavaPlugins.onAssembly(new ObservableAll<T>(source, predicate));
    }

    static final class AllObserver<T> implements Observer<T>, Disposable {
        final SingleObserver<? super Boolean> downstream;

        final Predicate<? super T> predicate;

        Disposable upstream;

        /**
         * Set once a result or error has gone downstream; later onNext and onComplete calls are
         * ignored and later errors go to RxJavaPlugins, so downstream gets at most one terminal
         * signal.
         */
        boolean done;

        AllObserver(SingleObserver<? super Boolean> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public final void onSubscribe(Disposable s) {
            // validate rejects a second subscription by disposing the new one, so upstream is set
            // only once.
            if (DisposableHelper.validate(upstream, s)) {
                upstream = s;

                // Downstream gets this observer as its Disposable, so disposing the Single
                // disposes the source.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            if (done) {
                return;
            }

            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // The source is disposed before the error is sent, so it stops emitting; onError
                // then sets done.
                upstream.dispose();
                onError(ex);
                return;
            }

            // Example: items 2, 4 and 5 with an "is even" predicate: 2 and 4 pass, 5 fails, so the
            // source is disposed and false is emitted, and done drops any later items.
            if (!b) {
                done = true;
                upstream.dispose();
                downstream.onSuccess(false);
            }
        }

        @Override
        public final void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public final void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onSuccess(true);
        }

        @Override
        public final void dispose() {
            upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
