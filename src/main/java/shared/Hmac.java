package shared;

/** The keypad result's MAC (see crypto.MacCalculator). */
public final class Hmac {
    private Hmac() {}

    public static byte[] compute(String data, byte[] key) {
        return crypto.MacCalculator.calculate(data, key);
    }
}
