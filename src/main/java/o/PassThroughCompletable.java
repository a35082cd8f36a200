/*
 * Completable that hands each observer directly to the wrapped source, so signals and disposal
 * pass through unchanged.
 */
package o;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

public final class PassThroughCompletable extends Completable  {
	final CompletableSource source;

	public PassThroughCompletable(CompletableSource source) {
		this.source = source;
	}

	@Override
	public final void subscribeActual(CompletableObserver observer) {
		this.source.subscribe(observer);
	}

}
