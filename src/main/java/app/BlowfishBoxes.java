package app;

import java.math.BigInteger;

// Blowfish's initial tables: the P-array (18 words) and the four S-boxes (256 words each) are the
// hexadecimal digits of pi's fraction, in that order; worked out here from pi = 16 atan(1/5) - 4 atan(1/239).
public final class BlowfishBoxes {
    public static final BlowfishBoxes instance = new BlowfishBoxes();
    public final int[] pArray = new int[18];
    public final int[][] sBoxes = new int[4][256];

    private BlowfishBoxes() {
        int words = 18 + 4 * 256;
        int bits = words * 32 + 64;
        BigInteger one = BigInteger.ONE.shiftLeft(bits);
        BigInteger pi = atan(one, 5).shiftLeft(4).subtract(atan(one, 239).shiftLeft(2));
        BigInteger fraction = pi.subtract(BigInteger.valueOf(3).shiftLeft(bits)).shiftRight(64);
        for (int i = 0; i < words; i++) {
            int word = fraction.shiftRight((words - 1 - i) * 32).intValue();
            if (i < 18) {
                pArray[i] = word;
            } else {
                sBoxes[(i - 18) / 256][(i - 18) % 256] = word;
            }
        }
    }

    // atan(1/x) in fixed point, with one = 1.
    private static BigInteger atan(BigInteger one, int x) {
        BigInteger xx = BigInteger.valueOf((long) x * x);
        BigInteger term = one.divide(BigInteger.valueOf(x));
        BigInteger sum = term;
        for (int n = 1; term.signum() != 0; n++) {
            term = term.divide(xx);
            BigInteger part = term.divide(BigInteger.valueOf(2L * n + 1));
            sum = (n % 2 == 1) ? sum.subtract(part) : sum.add(part);
        }
        return sum;
    }
}
