/*
 * Holds a throwable, a result and an extra value in final fields set once by the constructor.
 */
package o;

public final class EventResult {
    public final Throwable throwable;
    public final Object result;
    public final Object extra;

    public EventResult(Throwable throwable, Object result, Object extra) {
        this.throwable = throwable;
        this.result = result;
        this.extra = extra;
    }
}
