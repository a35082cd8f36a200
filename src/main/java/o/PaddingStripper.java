/*
 * Removes a trailing run of bytes when the final byte gives its length and that length is below
 * 15.
 */
package o;

import net.melvivio.droidx3.engine.RootingResult;

public final class PaddingStripper implements ByteTransformer {
    public PaddingStripper() {
        RootingResult.decrypt("");
    }

    @Override // o.ByteTransformer
    public final byte[] transform(byte[] bytes) {
        // Masking with 255 reads the last byte unsigned. For example, 16 bytes ending in 4 become
        // the first 12 bytes, while a last byte of 20 returns the input array itself.
        int i = bytes[bytes.length - 1] & 255;
        if (!(i < 15)) {
            return bytes;
        }
        int length = bytes.length - i;
        byte[] stripped = new byte[length];
        System.arraycopy(bytes, 0, stripped, 0, length);
        return stripped;
    }
}
