package o;

/** The account an order goes out from, as the trade holder gives it. */
public interface AccountInfo {
}
