package o;

/** The secure session a link's session value connects; the session server is hidden. */
public class SecureSession {
    public void connect(String sessionValue) {
        throw new IllegalStateException("the secure session server is hidden");
    }
}
