package o;

/** A screen whose certificate list lets expired certificates be chosen too. */
public interface ExpiryExemptHost {
}
