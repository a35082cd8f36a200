/*
 * Passes every success, error and completion from the wrapped Maybe source to the downstream
 * observer unchanged, while giving downstream the WrappingObserver itself as its Disposable.
 * onSubscribe has to run first, because it stores the upstream Disposable that dispose and
 * isDisposed forward to.
 */
package o;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class MaybeWrapper<T> extends UpstreamMaybe<T, T> {
    public MaybeWrapper(MaybeSource<T> maybeSource) {
        super(maybeSource);
    }

    @Override
    public final void subscribeActual(MaybeObserver<? super T> maybeObserver) {
        this.source.subscribe(new WrappingObserver(maybeObserver));
    }

    static final class WrappingObserver<T> implements MaybeObserver<T>, Disposable {
        final MaybeObserver<? super T> downstream;
        Disposable upstream;

        WrappingObserver(MaybeObserver<? super T> maybeObserver) {
            this.downstream = maybeObserver;
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
            // After disposing, upstream is replaced with the shared DISPOSED marker, so isDisposed
            // keeps reporting true and the real upstream is no longer referenced.
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // validate accepts only the first Disposable; a second one is disposed and reported,
            // and downstream is not subscribed twice.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T t) {
            this.downstream.onSuccess(t);
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }
    }
}
