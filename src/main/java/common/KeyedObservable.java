/*
 * Base Observable that carries a key fixed at construction; subclasses supply the subscription
 * logic.
 */
package common;

import io.reactivex.Observable;

public abstract class KeyedObservable<K, T> extends Observable<T> {
    final K key;

    public KeyedObservable(final K key) {
        this.key = key;
    }

    public K getKey() {
        return this.key;
    }
}
