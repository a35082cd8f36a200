/*
 * Computes a 32-byte SHA-256-style hash on top of BlockDigest. Message words go into w through
 * processWord. When sixteen are filled, processBlock expands them to 64 and runs 64 rounds. Those
 * rounds use the K constants and fold the result into the chaining values h0-h7. processLength
 * puts the 64-bit message bit count into w[14] and w[15]. hash resets, feeds the input through the
 * inherited update and finish, and writes h0-h7 big-endian.
 */
package core;

public final class Sha256Digest extends BlockDigest {
    private static int[] K = {1116352408, 1899447441, -1245643825, -373957723, 961987163, 1508970993, -1841331548, -1424204075, -670586216, 310598401, 607225278, 1426881987, 1925078388, -2132889090, -1680079193, -1046744716, -459576895, -272742522, 264347078, 604807628, 770255983, 1249150122, 1555081692, 1996064986, -1740746414, -1473132947, -1341970488, -1084653625, -958395405, -710438585, 113926993, 338241895, 666307205, 773529912, 1294757372, 1396182291, 1695183700, 1986661051, -2117940946, -1838011259, -1564481375, -1474664885, -1035236496, -949202525, -778901479, -694614492, -200395387, 275423344, 430227734, 506948616, 659060556, 883997877, 958139571, 1322822218, 1537002063, 1747873779, 1955562222, 2024104815, -2067236844, -1933114872, -1866530822, -1538233109, -1090935817, -965641998};
    private int h0;
    private int h1;
    private int h2;
    private int h3;
    private int h4;
    private int h5;
    private int h6;
    private int h7;
    /**
     * Message schedule: slots 0-15 take input words and 16-63 are derived in processBlock.
     */
    private int[] w = new int[64];
    /**
     * Index of the next free slot in w for incoming words, 0-16.
     */
    private int xOff;

    // Packs four bytes, big-endian, into the next message word.
    @Override
    protected final void processWord(byte[] input, int offset) {
        int[] words = this.w;
        int index = this.xOff;
        this.xOff = index + 1;
        // The & 0xff keeps a negative byte from sign-extending over the higher bytes. For example,
        // bytes 01 02 03 04 give 0x01020304.
        words[index] = ((input[offset] & 0xff) << 24) | ((input[offset + 1] & 0xff) << 16) | ((input[offset + 2] & 0xff) << 8) | (input[offset + 3] & 0xff);
        if (this.xOff == 16) {
            processBlock();
        }
    }

    @Override
    protected final void processBlock() {
        for (int i = 16; i <= 63; i++) {
            // Each new word is w[i-16] + w[i-7] plus two mixes of w[i-15] and w[i-2]. Each mix
            // XORs two right rotations with one plain unsigned right shift. An OR of >>> n with <<
            // (32-n) forms a rotation.
            this.w[i] = ((this.w[i - 16] + ((this.w[i - 15] >>> 3) ^ (((this.w[i - 15] >>> 7) | (this.w[i - 15] << 25)) ^ ((this.w[i - 15] >>> 18) | (this.w[i - 15] << 14))))) + this.w[i - 7]) + ((this.w[i - 2] >>> 10) ^ (((this.w[i - 2] >>> 17) | (this.w[i - 2] << 15)) ^ ((this.w[i - 2] >>> 19) | (this.w[i - 2] << 13))));
        }
        int a = this.h0;
        int b = this.h1;
        int c = this.h2;
        int d = this.h3;
        int e = this.h4;
        int f = this.h5;
        int g = this.h6;
        int h = this.h7;
        for (int round = 0; round <= 63; round++) {
            // Uses rotations of e by 6, 11 and 25. Bits of f or g are picked by e; (e ^ -1) is ~e.
            // t1 adds these to h, the round constant and the schedule word; int overflow wraps
            // modulo 2^32.
            int t1 = (h + (((e >>> 6) | (e << 26)) ^ (((e >>> 11) | (e << 21)) ^ ((e >>> 25) | (e << 7))))) + ((e & f) ^ ((e ^ (-1)) & g)) + K[round] + this.w[round];
            int newA = t1 + ((a & b) ^ (a & c) ^ (b & c)) + (((a >>> 2) | (a << 30)) ^ (((a >>> 13) | (a << 19)) ^ ((a >>> 22) | (a << 10))));
            h = g;
            g = f;
            f = e;
            e = d + t1;
            d = c;
            c = b;
            b = a;
            a = newA;
        }
        this.h0 += a;
        this.h1 += b;
        this.h2 += c;
        this.h3 += d;
        this.h4 += e;
        this.h5 += f;
        this.h6 += g;
        this.h7 += h;
        // Clearing xOff and w starts the next block empty, so slots never written, such as padding
        // words, read as zero.
        this.xOff = 0;
        for (int i = 0; i != this.w.length; i++) {
            this.w[i] = 0;
        }
    }

    public Sha256Digest() {
        reset();
    }

    private static void writeIntBigEndian(int value, byte[] out, int offset) {
        out[offset] = (byte) (value >> 24);
        out[offset + 1] = (byte) (value >>> 16);
        out[offset + 2] = (byte) (value >>> 8);
        out[offset + 3] = (byte) value;
    }

    @Override
    protected final void processLength(long bitLength) {
        // Slots 14 and 15 must both be free for the length, so a block with more than 14 words is
        // processed first.
        if (this.xOff > 14) {
            processBlock();
        }
        // The high 32 bits go in w[14] and the low 32 in w[15]. A 5-byte message has bitLength 40,
        // giving w[14]=0 and w[15]=40.
        this.w[14] = (int) (bitLength >>> 32);
        this.w[15] = (int) (bitLength & (-1));
    }

    @Override
    public final void reset() {
        super.reset();
        this.h0 = 1779033703;
        this.h1 = -1150833019;
        this.h2 = 1013904242;
        this.h3 = -1521486534;
        this.h4 = 1359893119;
        this.h5 = -1694144372;
        this.h6 = 528734635;
        this.h7 = 1541459225;
        this.xOff = 0;
        for (int i = 0; i != this.w.length; i++) {
            this.w[i] = 0;
        }
    }

    @Override
    public final byte[] hash(byte[] input) {
        byte[] out = null;
        try {
            // Resetting first makes the result depend only on this input, whatever earlier calls
            // left in the state.
            reset();
            update(input, 0, input.length);
            out = new byte[32];
            finish();
            writeIntBigEndian(this.h0, out, 0);
            writeIntBigEndian(this.h1, out, 4);
            writeIntBigEndian(this.h2, out, 8);
            writeIntBigEndian(this.h3, out, 12);
            writeIntBigEndian(this.h4, out, 16);
            writeIntBigEndian(this.h5, out, 20);
            writeIntBigEndian(this.h6, out, 24);
            writeIntBigEndian(this.h7, out, 28);
            // Clears the chaining values after they have been copied into out.
            reset();
            return out;
        } catch (Exception e) {
            e.printStackTrace();
            return out;
        }
    }

    public final byte[] digest(byte[] input) {
        return hash(input);
    }
}
