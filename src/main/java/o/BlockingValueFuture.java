/*
 * Bridges a single-value reactive source to a blocking Future. The source calls onSubscribe, then
 * onSuccess or onError, which store the outcome and release a one-count latch that get waits on.
 * The upstream slot holds the subscription, the DISPOSED marker after cancel, or this object
 * itself once a result has arrived, so cancel and result delivery race through compare-and-set on
 * that one slot. get reports cancellation first, then a stored error wrapped in
 * ExecutionException, else the value.
 */
package o;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.util.BlockingHelper;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class BlockingValueFuture<T> extends CountDownLatch implements SingleObserver<T>, Future<T>, Disposable {
	final AtomicReference<Disposable> upstream;
	
	T value;
	Throwable error;
	
	public BlockingValueFuture() {
		super(1);
		upstream = new AtomicReference<Disposable>();
	}
	
	@Override
	public final boolean cancel(boolean mayInterruptIfRunning) {
		Disposable d;
		do {
			d = upstream.get();
			// A slot holding this means a result already landed, and DISPOSED means cancel already
			// ran, so cancel succeeds at most once.
			if (d == this || d == DisposableHelper.DISPOSED) {
				return false;
			}
		} while (!upstream.compareAndSet(d, DisposableHelper.DISPOSED));
		if (d != null) {
			d.dispose();
		}
		// Releases any waiting get, which then sees the disposed slot and throws
		// CancellationException.
		countDown();
		return true;
	}
	
	@Override
	public final boolean isCancelled() {
		return DisposableHelper.isDisposed(upstream.get());
	}
	
	@Override
	public final boolean isDone() {
		return getCount() == 0;
	}
	
	@Override
	public final T get() throws InterruptedException, ExecutionException {
		if (getCount() != 0) {
			// Only checked when a wait is actually needed, so a completed future returns without
			// it.
			BlockingHelper.verifyNonBlocking();
			await();
		}
		
		if (isCancelled()) {
			throw new CancellationException();
		}
		
		Throwable e = error;
		if (e != null) {
			throw new ExecutionException(e);
		}
		
		return value;
	}
	
	@Override
	public final T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		if (getCount() != 0) {
			BlockingHelper.verifyNonBlocking();
			
			if (!await(timeout, unit)) {
				throw new TimeoutException(ExceptionHelper.timeoutMessage(timeout, unit));
			}
		}
		
		if (isCancelled()) {
			throw new CancellationException();
		}
		
		Throwable e = error;
		if (e != null) {
			throw new ExecutionException(e);
		}
		
		return value;
	}
	
	@Override
	public final void onSubscribe(Disposable d) {
		DisposableHelper.setOnce(upstream, d);
	}
	
	@Override
	public final void onSuccess(T value) {
		Disposable d = upstream.get();
		// After cancel the value is dropped, and the latch was already released by cancel.
		if (d == DisposableHelper.DISPOSED) {
			return;
		}
		this.value = value;
		upstream.compareAndSet(d, this);
		countDown();
	}
	
	@Override
	public final void onError(Throwable e) {
		Disposable d;
		do {
			d = upstream.get();
			if (d == DisposableHelper.DISPOSED) {
				// An error arriving after cancel has no receiver, so it goes to the global error
				// handler instead.
				RxJavaPlugins.onError(e);
				return;
			}
			error = e;
		} while (!upstream.compareAndSet(d, this));
		countDown();
	}
	
	@Override
	public final void dispose() {
		// Intentionally empty; cancellation goes through cancel().
	}
	
	@Override
	public final boolean isDisposed() {
		// Counts as disposed once completed or cancelled, since both release the latch.
		return isDone();
	}
}
