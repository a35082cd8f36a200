package o;

/** The login session: its ids and keys, and the status code of the last session answer. */
public class SessionInfo {
    public enum Status { NONE, ACTIVE, EXPIRED }

    public static Status status = Status.NONE;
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
