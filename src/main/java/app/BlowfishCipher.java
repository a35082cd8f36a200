/*
 * Runs Blowfish's 16-round Feistel network on one 64-bit block, using an 18-entry subkey array and
 * the four S-boxes in BlowfishBoxes.instance.
 */
package app;

public final class BlowfishCipher {
    // Processes one 64-bit block held in four chars; reversing the subkeys turns encryption into decryption.
    public static int[] crypt(char[] block, int[] subkeys, boolean encrypt) {
        // Each char is an unsigned 16-bit unit, so two chars form one 32-bit half without sign
        // extension.
        int left = (block[0] << 16) + block[1];
        int right = (block[2] << 16) + block[3];
        if (!encrypt) {
            // subkeys is reversed in place and reversed back before returning, so the caller's
            // array ends unchanged.
            reverse(subkeys);
        }
        for (int round = 0; round < 16; round++) {
            int mixed = left ^ subkeys[round];
            left = right ^ subst(mixed);
            right = mixed;
        }
        // Undoes the last round's swap and whitens with subkeys 16 and 17.
        int outRight = left ^ subkeys[16];
        int outLeft = subkeys[17] ^ right;
        int[] result = {outLeft, outRight};
        block[0] = (char) (result[0] >>> 16);
        block[1] = (char) result[0];
        block[2] = (char) (result[1] >>> 16);
        block[3] = (char) result[1];
        if (!encrypt) {
            reverse(subkeys);
        }
        return result;
    }

    public static void reverse(int[] values) {
        for (int i = 0; i < values.length / 2; i++) {
            int swap = values[i];
            values[i] = values[(values.length - i) - 1];
            values[(values.length - i) - 1] = swap;
        }
    }

    // Round function built from the four S-boxes.
    public static int subst(int i) {
        // The unsigned shift keeps the first index in 0..255, just as the masks do for the others.
        return ((BlowfishBoxes.instance.sBoxes[0][i >>> 24] + BlowfishBoxes.instance.sBoxes[1][(i >>> 16) & 255]) ^ BlowfishBoxes.instance.sBoxes[2][(i >>> 8) & 255]) + BlowfishBoxes.instance.sBoxes[3][i & 255];
    }
}
