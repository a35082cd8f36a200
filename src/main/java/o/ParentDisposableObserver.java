/*
 * Forwards one success or error to the downstream observer, while routing the upstream disposable
 * into a shared reference held elsewhere.
 */
package o;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ParentDisposableObserver<T> implements SingleObserver<T> {
    final AtomicReference<Disposable> parent;
    final SingleObserver<? super T> downstream;

    public ParentDisposableObserver(AtomicReference<Disposable> atomicReference, SingleObserver<? super T> singleObserver) {
        this.parent = atomicReference;
        this.downstream = singleObserver;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // replace swaps in the new disposable without disposing the previous one; if the reference
        // is already disposed, the new one is disposed at once.
        DisposableHelper.replace(this.parent, disposable);
    }

    @Override
    public final void onSuccess(T t) {
        this.downstream.onSuccess(t);
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }
}
