/*
 * Defers building the real source until subscription: each subscribe calls the supplier again and
 * subscribes the observer straight to the source it returns.
 */
package o;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class DeferredObservable<T> extends Observable<T> {
    final Callable<? extends ObservableSource<? extends T>> supplier;

    public DeferredObservable(final Callable<? extends ObservableSource<? extends T>> supplier) {
        this.supplier = supplier;
    }

    @Override
    public final void subscribeActual(final Observer<? super T> observer) {
        ObservableSource source;
        try {
            // A supplier that throws or returns null ends as onError on the observer through an
            // empty disposable, while throwIfFatal rethrows fatal errors instead.
            source = ObjectHelper.requireNonNull(this.supplier.call(), "null ObservableSource supplied");
        }
        catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            EmptyDisposable.error(t, observer);
            return;
        }
        source.subscribe(observer);
    }
}
