package o;

/** The login session: its ids and keys, and the status code of the last session answer. */
public class SessionInfo {
    /** The session states; their values come from the hidden session classes. */
    public enum Status {}

    public static Status status;
    private static final SessionInfo INSTANCE = new SessionInfo();

    public String sessionId = "";
    public String sessionKey = "";
    public String loginId = "";
    public String userKey;
    public int statusCode;

    public static SessionInfo getInstance() {
        return INSTANCE;
    }
}
