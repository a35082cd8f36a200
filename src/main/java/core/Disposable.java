package core;

/** A subscription to a connection's events: it can be disposed, and it may be paused or inactive. */
public interface Disposable {
    void dispose();

    boolean isActive();

    boolean isDisposed();

    boolean isPaused();

    void onEvent(Object event);

    boolean accept(Object value);
}
