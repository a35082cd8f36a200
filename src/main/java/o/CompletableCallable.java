/*
 * Wraps a Callable as an RxJava Completable: each subscription runs the callable synchronously on
 * the subscribing thread and signals completion or the thrown error. The observer gets a
 * disposable first so it can cancel; once disposed, completion is dropped and errors go to the
 * global plugin handler.
 */
package o;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;

public final class CompletableCallable extends Completable {
    final Callable<?> callable;

    public CompletableCallable(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(CompletableObserver completableObserver) {
        Disposable disposable = Disposables.empty();
        completableObserver.onSubscribe(disposable);
        try {
            // The return value is discarded; only whether the call throws matters.
            this.callable.call();
        } catch (Throwable th) {
            // Fatal errors are rethrown here rather than delivered to the observer.
            Exceptions.throwIfFatal(th);
            if (!disposable.isDisposed()) {
                completableObserver.onError(th);
            } else {
                // the observer is gone, so the error goes to the global handler
                RxJavaPlugins.onError(th);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            completableObserver.onComplete();
        }
    }
}
