package o;

/** The type of the session callback that the screens keep; the callers call none of its members. */
public interface MediaSessionCompat$Callback {
}
