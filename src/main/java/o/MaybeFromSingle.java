/*
 * Adapts a single-value source into a Maybe. Each subscription wraps the downstream MaybeObserver
 * in an inner observer that forwards the success value or error and lets the downstream cancel the
 * upstream. The upstream Disposable is stored in onSubscribe, and either terminal signal swaps it
 * for the disposed marker before forwarding.
 */
package o;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class MaybeFromSingle<T> extends Maybe<T> {
    final SingleSource<T> source;

    public MaybeFromSingle(SingleSource<T> source) {
        this.source = source;
    }

    public final SingleSource<T> source() {
        return this.source;
    }

    public final void subscribeActual(MaybeObserver<? super T> observer) {
        this.source.subscribe(new MaybeFromSingleObserver<>(observer));
    }

    static final class MaybeFromSingleObserver<T> implements SingleObserver<T>, Disposable {
        final MaybeObserver<? super T> downstream;
        Disposable upstream;

        MaybeFromSingleObserver(MaybeObserver<? super T> maybeObserver) {
            this.downstream = maybeObserver;
        }

        public final void dispose() {
            // Needs onSubscribe to have run first, because upstream starts out null.
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        public final void onSubscribe(Disposable disposable) {
            // validate accepts only the first Disposable; a later one is rejected, so downstream
            // receives onSubscribe once and upstream keeps its first value.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        public final void onSuccess(T t) {
            // Marking upstream as disposed before forwarding makes isDisposed report true once the
            // source has terminated.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onSuccess(t);
        }

        public final void onError(Throwable th) {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(th);
        }
    }
}
