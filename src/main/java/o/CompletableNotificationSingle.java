/*
 * Single that subscribes to a Completable and lets a MaterializeSingleObserver turn its completion
 * or error into one Notification, so errors reach the observer as values.
 */
package o;

import io.reactivex.internal.operators.mixed.MaterializeSingleObserver;
import io.reactivex.Completable;
import io.reactivex.Notification;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class CompletableNotificationSingle<T> extends Single<Notification<T>> {

    final Completable source;

    public CompletableNotificationSingle(Completable source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super Notification<T>> observer) {
        source.subscribe(new MaterializeSingleObserver<T>(observer));
    }
}
