package o;

/**
 * The handle of the integrity report in flight, as the integrity checker's hidden methods take it;
 * the verification thread passes none (null), so it carries nothing.
 */
final class RequestHandle {
    private RequestHandle() {
    }
}
