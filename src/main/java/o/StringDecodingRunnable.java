/*
 * Rebuilds a string from a slice of the static char table data and passes it, interned, to
 * MessageSender.send with a null second argument. decode copies params[1] chars starting at
 * params[0]. When flags is given, it chains each char with the previous output char. It then
 * rotates the result left by params[3], may reverse it, and lowers each char by params[2]. The
 * static counter and offset are stepped against each other modulo 128 in both methods, so both
 * stay in 0..127 and carry state from call to call.
 */
package o;

import o.MessageSender;

final class StringDecodingRunnable implements Runnable {
    private static int counter;
    private static int offset = 1;
    private static char[] data = {};

    @Override
    public final void run() {
        // These arrays are the params and flags that decode receives, so their contents choose the
        // slice and which transforms run.
        int[] params = {};
        byte[] flags = {};
        int next = counter + 111;
        offset = next % 128;
        int parity = next % 2;
        MessageSender.send(decode(false, flags, params).intern(), null);
        next = counter + 111;
        offset = next % 128;
        parity = next % 2;
    }

    private static String decode(boolean reverse, byte[] flags, int[] params) {
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        // source is the shared static table; chars is a private copy, so the later in-place steps
        // never change data.
        char[] source = data;
        char[] chars = new char[length];
        int count = length;
        System.arraycopy(source, start, chars, 0, count);
        if (flags != null) {
            int step = offset + 35;
            counter = step % 128;
            int parity = step % 2;
            char[] decoded = new char[length];
            int step2 = offset + 117;
            counter = step2 % 128;
            int parity2 = step2 % 2;
            char c = 0;
            int index = 0;
            // The loop runs while index < length; 59 and '\f' only pick the branch. Each output
            // char depends on the previous one through c: for example, chars {5, 7} with flags 0
            // give 10, then 14 - 10 = 4.
            while ((index < length ? 59 : '\f') == 59) {
                if (flags[index] == 1) {
                    int step3 = counter + 71;
                    offset = step3 % 128;
                    if (step3 % 2 == 0) {
                        decoded[index] = (char) ((chars[index] + 0) / 0 / c);
                    } else {
                        decoded[index] = (char) ((chars[index] << 1) + 1 - c);
                    }
                } else {
                    decoded[index] = (char) ((chars[index] << 1) - c);
                }
                c = decoded[index];
                index++;
            }
            chars = decoded;
        }
        // Rotates left by rotation. For "abcde" with rotation 2, the first two chars move to the
        // tail and the rest to the front, giving "cdeab". rotation must not exceed length, or
        // arraycopy throws.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        if ((reverse ? (char) 1 : 0) != 0) {
            int step = counter + 111;
            offset = step % 128;
            char[] reversed;
            int pos;
            if (step % 2 == 0) {
                reversed = new char[length];
                pos = 1;
            } else {
                reversed = new char[length];
                pos = 0;
            }
            while (pos < length) {
                // Fills each position from its mirrored index, so with length 4, reversed[0] comes
                // from chars[3].
                reversed[pos] = chars[(length - pos) - 1];
                pos++;
            }
            chars = reversed;
        }
        if (shift > 0) {
            try {
                int step = offset + 19;
                counter = step % 128;
                int pos = 0;
                int parity = step % 2;
                // The loop runs while pos < length. Each char drops by params[2], the same value
                // as shift, so 'd' with shift 3 becomes 'a'.
                while ((pos < length ? '\b' : 1) != 1) {
                    int step2 = offset + 15;
                    counter = step2 % 128;
                    int parity2 = step2 % 2;
                    chars[pos] = (char) (chars[pos] - params[2]);
                    pos++;
                }
            } catch (Exception e) {
                throw e;
            }
        }
        return new String(chars);
    }
}
