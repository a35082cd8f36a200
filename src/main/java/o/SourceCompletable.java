/*
 * Completable that wraps each subscriber in a SourceObserver before subscribing it to the source.
 * The wrapper passes completion and errors straight down. It gives itself to the downstream as the
 * disposable, so disposing it disposes the upstream and stores DISPOSED.
 */
package o;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SourceCompletable extends Completable {
	final CompletableSource source;

	public SourceCompletable(CompletableSource source) {
		this.source = source;
	}

	@Override
	public final void subscribeActual(CompletableObserver observer) {
		this.source.subscribe(new SourceObserver(observer));
	}

	static final class SourceObserver implements CompletableObserver, Disposable {
		final CompletableObserver downstream;
		Disposable upstream;

		SourceObserver(CompletableObserver downstream) {
			this.downstream = downstream;
		}

		@Override
		public final void dispose() {
			this.upstream.dispose();
			this.upstream = DisposableHelper.DISPOSED;
		}

		@Override
		public final boolean isDisposed() {
			// After dispose, this reads the DISPOSED marker, which reports true.
			return this.upstream.isDisposed();
		}

		@Override
		public final void onSubscribe(Disposable upstream) {
			// validate rejects a second onSubscribe: it disposes the new upstream, reports a
			// protocol error and keeps the first.
			if ( DisposableHelper.validate(this.upstream, upstream) ) {
				this.upstream = upstream;
				this.downstream.onSubscribe(this);
			}
		}

		@Override
		public final void onError(Throwable e) {
			this.downstream.onError(e);
		}

		@Override
		public final void onComplete() {
			this.downstream.onComplete();
		}
	}
}
