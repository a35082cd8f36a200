/*
 * Turns a source into one Long, the number of items it emitted, sent just before completion. Items
 * are not forwarded; errors pass through with no count.
 */
package o;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class CountingObservable<T> extends UpstreamObservable<T, Long> {
    public CountingObservable(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public final void subscribeActual(Observer<? super Long> observer) {
        this.source.subscribe(new CountingObserver(observer));
    }

    static final class CountingObserver implements Observer<Object>, Disposable {
        final Observer<? super Long> downstream;
        long count;
        Disposable upstream;

        CountingObserver(Observer<? super Long> observer) {
            this.downstream = observer;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // Rejects a second subscription; downstream gets this observer as its disposable, so
            // disposing it disposes the upstream.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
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
        public final void onNext(Object obj) {
            // Counts only; nothing goes downstream per item.
            this.count++;
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public final void onComplete() {
            // Three onNext calls then onComplete emit 3; a source that completes with no items
            // emits 0.
            this.downstream.onNext(this.count);
            this.downstream.onComplete();
        }
    }
}
