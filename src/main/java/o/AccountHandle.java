package o;

/** The account holder an order's answer is recorded in. */
public interface AccountHandle {
}
