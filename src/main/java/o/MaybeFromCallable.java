/*
 * Runs the Callable once per subscriber behind a fresh empty Disposable, checked before and after
 * the call, so an observer that disposes gets no signal. Errors that arrive after disposal go to
 * RxJavaPlugins. Because the class is also a Callable, callers can get the value synchronously
 * without subscribing.
 */
package o;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.disposables.Disposables;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;

/**
 * Calls a Callable and emits its resulting single value or signals its exception.
 *
 * @param <T> the value type
 */
public final class MaybeFromCallable<T> extends Maybe<T> implements Callable<T> {

    final Callable<? extends T> callable;

    public MaybeFromCallable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(MaybeObserver<? super T> observer) {
        Disposable d = Disposables.empty();
        observer.onSubscribe(d);

        if (d.isDisposed()) {
            return;
        }

        T result;
        try {
            // Unlike the Single variant, a null result is allowed here and means there is no
            // value.
            result = callable.call();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            if (!d.isDisposed()) {
                observer.onError(e);
            } else {
                RxJavaPlugins.onError(e);
            }
            return;
        }

        if (!d.isDisposed()) {
            // A null result completes without a value and a non-null one goes to onSuccess, so
            // exactly one terminal signal is sent.
            if (result == null) {
                observer.onComplete();
            } else {
                observer.onSuccess(result);
            }
        }
    }

    @Override
    public final T call() throws Exception {
        // Calls the wrapped callable directly, with no disposal check and no null check; any
        // exception propagates to the caller.
        return callable.call();
    }
}
