/*
 * A Maybe that always succeeds with one fixed value and exposes the same value through call, so
 * callers can read it without subscribing.
 */
package o;

import io.reactivex.internal.fuseable.ScalarCallable;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposables;

public final class ValueMaybe<T> extends Maybe<T>
        implements ScalarCallable<T> {

    final T value;

    public ValueMaybe(final T value) {
        this.value = value;
    }

    @Override
    public final void subscribeActual(final MaybeObserver<? super T> observer) {
        // A Disposable that is already disposed is passed because emission finishes synchronously.
        observer.onSubscribe(Disposables.disposed());
        observer.onSuccess(value);
    }

    @Override
    public final T call() {
        return value;
    }
}
