/*
 * Emits true to a SingleObserver as soon as any item of a Flowable passes the predicate, and false
 * if the source completes with no match. subscribeActual wraps the observer in AnySubscriber,
 * which requests without bound, tests each item, and cancels upstream on the first match. A
 * predicate failure cancels upstream and is sent downstream as an error. Every terminal path sets
 * upstream to CANCELLED, which is what isDisposed checks. fuseToFlowable builds the Flowable form
 * from the same source and predicate.
 */
package o;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.internal.operators.flowable.FlowableAny;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscription;

public final class AnySingle<T> extends Single<Boolean> implements FuseToFlowable<Boolean> {
   final Flowable<T> source;
   final Predicate<? super T> predicate;

   public AnySingle(Flowable<T> source, Predicate<? super T> predicate) {
      this.source = source;
      this.predicate = predicate;
   }

   @Override
   public final Flowable<Boolean> fuseToFlowable() {
      return RxJavaPlugins.onAssembly(new FlowableAny(this.source, this.predicate));
   }

   @Override
   public final void subscribeActual(SingleObserver<? super Boolean> observer) {
      this.source.subscribe(new AnySingle.AnySubscriber(observer, this.predicate));
   }

   static final class AnySubscriber<T> implements FlowableSubscriber<T>, Disposable {
      final SingleObserver<? super Boolean> downstream;
      final Predicate<? super T> predicate;
      Subscription upstream;
      /**
       * Set on the first terminal outcome so that later onNext, onComplete or onError calls from
       * upstream are ignored or rerouted.
       */
      boolean done;

      AnySubscriber(SingleObserver<? super Boolean> downstream, Predicate<? super T> predicate) {
         this.downstream = downstream;
         this.predicate = predicate;
      }

      @Override
      public final void dispose() {
         // Cancels the live subscription first, then marks it CANCELLED so isDisposed reports
         // true.
         this.upstream.cancel();
         this.upstream = SubscriptionHelper.CANCELLED;
      }

      @Override
      public final boolean isDisposed() {
         boolean disposed;
         if (this.upstream == SubscriptionHelper.CANCELLED) {
            disposed = true;
         } else {
            disposed = false;
         }

         return disposed;
      }

      @Override
      public final void onComplete() {
         if (!this.done) {
            this.done = true;
            // Reaching completion means no item matched, so the answer is false.
            this.upstream = SubscriptionHelper.CANCELLED;
            this.downstream.onSuccess(Boolean.valueOf(false));
         }

      }

      @Override
      public final void onError(Throwable error) {
         if (this.done) {
            // A second terminal signal goes to the global plugin handler instead of downstream, so
            // the observer sees at most one outcome.
            RxJavaPlugins.onError(error);
         } else {
            this.done = true;
            this.upstream = SubscriptionHelper.CANCELLED;
            this.downstream.onError(error);
         }

      }

      @Override
      public final void onNext(T item) {
         if (!this.done) {
            boolean matched;
            try {
               matched = this.predicate.test(item);
            } catch (Throwable error) {
               // Fatal errors are rethrown. Other errors cancel upstream before onError, so the
               // source stops emitting.
               Exceptions.throwIfFatal(error);
               this.upstream.cancel();
               this.upstream = SubscriptionHelper.CANCELLED;
               this.onError(error);
               return;
            }

            if (matched) {
               // done is set before cancelling, so items that arrive during cancellation are
               // dropped.
               this.done = true;
               this.upstream.cancel();
               this.upstream = SubscriptionHelper.CANCELLED;
               this.downstream.onSuccess(Boolean.valueOf(true));
            }
         }

      }

      @Override
      public final void onSubscribe(Subscription subscription) {
         // validate rejects a second subscription when upstream is already set.
         if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            // Unbounded demand, since every item must be tested and nothing is buffered.
            subscription.request(Long.MAX_VALUE);
         }

      }
   }
}
