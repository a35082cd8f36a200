package o;

/** The bytes of a received frame, read by offset and length. */
public final class Source {
    public final byte[] data;

    public Source(byte[] data) {
        this.data = data;
    }

    public final byte[] slice(int offset, int length) {
        byte[] part = new byte[length];
        System.arraycopy(this.data, offset, part, 0, length);
        return part;
    }

    public final byte[] toBytes() {
        return this.data;
    }
}
