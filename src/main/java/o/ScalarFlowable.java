/*
 * A Flowable that holds one fixed value. Each subscriber gets a ScalarSubscription that emits the
 * value once it is requested and then completes. call lets fused operators read the value directly
 * without subscribing.
 */
package o;

import io.reactivex.internal.fuseable.ScalarCallable;

import io.reactivex.Flowable;
import io.reactivex.internal.subscriptions.ScalarSubscription;

import org.reactivestreams.Subscriber;

public final class ScalarFlowable<T> extends Flowable<T> implements ScalarCallable<T> {
    private final T value;


    public ScalarFlowable(T value){
        this.value = value;
    }
    @Override
    public final T call() {
        return value;
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> s) {
        s.onSubscribe(new ScalarSubscription<>(s, value));
    }
}
