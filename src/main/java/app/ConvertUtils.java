/*
 * Converts between density-independent and pixel sizes, turns byte arrays into hex text and
 * decodes packed int arrays into strings. Every public method and decodeString advance the shared
 * counters index and lastIndex modulo 128, and the parity of a counter picks a branch. So a call's
 * path depends on which calls came before it. bytesToHex uses decodeString for part of each byte's
 * text. decodeString rethrows any failure unchecked through sneakyThrow.
 */
package app;

import o.BlockCipher;
import android.content.Context;

public final class ConvertUtils {
    /**
     * Counters kept within 0..127, read and rewritten by every method here.
     */
    private static int index = 0;
    private static int lastIndex = 1;
    private static int[] cipherKey = {};

    /**
     * Generic erasure turns the cast into a no-op, so a checked Throwable escapes without being
     * declared. The return type lets callers write throw sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    public static float scaleByDensity(float f, Context context) {
        // An odd sum divides by the density scale and an even sum multiplies by it. For example,
        // lastIndex 0 gives 53, which is odd, so the value is divided.
        int i = lastIndex + 53;
        index = i % 128;
        boolean divide = true;
        if (i % 2 != 0) {
            divide = false;
        }
        try {
            if (divide) {
                return f / (context.getResources().getDisplayMetrics().densityDpi / 160.0f);
            }
            return f * (context.getResources().getDisplayMetrics().densityDpi / 160.0f);
        } catch (Exception e) {
            throw e;
        }
    }

    public static float dpToPx(float f, Context context) {
        int i = lastIndex + 5;
        index = i % 128;
        int parity = i % 2;
        int densityDpi;
        try {
            densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        } catch (Exception e) {
            throw e;
        }
        // Android's baseline density is 160 dpi. With f = 10 and densityDpi = 480, px = 10 * 3 =
        // 30.
        float px = f * (densityDpi / 160.0f);
        int next = index + 19;
        lastIndex = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return px;
        }
        try {
            int length = ((Object[]) null).length;
            return px;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static String bytesToHex(byte[] bArr) {
        int i = lastIndex + 11;
        index = i % 128;
        if ((i % 2 != 0 ? 64 : 57) != 64) {
            // A null array returns null on this branch.
            if ((bArr != null ? 16 : 21) == 21) {
                return null;
            }
        } else {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (bArr == null) {
                return null;
            }
        }
        // An empty array also yields null, not an empty string.
        if (bArr.length != 0) {
            // Capacity is two characters per byte.
            StringBuffer stringBuffer = new StringBuffer(bArr.length << 1);
            for (int position = 0; (position >= bArr.length ? 83 : 36) != 83; position++) {
                // Masking with 0xff maps a negative byte such as -1 to 255, which
                // Integer.toHexString renders as ff.
                String hexString = new StringBuilder(decodeString(1, new int[]{982801351, 1138289957}).intern()).append(Integer.toHexString(bArr[position] & 0xff)).toString();
                // Keep the last two hex digits of each byte.
                stringBuffer.append(hexString.substring(hexString.length() - 2));
            }
            int counter = index + 41;
            lastIndex = counter % 128;
            int parity = counter % 2;
            String stringBuffer2 = stringBuffer.toString();
            int finalCounter = index + 47;
            lastIndex = finalCounter % 128;
            int finalParity = finalCounter % 2;
            return stringBuffer2;
        }
        return null;
    }

    private static String decodeString(int length, int[] data) {
        try {
            int i = lastIndex + 89;
            index = i % 128;
            char[] block;
            char[] chars;
            Object key;
            if ((i % 2 != 0 ? 4 : 79) != 79) {
                block = new char[3];
                // Works on a cloned key so decryption cannot change the shared cipherKey array.
                chars = new char[data.length >>> 0];
                key = cipherKey.clone();
            } else {
                block = new char[4];
                chars = new char[data.length << 1];
                key = cipherKey.clone();
            }
            int[] keyCopy = (int[]) key;
            int pos = 0;
            Exception e;
            // Decrypts the packed chars two ints at a time.
            while (true) {
                if ((pos < data.length ? 43 : 26) == 43) {
                    // Each int carries two chars, high 16 bits first, so two ints fill one
                    // four-char block.
                    block[0] = (char) (data[pos] >> 16);
                    block[1] = (char) data[pos];
                    int next = pos + 1;
                    block[2] = (char) (data[next] >> 16);
                    block[3] = (char) data[next];
                    try {
                        BlockCipher.decrypt(block, keyCopy, false);
                    } catch (Exception e1) {
                        e = e1;
                        break;
                    }
                    // Two chars per int place block output at pos * 2. For pos = 2 the chars land
                    // at 4..7.
                    int offset = pos << 1;
                    chars[offset] = block[0];
                    chars[offset + 1] = block[1];
                    chars[offset + 2] = block[2];
                    chars[offset + 3] = block[3];
                    pos += 2;
                    continue;
                }
                // Only the first length chars are kept. For example, two ints give four chars, and
                // length 1 returns just the first.
                String s = new String(chars, 0, length);
                try {
                    int counter = index + 65;
                    lastIndex = counter % 128;
                    int parity = counter % 2;
                    return s;
                } catch (Exception e1) {
                    e = e1;
                }
                break;
            }
            throw e;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }
}
