/*
 * Single version of a deferred source: the supplier runs once per subscription, so each subscriber
 * may get a different SingleSource.
 */
package o;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class DeferredSingle<T> extends Single<T> {
    final Callable<? extends SingleSource<? extends T>> singleSupplier;

    public DeferredSingle(Callable<? extends SingleSource<? extends T>> callable) {
        this.singleSupplier = callable;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> singleObserver) {
        SingleSource source;
        try {
            // A null return becomes a NullPointerException with this message, and the catch below
            // routes it to the observer rather than the caller.
            source = ObjectHelper.requireNonNull(this.singleSupplier.call(), "The singleSupplier returned a null SingleSource");
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            EmptyDisposable.error(th, singleObserver);
            return;
        }
        // This sits outside the try, so exceptions from the source's own subscribe are not caught
        // here.
        source.subscribe(singleObserver);
    }
}
