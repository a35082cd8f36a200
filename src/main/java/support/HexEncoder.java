package support;

/** Hex text of cipher blocks. */
public final class HexEncoder {
    private HexEncoder() {}

    public static String encode(byte[] data) {
        return crypto.HexText.of(data);
    }
}
