/*
 * Adapts a MaybeSource into a Single by subscribing one ValueObserver per subscriber, which turns
 * the Maybe's terminal signal into a Boolean or forwards its error. The observer also serves as
 * the downstream's Disposable and passes dispose through to the upstream.
 */
package app;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

// Emits true if the source succeeds with a value equal to the given one, false if it completes empty.
public final class MaybeContainsValue<T> extends Single<Boolean> {
   final Object value;
   final MaybeSource<T> source;

   public MaybeContainsValue(MaybeSource<T> source, Object value) {
      this.source = source;
      this.value = value;
   }

   public final MaybeSource<T> source() {
      return this.source;
   }

   public final void subscribeActual(SingleObserver<? super Boolean> observer) {
      this.source.subscribe(new ValueObserver(observer, this.value));
   }

   static final class ValueObserver implements MaybeObserver<Object>, Disposable {
      final SingleObserver<? super Boolean> downstream;
      final Object value;
      Disposable upstream;

      ValueObserver(SingleObserver<? super Boolean> downstream, Object value) {
         this.downstream = downstream;
         this.value = value;
      }

      public final void dispose() {
         this.upstream.dispose();
         // Marking upstream DISPOSED after disposing makes later isDisposed calls report true.
         this.upstream = DisposableHelper.DISPOSED;
      }

      public final boolean isDisposed() {
         return this.upstream.isDisposed();
      }

      public final void onComplete() {
         // Each terminal method swaps in DISPOSED first, so isDisposed reads true once the source
         // has finished.
         this.upstream = DisposableHelper.DISPOSED;
         this.downstream.onSuccess(Boolean.FALSE);
      }

      public final void onError(Throwable error) {
         this.upstream = DisposableHelper.DISPOSED;
         this.downstream.onError(error);
      }

      public final void onSubscribe(Disposable disposable) {
         // validate accepts only the first Disposable, so a second onSubscribe has its disposable
         // disposed and is not passed on.
         if(DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
         }

      }

      public final void onSuccess(Object item) {
         this.upstream = DisposableHelper.DISPOSED;
         // Equality here is null-safe: against a value of 5, a source emitting 5 yields true and a
         // source emitting 6 yields false.
         this.downstream.onSuccess(io.reactivex.internal.functions.ObjectHelper.equals(item, this.value));
      }
   }
}
