package crypto;

/** Lower-case hex of bytes, two digits each (core.HexCodec). */
public final class HexText {
    private HexText() {}

    public static String of(byte[] data) {
        return core.HexCodec.encodeHex(data);
    }
}
