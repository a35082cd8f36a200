/*
 * Static bit helpers; the class cannot be instantiated.
 */
package common;

public final class MathUtils {
    private MathUtils() {
        throw new IllegalStateException("No instances!");
    }

    public static int roundToPowerOfTwo(final int i) {
        // Example: 5 gives 1 << (32 - 29) = 8, and 8 stays 8; 0 and 1 both give 1 because a shift
        // count of 32 wraps to 0.
        return 1 << 32 - Integer.numberOfLeadingZeros(i - 1);
    }

    public static boolean isPowerOfTwo(final int n) {
        // Also true for 0, since 0 & -1 is 0.
        return (n & n - 1) == 0x0;
    }
}
