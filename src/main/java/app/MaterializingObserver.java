/*
 * Turns a Single, Maybe or Completable outcome into a Notification delivered through
 * downstream.onSuccess. A value becomes an onNext notification, completion an onComplete
 * notification and an error an error notification, so the downstream never receives onError from
 * this class. The instance passes itself downstream as the Disposable and forwards dispose and
 * isDisposed to the upstream.
 */
package app;

import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.Notification;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class MaterializingObserver<T> implements SingleObserver<T>, MaybeObserver<T>, CompletableObserver, Disposable {
    Disposable upstream;
    final SingleObserver<? super Notification<T>> downstream;

    public MaterializingObserver(SingleObserver<? super Notification<T>> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // When upstream is already set, validate disposes the new Disposable and returns false, so
        // the downstream's onSubscribe runs at most once.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onComplete() {
        this.downstream.onSuccess(Notification.createOnComplete());
    }

    @Override
    public final void onSuccess(T t) {
        this.downstream.onSuccess(Notification.createOnNext(t));
    }

    @Override
    public final void onError(Throwable e) {
        this.downstream.onSuccess(Notification.createOnError(e));
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }
}
