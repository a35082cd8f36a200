/*
 * Runs a Runnable once per subscription and reports its outcome to the observer as completion or
 * error.
 */
package o;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class RunnableCompletable extends Completable {
    final Runnable runnable;

    public RunnableCompletable(final Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void subscribeActual(final CompletableObserver completableObserver) {
        final Disposable empty = Disposables.empty();
        // The observer receives the disposable before the run starts, so it can dispose while the
        // runnable works.
        completableObserver.onSubscribe(empty);
        try {
            this.runnable.run();
        }
        catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            // After disposal the observer no longer takes signals, so the error goes to the global
            // RxJavaPlugins handler instead of being lost, and completion is likewise dropped.
            if (!empty.isDisposed()) {
                completableObserver.onError(t);
            }
            else {
                RxJavaPlugins.onError(t);
            }
            return;
        }
        if (!empty.isDisposed()) {
            completableObserver.onComplete();
        }
    }

}
