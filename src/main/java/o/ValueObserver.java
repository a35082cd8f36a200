/*
 * Keeps the latest onNext value in LatchedObserver's value field; onError clears it, records the
 * error and counts down.
 */
package o;

public final class ValueObserver<T> extends LatchedObserver<T> {
    @Override
    public final void onNext(T t) {
        value = t;
    }

    @Override
    public final void onError(Throwable th) {
        value = null;
        error = th;
        countDown();
    }
}
