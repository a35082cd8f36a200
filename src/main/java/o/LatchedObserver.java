package o;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.CountDownLatch;

/** An Observer that a thread can wait on: the latch opens on completion or error. */
public abstract class LatchedObserver<T> extends CountDownLatch implements Observer<T>, Disposable {
    protected T value;
    protected Throwable error;
    private Disposable upstream;
    private volatile boolean cancelled;

    public LatchedObserver() {
        super(1);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        upstream = d;
        if (cancelled) {
            d.dispose();
        }
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final void dispose() {
        cancelled = true;
        Disposable d = upstream;
        if (d != null) {
            d.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return cancelled;
    }
}
