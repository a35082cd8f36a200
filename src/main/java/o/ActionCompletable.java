/*
 * Wraps an Action as a Completable: each subscription first hands the observer an empty
 * Disposable, then runs the action on the subscribing thread and reports completion or the thrown
 * error, unless the observer disposed in the meantime.
 */
package o;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

/**
 * A Completable which executes an Action when subscribed to.
 */
public final class ActionCompletable extends Completable {
    final Action run;

    public ActionCompletable(Action run) {
        this.run = run;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        // Disposables.empty() does nothing when disposed except record the flag, which is checked
        // after the action because a running action cannot be interrupted.
        Disposable d = Disposables.empty();
        observer.onSubscribe(d);
        try {
            run.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // A disposed observer must not get onError, so the error goes to the global RxJava
            // handler instead of being lost; fatal errors were already rethrown just above.
            if (!d.isDisposed()) {
                observer.onError(e);
            } else {
                RxJavaPlugins.onError(e);
            }
            return;
        }
        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }
}
