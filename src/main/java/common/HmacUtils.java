package common;

/** The keypad result's MAC (see crypto.MacCalculator). */
public final class HmacUtils {
    private HmacUtils() {}

    public static byte[] hmac(String data, byte[] key) {
        return crypto.MacCalculator.calculate(data, key);
    }
}
