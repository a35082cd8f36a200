/*
 * A pass-through Maybe operator: every signal reaches the downstream observer unchanged. The
 * ReleaseObserver wrapper drops its reference to that observer as soon as it is disposed or gets a
 * terminal signal. Each handler nulls downstream before calling it, so at most one terminal signal
 * is delivered.
 */
package app;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import o.UpstreamMaybe;
import io.reactivex.internal.disposables.DisposableHelper;

public final class MaybeReleaseDownstream<T>
extends UpstreamMaybe<T, T> {
    public MaybeReleaseDownstream(MaybeSource<T> maybeSource) {
        super(maybeSource);
    }

    @Override
    public final void subscribeActual(MaybeObserver<? super T> maybeObserver) {
        this.source.subscribe(new ReleaseObserver<T>(maybeObserver));
    }

    // Drops the reference to the downstream observer once it is disposed or terminated
    static final class ReleaseObserver<T>
    implements MaybeObserver<T>,
    Disposable {
        Disposable upstream;
        /**
         * Not final because it is cleared, and once it is null, later signals are dropped.
         */
        MaybeObserver<? super T> downstream;

        ReleaseObserver(MaybeObserver<? super T> maybeObserver) {
            this.downstream = maybeObserver;
        }

        @Override
        public final void dispose() {
            // Clears downstream before touching upstream, so any terminal signal that arrives
            // after dispose finds null and is not delivered.
            this.downstream = null;
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                // Runs before any terminal signal or dispose can clear the field, so downstream is
                // still set here.
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T t) {
            this.upstream = DisposableHelper.DISPOSED;
            // Copies the observer to a local and clears the field before calling out. The
            // reference is then released even if the callback throws, and a re-entrant signal
            // finds null.
            MaybeObserver<? super T> maybeObserver = this.downstream;
            if (maybeObserver != null) {
                this.downstream = null;
                maybeObserver.onSuccess(t);
            }
        }

        @Override
        public final void onError(Throwable throwable) {
            this.upstream = DisposableHelper.DISPOSED;
            MaybeObserver<? super T> maybeObserver = this.downstream;
            if (maybeObserver != null) {
                this.downstream = null;
                maybeObserver.onError(throwable);
            }
        }

        @Override
        public final void onComplete() {
            this.upstream = DisposableHelper.DISPOSED;
            MaybeObserver<? super T> maybeObserver = this.downstream;
            if (maybeObserver != null) {
                this.downstream = null;
                maybeObserver.onComplete();
            }
        }
    }

}
