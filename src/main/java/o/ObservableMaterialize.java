/*
 * Turns each event of the source Observable into a Notification item, so downstream receives
 * errors and completion as ordinary values, followed by a normal completion. MaterializeObserver
 * sits between source and downstream: it passes itself down as the Disposable and forwards
 * disposal to the upstream it stores in onSubscribe.
 */
package o;

import io.reactivex.Notification;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableMaterialize<T> extends UpstreamObservable<T, Notification<T>> {
    public ObservableMaterialize(ObservableSource<T> observableSource) {
        super(observableSource);
    }

    @Override
    public final void subscribeActual(Observer<? super Notification<T>> observer) {
        this.source.subscribe(new MaterializeObserver(observer));
    }

    static final class MaterializeObserver<T> implements Observer<T>, Disposable {
        final Observer<? super Notification<T>> downstream;
        Disposable upstream;

        MaterializeObserver(Observer<? super Notification<T>> observer) {
            this.downstream = observer;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void onNext(T t) {
            this.downstream.onNext(Notification.createOnNext(t));
        }

        /**
         * Downstream never sees onError: a source that emits 1, then 2, then fails yields three
         * items, OnNext(1), OnNext(2) and OnError(e), followed by onComplete.
         */
        @Override
        public final void onError(Throwable th) {
            this.downstream.onNext(Notification.createOnError(th));
            this.downstream.onComplete();
        }

        @Override
        public final void onComplete() {
            // Completion also becomes an item before the real onComplete, so an empty source still
            // yields exactly one item.
            this.downstream.onNext(Notification.createOnComplete());
            this.downstream.onComplete();
        }
    }
}
