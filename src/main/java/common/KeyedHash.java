package common;

/** The keypad result's MAC (see crypto.MacCalculator). */
public final class KeyedHash {
    private KeyedHash() {}

    public static byte[] digest(String data, byte[] key) {
        return crypto.MacCalculator.calculate(data, key);
    }
}
