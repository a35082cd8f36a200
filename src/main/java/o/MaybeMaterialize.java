/*
 * Wraps a Maybe as a Single of Notification, handing each subscription to the source with a
 * MaterializingObserver around the downstream observer.
 */
package o;

import app.MaterializingObserver;

import io.reactivex.Maybe;
import io.reactivex.Notification;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class MaybeMaterialize<T> extends Single<Notification<T>> {
	final Maybe<T> source;
	
	public MaybeMaterialize(Maybe<T> source) {
		this.source = source;
	}
	
	@Override
	public final void subscribeActual(SingleObserver<? super Notification<T>> observer) {
		source.subscribe(new MaterializingObserver<T>(observer));
	}
}
