/*
 * Wraps a SingleSource so the downstream observer sees a WrapperObserver instead of the upstream
 * Disposable. After success, error or dispose, the wrapper drops its downstream reference and sets
 * upstream to DISPOSED. As a result, at most one terminal signal reaches the observer, and the
 * wrapper stops holding the observer afterwards.
 */
package o;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleWrapper<T> extends Single<T> {
   final SingleSource<T> source;

   public SingleWrapper(SingleSource<T> source) {
      this.source = source;
   }

   @Override
   public final void subscribeActual(SingleObserver<? super T> observer) {
      this.source.subscribe(new WrapperObserver<>(observer));
   }

   static final class WrapperObserver<T> implements SingleObserver<T>, Disposable {
      Disposable upstream;
      SingleObserver<? super T> downstream;

      WrapperObserver(SingleObserver<? super T> downstream) {
         this.downstream = downstream;
      }

      @Override
      public final void dispose() {
         // Clearing downstream first means a signal that arrives after dispose is dropped.
         this.downstream = null;
         this.upstream.dispose();
         this.upstream = DisposableHelper.DISPOSED;
      }

      @Override
      public final boolean isDisposed() {
         // After a terminal signal, upstream is DISPOSED, so this reports true.
         return this.upstream.isDisposed();
      }

      @Override
      public final void onError(Throwable error) {
         this.upstream = DisposableHelper.DISPOSED;
         SingleObserver<? super T> downstream = this.downstream;
         if(downstream != null) {
            this.downstream = null;
            downstream.onError(error);
         }

      }

      @Override
      public final void onSubscribe(Disposable upstream) {
         // validate rejects a second onSubscribe by disposing the new Disposable and reporting a
         // protocol error.
         if(DisposableHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            this.downstream.onSubscribe(this);
         }

      }

      @Override
      public final void onSuccess(T value) {
         // upstream is marked DISPOSED before delivery so that isDisposed returns true from then
         // on.
         this.upstream = DisposableHelper.DISPOSED;
         SingleObserver<? super T> downstream = this.downstream;
         if(downstream != null) {
            this.downstream = null;
            downstream.onSuccess(value);
         }

      }
   }
}
