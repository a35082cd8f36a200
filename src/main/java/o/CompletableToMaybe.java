/*
 * Adapts a Completable source into a Maybe that never emits a value. Each subscription wraps the
 * Maybe observer in a SourceObserver, which forwards completion and errors and offers the upstream
 * disposable as its own. A completed Completable therefore reaches downstream as onComplete.
 */
package o;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class CompletableToMaybe<T> extends Maybe<T> {
    final CompletableSource source;

    public CompletableToMaybe(CompletableSource completableSource) {
        this.source = completableSource;
    }

    public final CompletableSource source() {
        return this.source;
    }

    @Override // io.reactivex.Maybe
    public final void subscribeActual(MaybeObserver<? super T> maybeObserver) {
        // Each subscriber gets a fresh SourceObserver, so each keeps its own upstream reference.
        this.source.subscribe(new SourceObserver(maybeObserver));
    }

    static final class SourceObserver<T> implements CompletableObserver, Disposable {
        final MaybeObserver<? super T> downstream;
        /**
         * Null until onSubscribe, and set to DISPOSED once a terminal event arrives or dispose
         * runs, so isDisposed then reports true.
         */
        Disposable upstream;

        SourceObserver(MaybeObserver<? super T> maybeObserver) {
            this.downstream = maybeObserver;
        }

        @Override // io.reactivex.disposables.Disposable
        public final void dispose() {
            // Disposes the upstream before marking it, so the source is told to stop.
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override // io.reactivex.disposables.Disposable
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override // io.reactivex.CompletableObserver
        public final void onSubscribe(Disposable disposable) {
            // validate rejects a second subscription by disposing the new disposable and reporting
            // the protocol error, so downstream onSubscribe runs at most once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override // io.reactivex.CompletableObserver
        public final void onComplete() {
            // Marks the upstream DISPOSED before signalling, so isDisposed is already true while
            // downstream handles the event.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onComplete();
        }

        @Override // io.reactivex.CompletableObserver
        public final void onError(Throwable e) {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(e);
        }
    }
}
