package o;

/** The account part an apply request carries, read from the hidden account holder; its form is hidden. */
public interface AccountDetail {
}
