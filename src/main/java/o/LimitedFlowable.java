/*
 * Wraps any Publisher so that each subscriber receives no more than `limit` items.
 */
package o;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableTake;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class LimitedFlowable<T> extends Flowable<T> {
   final long limit;
   final Publisher<T> source;

   public LimitedFlowable(Publisher<T> source, long limit) {
      this.source = source;
      this.limit = limit;
   }

   public final void subscribeActual(Subscriber<? super T> subscriber) {
      // take cancels upstream once limit items arrive, then completes.
      Flowable.fromPublisher(this.source).take(this.limit).subscribe(subscriber);
   }
}
