package o;

/**
 * The next-page key of a balance-list answer: the request for the following page takes it. Its
 * fields are read by that request, whose class is hidden.
 */
public final class ListConfiguration {
}
