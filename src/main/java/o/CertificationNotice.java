package o;

/**
 * A notice the session holder keeps for the next login step; a step that attaches shows it when it
 * is a success notice. Its text and display come from the hidden session classes.
 */
public abstract class CertificationNotice {
    public abstract boolean isSuccess();

    public abstract void show();
}
