/*
 * Updates two four-char buffers in place, reducing every index modulo 4.
 */
package o;

public final class CharMixer {
    // One multiply-and-carry step over two four-char buffers.
    public static void mix(char[] in, char[] state, int index) {
        char x = (char) (((in[index % 4] * 32718) + state[(index + 2) % 4]) % 65535);
        // This reads the slot of in before the next statement overwrites it.
        state[(index + 3) % 4] = (char) (((state[(index + 2) % 4] + (in[(index + 3) % 4] * 32718)) / 65535));
        in[(index + 3) % 4] = x;
    }

}
