/*
 * Emits one fixed value to each subscriber and then completes. Through call(), operators that
 * check for ScalarCallable can read the value without subscribing.
 */
package o;

import io.reactivex.internal.fuseable.ScalarCallable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;

public final class ScalarObservable<T> extends Observable<T> implements ScalarCallable<T> {

    private final T value;

    public ScalarObservable(T value) {
        this.value = value;
    }

    @Override
    public void subscribeActual(final Observer<? super T> observer) {
        ObservableScalarXMap.ScalarDisposable<T> disposable = new ObservableScalarXMap.ScalarDisposable<>(observer, value);
        // onSubscribe runs before run so the observer holds the disposable, and can dispose it,
        // before the value arrives.
        observer.onSubscribe(disposable);
        disposable.run();
    }

    @Override
    public T call() {
        return value;
    }
}
