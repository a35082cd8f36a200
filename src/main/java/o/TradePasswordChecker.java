package o;

/**
 * Asks the firm's server how the account's trade password is entered: the answer's flag is set when
 * it is entered once, without a confirmation. The request class and its route are hidden, so each
 * check stops here.
 */
public final class TradePasswordChecker {
    private TradePasswordChecker() {
    }

    public static void check(Object account, ResultCallback callback) {
        throw new IllegalStateException("hidden class: its lookup table is not in this build");
    }
}
