/*
 * Builds AES lookup tables once at class load and turns a 16-byte key into the round keys of the
 * equivalent inverse cipher. The static block derives the S-box, its inverse, four rotated
 * inverse-MixColumns tables and the round constants. expandKey runs the key expansion, then
 * encrypt reverses the rounds and mixes the middle keys through those tables. splitTwoBits
 * separately cuts an int into 2-bit fields.
 */
package o;

public final class AesEngine {
    private static byte[] SBOX = new byte[256];
    static final byte[] INV_SBOX = new byte[256];
    /**
     * TE1, TE2 and TE3 are TE0 rotated right by 8, 16 and 24 bits, so picking a table replaces
     * rotating per byte position.
     */
    static final int[] TE0 = new int[256];
    static final int[] TE1 = new int[256];
    static final int[] TE2 = new int[256];
    static final int[] TE3 = new int[256];
    private static int[] RCON = new int[10];

    static {
        // b runs through the powers of 3 in GF(2^8), b2 through their inverses
        byte b = 1;
        byte b2 = 1;
        while (true) {
            b = (byte) (((b & 128) != 0 ? 27 : 0) ^ (b << 1 ^ b));
            byte b4 = (byte) (b2 ^ b2 << 1);
            byte b5 = (byte) (b4 ^ b4 << 2);
            byte b6 = (byte) (b5 ^ b5 << 4);
            b2 = (byte) (b6 ^ ((b6 & 128) != 0 ? 9 : 0));
            int i = b & 255;
            int i1 = b2 & 255;
            // Affine step: the inverse XORed with its 8-bit left rotations by 1 to 4 and with 99;
            // the byte cast drops bits shifted past bit 7.
            SBOX[i] = (byte) (b2 ^ 99 ^ (i1 << 1 | i1 >> 7) ^ (i1 << 2 | i1 >> 6) ^ (i1 << 3 | i1 >> 5)
                    ^ (i1 >> 4 | i1 << 4));
            // Tripling visits all 255 nonzero bytes before b returns to 1, so every nonzero entry
            // gets filled, the pair (1, 1) last.
            if (i == 1) {
                break;
            }
        }
        SBOX[0] = (byte) 99;
        // Each table maps an S-box output to the inverse MixColumns column of its input
        for (int i2 = 0; i2 < 256; i2++) {
            int i3 = SBOX[i2] & 255;
            INV_SBOX[i3] = (byte) i2;
            // i4, i5 and i6 are 2, 4 and 8 times i2; XOR with 283 clears bit 8 and folds it back
            // in when a doubling overflows.
            int i4 = i2 << 1;
            if (i4 >= 256) {
                i4 ^= 283;
            }
            int i5 = i4 << 1;
            if (i5 >= 256) {
                i5 ^= 283;
            }
            int i6 = i5 << 1;
            if (i6 >= 256) {
                i6 ^= 283;
            }
            int i7 = i6 ^ i2;
            // Packs 14x, 9x, 13x and 11x from the top byte down; for x = 1 the word is 0x0E090D0B.
            int i8 = (i4 ^ (i5 ^ i6)) << 24 | i7 << 16 | (i7 ^ i5) << 8 | (i7 ^ i4);
            TE0[i3] = i8;
            TE1[i3] = (i8 >>> 8) | (i8 << 24);
            TE2[i3] = (i8 >>> 16) | (i8 << 16);
            TE3[i3] = (i8 << 8) | (i8 >>> 24);
        }
        // Each later constant doubles the one before: 128 doubles to 256, XOR 283 gives 27, so
        // RCON[8] is 27 << 24.
        RCON[0] = 16777216;
        int i2 = 1;
        for (int i6 = 1; i6 < 10; i6++) {
            i2 <<= 1;
            if (i2 >= 256) {
                i2 ^= 283;
            }
            RCON[i6] = i2 << 24;
        }
    }

    /**
     * The round count i must be 1 to 10: each round takes one RCON entry, and encrypt needs at
     * least one round to stay in its array. Keys of any length but 16 throw
     * IllegalArgumentException.
     */
    static int[] expandKey(byte[] bArr, int i) throws IllegalArgumentException {
        if (bArr.length != 16) {
            throw new IllegalArgumentException();
        }
        int i4 = (i + 1) * 4;
        int[] iArr = new int[i4];
        for (int i6 = 0; i6 < 4; i6++) {
            int i5 = i6 * 4;
            iArr[i6] = bArr[i5] << 24 | (bArr[i5 + 1] & 255) << 16 | (bArr[i5 + 2] & 255) << 8
                    | bArr[i5 + 3] & 255;
        }
        // Words left until the next rotate/substitute/round-constant step
        int i2 = 0;
        int i7 = 0;
        for (int i3 = 4; i3 < i4; i3++) {
            int i8 = iArr[i3 - 1];
            if (i2 == 0) {
                i8 = (SBOX[(i8 >>> 16) & 255] << 24 | (SBOX[(i8 >>> 8) & 255] & 255) << 16
                        | (SBOX[i8 & 255] & 255) << 8 | SBOX[i8 >>> 24] & 255) ^ RCON[i7];
                i7++;
                i2 = 4;
            }
            iArr[i3] = i8 ^ iArr[i3 - 4];
            i2--;
        }
        return encrypt(bArr, iArr, i);
    }

    // Reverses the round keys and applies inverse MixColumns to all but the first and last
    private static int[] encrypt(byte[] bArr, int[] iArr, int i) throws IllegalArgumentException {
        if (bArr.length != 16) {
            throw new IllegalArgumentException();
        }
        int[] iArr2 = new int[(i + 1) * 4];
        int i2 = i * 4;
        iArr2[0] = iArr[i2];
        iArr2[1] = iArr[i2 + 1];
        iArr2[2] = iArr[i2 + 2];
        iArr2[3] = iArr[i2 + 3];
        int i3 = 4;
        int i4 = i2 - 4;
        for (int i5 = 1; i5 < i; i5++) {
            for (int i6 = 0; i6 < 4; i6++) {
                int i7 = iArr[i4 + i6];
                // SBOX then TE yields inverse MixColumns of the raw key byte, because each TE
                // entry is keyed by the S-box output of its input.
                iArr2[i3] = TE0[SBOX[i7 >>> 24] & 255] ^ TE1[SBOX[(i7 >>> 16) & 255] & 255]
                        ^ TE2[SBOX[(i7 >>> 8) & 255] & 255] ^ TE3[SBOX[i7 & 255] & 255];
                i3++;
            }
            i4 -= 4;
        }
        iArr2[i3] = iArr[i4];
        iArr2[i3 + 1] = iArr[i4 + 1];
        iArr2[i3 + 2] = iArr[i4 + 2];
        iArr2[i3 + 3] = iArr[i4 + 3];
        return iArr2;
    }

    /**
     * Returns one array per byte, least significant byte first, each holding its four 2-bit fields
     * from low to high; for a = 0xE4, B[0] is {0, 1, 2, 3} and the rest are zeros.
     */
    public static byte[][] splitTwoBits(int a) {
        byte[][] B = new byte[4][];
        for (int i = 0; i < 4; ++i) {
            int _a = a >>> (i << 3);
            B[i] = new byte[] {
                    (byte)(_a & (1 | 2)),
                    (byte)((_a >> 2) & (1 | 2)),
                    (byte)((_a >> 4) & (1 | 2)),
                    (byte)((_a >> 6) & (1 | 2)),
            };
        }

        return B;

    }
}
