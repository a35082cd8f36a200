/*
 * Wraps a SingleSource as a Single by subscribing each observer directly to the source, adding
 * nothing between them.
 */
package o;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

public final class SingleFromSource<T> extends Single<T> {
    final SingleSource<T> source;

    public SingleFromSource(SingleSource<T> singleSource) {
        this.source = singleSource;
    }

    public final void subscribeActual(SingleObserver<? super T> singleObserver) {
        this.source.subscribe(singleObserver);
    }
}
