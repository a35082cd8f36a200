/*
 * Static integer helpers for quotient, remainder, wrap-around previous index and a multiply-add.
 * Integer division or modulo by zero throws ArithmeticException.
 */
package app;

public final class ArithmeticHelper {

    public static int divide(int size, int multiplier) {
        return size / multiplier;
    }

    public static int remainder(int size, int multiplier) {
        return size % multiplier;
    }

    // Index before currentIndex, wrapping from 0 to size - 1
    public static int wrappedPrevious(int currentIndex, int size) {
        // For example, index 0 with size 5 gives (0+5-1)%5 = 4.
        return (currentIndex + size - 1) % size;
    }

    /**
     * Returns size*addM + multiplier.
     */
    public static int linear(int size, int multiplier, int addM) {
        return (size * addM) + multiplier;
    }
}
