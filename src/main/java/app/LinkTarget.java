package app;

/** The firm service an account is linked to, as the account holds it. */
public final class LinkTarget {
}
