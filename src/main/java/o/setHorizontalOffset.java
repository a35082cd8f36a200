/*
 * RxJava operator that relays every signal from its source unchanged. It hands the downstream
 * observer a HideObserver as its Disposable, so the upstream Disposable itself is never passed on.
 * On a terminal event or on dispose, the wrapper replaces both references with EmptyComponent,
 * detaching from both ends.
 */
package o;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EmptyComponent;

public final class setHorizontalOffset<T> extends UpstreamObservable<T, T> {
    public setHorizontalOffset(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(new HideObserver<>(observer));
    }

    // Drops its references to upstream and downstream once disposed or terminated.
    static final class HideObserver<T> implements Observer<T>, Disposable {
        Observer<? super T> downstream;
        Disposable upstream;

        HideObserver(Observer<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public final void dispose() {
            // Upstream is read first: the field is replaced before disposal, yet the old
            // Disposable still has to be disposed.
            Disposable disposable = this.upstream;
            this.upstream = EmptyComponent.INSTANCE;
            this.downstream = EmptyComponent.asObserver();
            disposable.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // validate accepts a Disposable only while upstream is still null; a second one is
            // disposed and reported instead of replacing the first.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                // Passes itself rather than the upstream Disposable, so downstream can dispose
                // only through this wrapper.
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T value) {
            this.downstream.onNext(value);
        }

        @Override
        public final void onError(Throwable error) {
            // The real observer is saved before the fields are swapped, so it still receives the
            // error.
            Observer<? super T> observer = this.downstream;
            this.upstream = EmptyComponent.INSTANCE;
            this.downstream = EmptyComponent.asObserver();
            observer.onError(error);
        }

        @Override
        public final void onComplete() {
            // Same order as onError: save the observer, detach both references, then deliver
            // completion.
            Observer<? super T> observer = this.downstream;
            this.upstream = EmptyComponent.INSTANCE;
            this.downstream = EmptyComponent.asObserver();
            observer.onComplete();
        }
    }
}
