/*
 * Nests two callback interfaces: a setter that may throw reflection exceptions, and a plain
 * invoke.
 */
package o;

public final class Callbacks<T> {

    public interface Setter<T> {
        void set(T t) throws IllegalAccessException, NoSuchFieldException;
    }

    public interface Callback {
        void invoke();
    }

}
