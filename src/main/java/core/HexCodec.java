/*
 * Converts between byte arrays and hexadecimal text. encodeHex calls encode with lower-case digits
 * and no separators. decodeHex turns the string's bytes in the default charset back into values,
 * two characters per byte.
 */
package core;

import com.selvetra.ks.KSUtil;

public final class HexCodec {
    public static String encodeHex(byte[] bytes) {
        return encode(bytes, 0, 0);
    }

    public static byte[] decodeHex(String hex) {
        return decodeHex(hex.getBytes());
    }

    private static byte[] decodeHex(byte[] hex) {
        int length = hex.length;
        // An odd count cannot form whole bytes, so the result is null rather than an array.
        if (length % 2 == 1) {
            return null;
        }
        byte[] result = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            // Maps each character to a digit 0-15 and assumes it is 0-9, A-F or a-f. Codes 97 and
            // up count as lower-case letters, 65 and up as upper-case, and the rest as digits. For
            // "1f", '1' gives 1, shifted to 16; 'f' (102) gives 102-97+10=15, so the byte is 31.
            int high = (hex[i] < 97 ? hex[i] < 65 ? hex[i] - 48 : (hex[i] - 65) + 10 : (hex[i] - 97) + 10) << 4;
            int next = i + 1;
            result[i / 2] = (byte) ((hex[next] < 97 ? hex[next] < 65 ? hex[next] - 48 : (hex[next] - 65) + 10 : (hex[next] - 97) + 10) + high);
        }
        return result;
    }

    // letterCase 0 gives lower-case digits, anything else upper-case; separator 1 puts a space between bytes.
    public static String encode(byte[] bytes, int letterCase, int separator) {
        int length = bytes.length;
        int lastLine = length / 16;
        StringBuffer stringBuffer = new StringBuffer(256);
        for (int line = 0; line <= lastLine; line++) {
            StringBuffer lineBuffer = new StringBuffer(83);
            int lineStart = line << 4;
            int lineLength = Math.min(16, length - lineStart);
            for (int column = 0; column < lineLength; column++) {
                int index = lineStart + column;
                // The byte is sign-extended before the shift, so the mask keeps only the high
                // nibble. For 0xAB (-85), -85>>4 is -6 and -6&15 is 10.
                char highDigit = KSUtil.forDigit((bytes[index] >> 4) & 15, 16);
                char lowDigit = KSUtil.forDigit(bytes[index] & 15, 16);
                if (letterCase == 0) {
                    lineBuffer.append(Character.toLowerCase(highDigit));
                    lineBuffer.append(Character.toLowerCase(lowDigit));
                } else {
                    lineBuffer.append(Character.toUpperCase(highDigit));
                    lineBuffer.append(Character.toUpperCase(lowDigit));
                }
                // A space follows every byte except the last column of line lastLine.
                if (separator == 1 && (line != lastLine || column != lineLength - 1)) {
                    lineBuffer.append(" ");
                }
            }
            stringBuffer.append(lineBuffer.toString());
        }
        return stringBuffer.toString();
    }
}
