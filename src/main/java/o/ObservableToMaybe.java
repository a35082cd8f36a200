/*
 * Turns an observable source into a Maybe that gives only the last item. Each onNext overwrites
 * the held item. On completion the held item goes out through onSuccess, or onComplete is called
 * if none arrived. An error clears the held item and is passed on. The inner observer also acts as
 * the downstream's disposable, so dispose is forwarded to the upstream subscription.
 */
package o;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableToMaybe<T> extends Maybe<T> {

    final ObservableSource<T> source;

    public ObservableToMaybe(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(new LastItemObserver<T>(observer));
    }

    static final class LastItemObserver<T>
    implements Observer<T>, Disposable {

        final MaybeObserver<? super T> downstream;

        Disposable upstream;

        T item;

        LastItemObserver(MaybeObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == DisposableHelper.DISPOSED;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate refuses a second subscription, so the downstream gets onSubscribe only
            // once, before any signal.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            item = value;
        }

        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper.DISPOSED;
            item = null;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            upstream = DisposableHelper.DISPOSED;

            T v = item;
            // A null item means the source finished without any onNext, so the Maybe completes
            // empty.
            if (v != null) {
                item = null;
                downstream.onSuccess(v);
            } else {
                downstream.onComplete();
            }
        }
    }
}
