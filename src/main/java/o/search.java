/*
 * A generic callback that accepts one value of type T.
 */
package o;

public interface search<T>
{
    void notify(final T value);
}
