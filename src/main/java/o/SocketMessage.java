package o;

/** One complete message cut from the reader's buffer: its own copy of the first {@code length} bytes. */
public final class SocketMessage {
    public final byte[] data;

    public SocketMessage(byte[] buffer, int length) {
        this.data = new byte[length];
        System.arraycopy(buffer, 0, this.data, 0, length);
    }
}
