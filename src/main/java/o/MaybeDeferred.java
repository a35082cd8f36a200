/*
 * Defers creating the MaybeSource until subscription, so each subscriber calls the supplier again
 * and is subscribed directly to the source it returns.
 */
package o;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class MaybeDeferred<T> extends Maybe<T> {
   final Callable<? extends MaybeSource<? extends T>> maybeSupplier;

   public MaybeDeferred(Callable<? extends MaybeSource<? extends T>> maybeSupplier) {
      this.maybeSupplier = maybeSupplier;
   }

   @Override
   public final void subscribeActual(MaybeObserver<? super T> observer) {
      MaybeSource source;
      try {
         // A null result becomes a NullPointerException with this message and is reported like any
         // other supplier failure.
         source = ObjectHelper.requireNonNull(this.maybeSupplier.call(), "The maybeSupplier returned a null MaybeSource");
      } catch (Throwable error) {
         // Fatal errors are rethrown; other errors reach the observer through onSubscribe and then
         // onError, and no source is subscribed.
         Exceptions.throwIfFatal(error);
         EmptyDisposable.error(error, observer);
         return;
      }
      source.subscribe(observer);
   }
}
