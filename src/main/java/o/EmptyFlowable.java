/*
 * A Flowable shared through INSTANCE, with a private constructor, that completes each subscriber
 * at once without emitting any item.
 */
package o;

import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.Flowable;
import io.reactivex.internal.subscriptions.EmptySubscription;

import org.reactivestreams.Subscriber;

/**
 * 유형이 지정되지 않은 emptyFlowable 싱글톤
 */
public final class EmptyFlowable extends Flowable<Object> implements ScalarCallable<Object> {
    public static final Flowable<Object> INSTANCE = new EmptyFlowable();
    
    private EmptyFlowable() {
    }
    
    @Override
    public final void subscribeActual(Subscriber<? super Object> subscriber) {
        // EmptySubscription.complete gives the subscriber an empty subscription and then signals
        // onComplete, so no request is needed.
        EmptySubscription.complete(subscriber);
    }
    
    @Override
    public final Object call() {
        return null;
    }
}
