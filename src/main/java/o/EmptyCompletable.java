/*
 * A Completable that completes every subscriber at once. subscribeActual hands the observer an
 * empty disposable and then signals completion, and one instance is shared.
 */
package o;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptyCompletable
    extends Completable {
    // Simple singleton
    public static final Completable INSTANCE = new EmptyCompletable();

    // Avoid direct instantiation

    private EmptyCompletable() {
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        EmptyDisposable.complete(observer);
    }
}
