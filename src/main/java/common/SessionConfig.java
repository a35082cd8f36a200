package common;

/** What the session-bound web screen was opened with: the firm, the user and the page to post to. */
public final class SessionConfig {
    private static final SessionConfig INSTANCE = new SessionConfig();

    public String spUid;
    public String targetUrl;
    public String firmKey;

    private SessionConfig() {
    }

    public static SessionConfig getInstance() {
        return INSTANCE;
    }

    /** Names of this screen's extras are hidden; none is decoded. */
    public static String decode(char[] chars) {
        throw new IllegalStateException("hidden string: not decoded in this build");
    }
}
