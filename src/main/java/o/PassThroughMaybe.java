/*
 * Wraps a MaybeSource and subscribes each incoming observer straight to it, adding no operators.
 */
package o;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

public final class PassThroughMaybe<T> extends UpstreamMaybe<T, T> {

  public PassThroughMaybe(MaybeSource<T> source) {
    super(source);
  }

  @Override
  public final void subscribeActual(MaybeObserver<? super T> observer) {
    source.subscribe(observer);
  }

}
