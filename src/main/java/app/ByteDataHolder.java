/*
 * Wraps the given byte array in a `ByteData` as this holder's data.
 */
package app;

public final class ByteDataHolder extends DataHolder {
    public ByteDataHolder(byte[] data) {
        this.data = new ByteData(data);
    }
}
