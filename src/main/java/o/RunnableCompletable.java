package o;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class RunnableCompletable extends Completable {
    final Runnable runnable;

    public RunnableCompletable(final Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void subscribeActual(final CompletableObserver completableObserver) {
        final Disposable empty = DisposableFactory.empty();
        completableObserver.onSubscribe(empty);
        try {
            this.runnable.run();
        }
        catch (Throwable t) {
            FatalErrors.throwIfFatal(t);
            if (!empty.isDisposed()) {
                completableObserver.onError(t);
            }
            else {
                ErrorHooks.onError(t);
            }
            return;
        }
        if (!empty.isDisposed()) {
            completableObserver.onComplete();
        }
    }

}
