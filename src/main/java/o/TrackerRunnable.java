/*
 * When run, sends a message through MessageSender with a string from decode and no payload. Both
 * branches of run make the same send call. decode passes the chars through CharCipher.transform
 * with the static key. It then XORs each char from index 4 onward with one of the first four chars
 * and a value derived from its position and the key.
 */
package o;

final class TrackerRunnable implements Runnable {
    private static int state;
    private static long key = 4119883314885002727L;
    private static int index = 1;

    TrackerRunnable() {
    }

    @Override
    public final void run() {
        int next = index + 63;
        state = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            MessageSender.send(decode(new char[]{}).intern(), null);
        } else {
            MessageSender.send(decode(new char[]{}).intern(), null);
            try {
                int quotient = 98 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // XOR-decodes the chars after the first four, which are used as the key.
    private static String decode(char[] chars) {
        char[] decoded = CharCipher.transform(key, chars);
        int next = index + 93;
        state = next % 128;
        int parity = next % 2;
        for (int i = 4; (i < decoded.length ? 1 : 0) != 0; i++) {
            int step = state + 39;
            index = step % 128;
            int stepParity = step % 2;
            // For i = 5 the char is XORed with decoded[1] and 1 * key. The long result is cast to
            // int and then to char, which keeps the low 16 bits.
            decoded[i] = (char) (int) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * key);
        }
        // The first four chars are dropped from the result.
        return new String(decoded, 4, decoded.length - 4);
    }
}
