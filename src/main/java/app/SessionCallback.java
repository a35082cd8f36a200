package app;

/** Told of the trading screen's session; the screens hold one under the name callback/sessionCallback. */
public interface SessionCallback {
}
