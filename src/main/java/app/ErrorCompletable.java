/*
 * A Completable that, on each subscription, gives the observer an empty disposable and then
 * signals the stored error, never completing.
 */
package app;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class ErrorCompletable extends Completable {
    final Throwable error;

    public ErrorCompletable(Throwable error) {
        this.error = error;
    }

    public final void subscribeActual(CompletableObserver observer) {
        EmptyDisposable.error(this.error, observer);
    }
}
