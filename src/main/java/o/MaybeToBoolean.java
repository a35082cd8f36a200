/*
 * Turns a Maybe into a Boolean that tells whether the source was empty. subscribeActual wraps each
 * downstream observer in an EmptyCheckObserver and subscribes that wrapper to source. The wrapper
 * maps a value to false and completion to true, and passes errors through unchanged.
 */
package o;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class MaybeToBoolean<T> extends UpstreamMaybe<T, Boolean> {

    public MaybeToBoolean(MaybeSource<T> source) {
        super(source);
    }

    @Override
    public final void subscribeActual(MaybeObserver<? super Boolean> observer) {
        this.source.subscribe(new EmptyCheckObserver<T>(observer));
    }

    // Emits false when the source yields a value and true when it completes without one.
    static final class EmptyCheckObserver<T> implements MaybeObserver<T>, Disposable {

        final MaybeObserver<? super Boolean> downstream;

        /**
         * Set in onSubscribe; dispose and isDisposed forward to it, so they expect onSubscribe to
         * have run already.
         */
        Disposable upstream;

        EmptyCheckObserver(MaybeObserver<? super Boolean> actual) {
            this.downstream = actual;
        }

        @Override
        public final void dispose() {
            upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // validate rejects a second subscription and keeps the first upstream in place.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T t) {
            this.downstream.onSuccess(false);
        }

        @Override
        public final void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public final void onComplete() {
            this.downstream.onSuccess(true);
        }
    }

}
