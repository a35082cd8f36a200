/*
 * A Maybe that fails each subscriber at once with the stored error, emitting no value and never
 * completing.
 */
package o;

import io.reactivex.disposables.Disposables;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

public final class ErrorMaybe<T> extends Maybe<T> {
    final Throwable error;

    public ErrorMaybe(Throwable error) {
        this.error = error;
    }

    @Override // io.reactivex.Maybe
    public final void subscribeActual(MaybeObserver<? super T> maybeObserver) {
        // onSubscribe must come before onError, and an already-disposed handle is passed because
        // there is nothing to cancel.
        maybeObserver.onSubscribe(Disposables.disposed());
        maybeObserver.onError(this.error);
    }
}
