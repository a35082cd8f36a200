package shared;

/** Hex text of cipher blocks. */
public final class ByteEncoder {
    private ByteEncoder() {}

    public static String encode(byte[] data) {
        return crypto.HexText.of(data);
    }
}
