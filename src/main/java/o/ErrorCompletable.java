/*
 * Completable that, on each subscription, asks its supplier for a Throwable and signals it to the
 * observer together with an empty disposable, instead of completing.
 */
package o;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class ErrorCompletable extends Completable {
	final Callable<? extends Throwable> errorSupplier;

	public ErrorCompletable(Callable<? extends Throwable> errorSupplier) {
		this.errorSupplier = errorSupplier;
	}

	@Override
	public final void subscribeActual(CompletableObserver observer) {
		Throwable ex;
		try {
			ex = ObjectHelper.requireNonNull(errorSupplier.call(), "The error returned is null");
		} catch (Throwable throwable) {
			// If the supplier throws or returns null, that failure becomes the error itself; fatal
			// errors such as VirtualMachineError are rethrown first.
			ex = throwable;

			Exceptions.throwIfFatal(ex);
		}

		EmptyDisposable.error(ex, observer);
	}
}
