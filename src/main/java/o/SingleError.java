/*
 * Emits only an error. Each subscription calls the supplier for a Throwable and signals it to the
 * observer along with an empty disposable.
 */
package o;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class SingleError<T> extends Single<T> {
    final Callable<? extends Throwable> errorSupplier;

    public SingleError(Callable<? extends Throwable> callable) {
        this.errorSupplier = callable;
    }

    public final void subscribeActual(SingleObserver<? super T> singleObserver) {
        Throwable th;
        try {
            // A null from the supplier becomes a NullPointerException with this message, which is
            // then delivered as the error.
            th = ObjectHelper.requireNonNull(this.errorSupplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable th2) {
            th = th2;
            // Fatal errors are rethrown instead of delivered; any other throwable from the
            // supplier becomes the emitted error.
            Exceptions.throwIfFatal(th);
        }
        EmptyDisposable.error(th, singleObserver);
    }
}
