/*
 * A Maybe operator that reports only whether the source finished. subscribeActual wraps each
 * downstream observer in an IgnoreValueObserver, which passes completion and errors through
 * unchanged and turns a success into onComplete.
 */
package app;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import o.UpstreamMaybe;
import io.reactivex.internal.disposables.DisposableHelper;

public final class MaybeIgnoreValue<T>
extends UpstreamMaybe<T, T> {
    public MaybeIgnoreValue(MaybeSource<T> maybeSource) {
        super(maybeSource);
    }

    @Override
    public final void subscribeActual(MaybeObserver<? super T> maybeObserver) {
        this.source.subscribe(new IgnoreValueObserver<T>(maybeObserver));
    }

    // Turns a success into a completion, dropping the value
    static final class IgnoreValueObserver<T>
    implements MaybeObserver<T>,
    Disposable {
        /**
         * Null until onSubscribe. It is set to DISPOSED on every terminal signal and on dispose,
         * so isDisposed reports true afterwards.
         */
        Disposable upstream;
        final MaybeObserver<? super T> downstream;

        IgnoreValueObserver(MaybeObserver<? super T> maybeObserver) {
            this.downstream = maybeObserver;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // validate rejects a second subscription while upstream is already set, so downstream
            // receives onSubscribe only once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T t) {
            // Swaps in DISPOSED before signalling, so a dispose made from within the downstream
            // callback reaches the inert DISPOSED rather than the finished source.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onComplete();
        }

        @Override
        public final void onError(Throwable throwable) {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(throwable);
        }

        @Override
        public final void onComplete() {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onComplete();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void dispose() {
            // Disposes the real upstream first, then replaces it, so later dispose calls have no
            // effect on that source.
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }
    }

}
