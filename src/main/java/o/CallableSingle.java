/*
 * Gives each subscriber a fresh empty Disposable before any work, then checks it before and after
 * the call, so a subscriber that disposes early gets no further signals. Errors raised after
 * disposal go to the global RxJavaPlugins handler instead of being dropped.
 */
package o;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;

/**
 * Emits a single item or a throwable by running a Callable function
 * for each SingleObserver that subscribes.
 *
 * @param <T> the value type
 */
public final class CallableSingle<T> extends Single<T> {

    final Callable<? extends T> callable;

    public CallableSingle(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {
        // Disposables.empty() is only a flag; disposing it cannot interrupt a running call(), it
        // just suppresses the later signal.
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);

        // The observer may dispose inside onSubscribe, and then the callable is never invoked.
        if (disposable.isDisposed()) {
            return;
        }

        T value;

        try {
            // A null result becomes a NullPointerException, caught below and delivered through
            // onError, because a Single may not emit null.
            value = ObjectHelper.requireNonNull(callable.call(), "The callable returned a null value");
        } catch (Throwable ex) {
            // Fatal errors such as VirtualMachineError are rethrown here rather than delivered to
            // the observer.
            Exceptions.throwIfFatal(ex);
            if (!disposable.isDisposed()) {
                observer.onError(ex);
            } else {
                RxJavaPlugins.onError(ex);
            }

            return;
        }

        if (!disposable.isDisposed()) {
            observer.onSuccess(value);
        }
    }
}
