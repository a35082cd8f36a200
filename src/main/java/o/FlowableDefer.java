/*
 * Defers picking a source until someone subscribes. Each subscription calls the supplier again and
 * subscribes the subscriber directly to whatever publisher it returns.
 */
package o;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.Flowable;
import io.reactivex.internal.subscriptions.EmptySubscription;

import java.util.concurrent.Callable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class FlowableDefer<T> extends Flowable<T> {
    final Callable<? extends Publisher<? extends T>> supplier;

    public FlowableDefer(Callable<? extends Publisher<? extends T>> supplier) {
        super();
        this.supplier = supplier;
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> subscriber) {
        Publisher publisher;
        try {
            publisher = ObjectHelper.requireNonNull(this.supplier.call(), "The publisher supplied is null");
        } catch (Throwable e) {
            // Fatal errors are rethrown. Any other failure, including a null publisher, reaches
            // the subscriber as an immediate error.
            Exceptions.throwIfFatal(e);
            EmptySubscription.error(e, subscriber);
            return;
        }

        publisher.subscribe(subscriber);
    }
}
