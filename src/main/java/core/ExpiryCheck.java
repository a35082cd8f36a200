package core;

// Whether a certificate's expiry time (epoch milliseconds; 0 when none is stored) is still ahead.
public final class ExpiryCheck {
    public static boolean isValid(long expireMillis) {
        return expireMillis > System.currentTimeMillis();
    }
}
