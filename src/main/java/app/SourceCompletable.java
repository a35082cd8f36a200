/*
 * Wraps a CompletableSource as a Completable. Each subscriber gets its own ForwardingObserver,
 * which passes the subscription, completion and error through and serves as the downstream's
 * Disposable.
 */
package app;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SourceCompletable
        extends Completable {
    final CompletableSource source;

    public SourceCompletable(CompletableSource completableSource) {
        this.source = completableSource;
    }

    @Override
    public final void subscribeActual(CompletableObserver completableObserver) {
        // A new forwarder is created per subscriber, so subscribers share no state.
        this.source.subscribe(new ForwardingObserver(completableObserver));
    }

    // Drops its downstream reference on dispose and after the terminal event.
    static final class ForwardingObserver
            implements CompletableObserver, Disposable {
        CompletableObserver downstream;
        Disposable upstream;

        ForwardingObserver(CompletableObserver completableObserver) {
            this.downstream = completableObserver;
        }

        @Override
        public final void dispose() {
            // downstream is cleared first, so a terminal event arriving after dispose is dropped.
            // Storing DISPOSED afterwards makes isDisposed report true.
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
            // validate accepts only the first Disposable; a second one is disposed and reported,
            // and downstream is not told again.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onError(Throwable throwable) {
            // The downstream reference is read and cleared before the call, so at most one
            // terminal event reaches the observer, and none after dispose.
            this.upstream = DisposableHelper.DISPOSED;
            CompletableObserver completableObserver = this.downstream;
            if (completableObserver != null) {
                this.downstream = null;
                completableObserver.onError(throwable);
            }
        }

        @Override
        public final void onComplete() {
            // Same ordering as onError: upstream is marked disposed, then downstream is called
            // once if it is still present.
            this.upstream = DisposableHelper.DISPOSED;
            CompletableObserver completableObserver = this.downstream;
            if (completableObserver != null) {
                this.downstream = null;
                completableObserver.onComplete();
            }
        }
    }

}
