/*
 * Completable that subscribes to each source while iterating and signals once at the end. A shared
 * counter, disposable set and error holder link the loop with the inner observers.
 */
package o;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.util.AtomicThrowable;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Merges a sequence of CompletableSources, subscribing to all of them at once
 * and collecting their errors.
 */
public final class DelayErrorMergeIterable extends Completable {

    final Iterable<? extends CompletableSource> sources;

    public DelayErrorMergeIterable(Iterable<? extends CompletableSource> sources) {
        this.sources = sources;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        CompositeDisposable set = new CompositeDisposable();
        // Downstream gets the set before iteration, so it can dispose mid-loop; each isDisposed
        // check then returns without signalling.
        observer.onSubscribe(set);

        Iterator<? extends CompletableSource> it;

        try {
            it = ObjectHelper.requireNonNull(sources.iterator(), "The source iterator returned is null");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            observer.onError(e);
            return;
        }

        // Starts at 1 for the loop itself; each source adds one before it is subscribed, and the
        // loop releases its own share only after iteration ends.
        final AtomicInteger wip = new AtomicInteger(1);

        final AtomicThrowable error = new AtomicThrowable();

        for (;;) {
            if (set.isDisposed()) {
                return;
            }

            boolean b;

            try {
                b = it.hasNext();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // A failing iterator stops the loop, but sources already subscribed keep running;
                // the error is recorded, not signalled at once.
                error.addThrowable(ex);
                break;
            }

            if (!b) {
                break;
            }

            if (set.isDisposed()) {
                return;
            }

            CompletableSource c;
            try {
                c = ObjectHelper.requireNonNull(it.next(), "The iterator returned a null CompletableSource");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                error.addThrowable(ex);
                break;
            }

            if (set.isDisposed()) {
                return;
            }

            wip.getAndIncrement();

            c.subscribe(new DelayErrorMerge.InnerObserver(observer, set, error, wip));
        }

        // Releases the loop's share. With an empty iterable the count goes from 1 to 0 here, and
        // the merge completes at once, or errors if the iterator failed. If any subscribed source
        // is still counted, this method signals nothing.
        if (wip.decrementAndGet() == 0) {
            Throwable ex = error.terminate();
            if (ex == null) {
                observer.onComplete();
            } else {
                observer.onError(ex);
            }
        }
    }
}
