/*
 * Returns a new array holding the input bytes followed by one space byte, or just a space when the
 * input is null.
 */
package core;

public final class SpaceAppender {
    private static byte[] SPACE = {32};

    public static byte[] appendSpace(byte[] bytes) {
        if (bytes == null) {
            // Cloning keeps callers from changing the shared static array.
            return SPACE.clone();
        }
        byte[] result = new byte[1 + bytes.length];
        System.arraycopy(bytes, 0, result, 0, bytes.length);
        System.arraycopy(SPACE, 0, result, bytes.length, 1);
        return result;
    }
}
