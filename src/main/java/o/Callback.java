/*
 * Typed single-result callback; FirstActionCallback passes null when a request fails.
 */
package o;

public interface Callback<T> extends ResultCallback<T> {
    void onResult(T result);
}
