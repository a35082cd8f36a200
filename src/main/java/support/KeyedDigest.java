package support;

/** The keypad result's MAC (see crypto.MacCalculator). */
public final class KeyedDigest {
    private KeyedDigest() {}

    public static byte[] digest(String data, byte[] key) {
        return crypto.MacCalculator.calculate(data, key);
    }
}
