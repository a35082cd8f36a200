package crypto;

/** Lower-case hex of bytes, two digits each. */
public final class HexText {
    private HexText() {}

    public static String of(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
