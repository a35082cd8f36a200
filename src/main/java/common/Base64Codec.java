/*
 * Converts a byte array into Base64 text bytes using the standard alphabet and '=' padding. The
 * static block fills a reverse table that maps each alphabet character code to its 6-bit value.
 */
package common;

public final class Base64Codec {

    private static byte[] encodeTable = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();
    private static byte[] decodeTable = new byte[128];

    static {
        for(int i = 'A'; i <= 'Z'; i++) {
            decodeTable[i] = (byte) (i - 'A');
        }
        for(int i = 'a'; i <= 'z'; i++) {
            decodeTable[i] = (byte) (i - 'a' + 26);
        }
        for(int i = '0'; i <= '9'; i++) {
            decodeTable[i] = (byte) (i - '0' + 52);
        }
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;
    }

    public static byte[] encode(byte[] in) {
        // Each started 3-byte group gives four characters, so 5 bytes give (5/3+1)*4 = 8, 6 bytes
        // give 8, and an empty input gives an empty array.
        int len = in.length % 3 == 0 ? in.length * 4 / 3 : (in.length / 3 + 1) * 4;
        byte[] result = new byte[len];

        int out =  0;
        int i = 0;
        for(; i < in.length / 3 * 3; i += 3) {
            // Masking turns signed bytes into 0..255, so the shifts below bring in no sign bits.
            int b1 = in[i]   & 0xff;
            int b2 = in[i+1] & 0xff;
            int b3 = in[i+2] & 0xff;

            // The 24 bits split into four 6-bit indices, so bytes 0x4D 0x61 0x6E give 19, 22, 5
            // and 46, which is "TWFu".
            result[out++] = encodeTable[(b1 >>> 2) & 0x3f];
            result[out++] = encodeTable[((b1 << 4) | (b2 >>> 4)) & 0x3f];
            result[out++] = encodeTable[((b2 << 2) | (b3 >>> 6)) & 0x3f];
            result[out++] = encodeTable[b3 & 0x3f];
        }

        // Leftover bytes fill the last group from its end: two bytes make three characters and one
        // '=', and one byte makes two characters and '=='.
        int remainder = in.length % 3;
        if(remainder == 2) {
            int b1 = in[in.length-2] & 0xff;
            int b2 = in[in.length-1] & 0xff;

            result[result.length-4] = encodeTable[(b1 >>> 2) & 0x3f];
            result[result.length-3] = encodeTable[((b1 << 4) | (b2 >>> 4)) & 0x3f];
            result[result.length-2] = encodeTable[(b2 << 2) & 0x3f];
            result[result.length-1] = (byte)'=';
        } else if(remainder == 1) {
            int b1 = in[in.length-1] & 0xff;

            result[result.length-4] = encodeTable[(b1 >>> 2) & 0x3f];
            result[result.length-3] = encodeTable[(b1 << 4) & 0x3f];
            result[result.length-2] = (byte)'=';
            result[result.length-1] = (byte)'=';
        }

        return result;
    }

}
