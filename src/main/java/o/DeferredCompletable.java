/*
 * Defers building a CompletableSource until subscription, calling the supplier again for each
 * subscriber. The observer is then subscribed to what it returns, or gets onError if the supplier
 * throws or returns null.
 */
package o;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class DeferredCompletable extends Completable {
    final Callable<? extends CompletableSource> completableSupplier;

    public DeferredCompletable(Callable<? extends CompletableSource> callable) {
        this.completableSupplier = callable;
    }

    @Override
    public final void subscribeActual(CompletableObserver completableObserver) {
        CompletableSource source;
        try {
            source = ObjectHelper.requireNonNull(this.completableSupplier.call(), "The completableSupplier returned a null CompletableSource");
        } catch (Throwable th) {
            // Fatal errors such as VirtualMachineError are rethrown here; any other error gives
            // the observer an empty disposable and then onError.
            Exceptions.throwIfFatal(th);
            EmptyDisposable.error(th, completableObserver);
            return;
        }
        source.subscribe(completableObserver);
    }
}
