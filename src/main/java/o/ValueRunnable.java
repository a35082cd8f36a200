/*
 * Runnable base that holds one value, set at construction, in a public field.
 */
package o;

public abstract class ValueRunnable<T> implements Runnable {
    public T value;

    public ValueRunnable(T value) {
        this.value = value;
    }
}
