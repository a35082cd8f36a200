package o;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.observers.SerializedObserver;

public final class SerializedObservable<T> extends UpstreamObservable<T, T>
{

    /**
     * Relays an upstream Observable but wraps each subscriber in a SerializedObserver, so the
     * signals it receives are serialized even when emitted from several threads.
     */
    public SerializedObservable(Observable<T> observable) {
        super(observable);
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new SerializedObserver<T>(observer));
    }
}
