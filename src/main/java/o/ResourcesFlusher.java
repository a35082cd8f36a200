package o;

/** Secure data that can wipe its plain text from memory. */
public interface ResourcesFlusher {
    void clear();
}
