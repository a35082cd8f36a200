/*
 * Abstract base for byte encoders; encode returns null unless a subclass overrides it.
 */
package common;

public abstract class Encoder {
    public byte[] encode(byte[] data) {
        return null;
    }
}
