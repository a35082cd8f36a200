/*
 * Turns an Action into a Maybe that runs the action once per subscription and completes without a
 * value, or errors if it throws. call runs the action directly and returns null.
 */
package o;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.concurrent.Callable;

public final class MaybeFromAction<T> extends Maybe<T> implements Callable<T> {
	final Action action;

	public MaybeFromAction(Action action) {
		this.action = action;
	}

	@Override
	public final void subscribeActual(MaybeObserver<? super T> observer) {
		Disposable d = Disposables.empty();
		observer.onSubscribe(d);
		// These disposed checks let an observer that disposes inside onSubscribe skip the action,
		// and send a failure after disposal to the global error handler.
		if (!d.isDisposed()) {
			try {
				action.run();
			} catch (Throwable e) {
				Exceptions.throwIfFatal(e);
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

	@Override
	public final T call() throws Exception {
		action.run();
		return null;
	}
}
