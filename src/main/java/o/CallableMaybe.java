/*
 * Runs a Runnable as a Maybe that never emits a value: subscribing runs the task and then signals
 * completion or the thrown error, and call() runs it and returns null. The observer gets a
 * disposable before the task starts, and each step checks it, so disposing in onSubscribe skips
 * the task.
 */
package o;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;

public final class CallableMaybe<T> extends Maybe<T> implements Callable<T> {
    final Runnable task;

    public CallableMaybe(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public final void subscribeActual(MaybeObserver<? super T> maybeObserver) {
        Disposable empty = Disposables.empty();
        maybeObserver.onSubscribe(empty);
        if (!empty.isDisposed()) {
            try {
                this.task.run();
            } catch (Throwable th) {
                // Fatal errors are rethrown; a non-fatal error after disposal goes to the global
                // RxJava handler, since the observer no longer takes signals.
                Exceptions.throwIfFatal(th);
                if (!empty.isDisposed()) {
                    maybeObserver.onError(th);
                } else {
                    RxJavaPlugins.onError(th);
                }
                return;
            }
            if (!empty.isDisposed()) {
                maybeObserver.onComplete();
            }
        }
    }

    @Override
    public final T call() throws Exception {
        this.task.run();
        return null;
    }
}
