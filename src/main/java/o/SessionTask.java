package o;

/**
 * The task the session holder keeps running for the current server session (its connection); a
 * login step that attaches stops it, as does a failed login. It comes from the hidden session
 * classes.
 */
public abstract class SessionTask {
    public abstract boolean isRunning();

    public abstract void stop();
}
