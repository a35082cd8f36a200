/*
 * Flowable that calls the wrapped Callable once per subscriber and emits the result as one item
 * followed by completion, or the thrown exception as an error. A null result becomes a
 * NullPointerException both here and in the direct call() path, which lets callers read the value
 * synchronously.
 */
package o;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Flowable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;

import java.util.concurrent.Callable;

import org.reactivestreams.Subscriber;

public final class CallableFlowable<T> extends Flowable<T> implements Callable<T> {
    final Callable<? extends T> callable;

    public CallableFlowable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> audioData) {
        DeferredScalarSubscription deferredScalarSubscription = new DeferredScalarSubscription<>(audioData);
        // onSubscribe runs before the callable so the subscriber can request or cancel first; the
        // subscription holds the value until requested.
        audioData.onSubscribe(deferredScalarSubscription);
        Object value;
        try {
            value = ObjectHelper.requireNonNull(this.callable.call(), "The callable returned a null value");
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            // A cancelled subscriber must not be signalled, so the error goes to
            // RxJavaPlugins.onError instead.
            if (deferredScalarSubscription.isCancelled()) {
                RxJavaPlugins.onError(th);
            } else {
                audioData.onError(th);
            }
            return;
        }
        // complete emits at once if demand already exists, otherwise when the subscriber requests.
        deferredScalarSubscription.complete(value);
    }

    @Override
    public final T call() throws Exception {
        return ObjectHelper.requireNonNull(this.callable.call(), "The callable returned a null value");
    }
}
