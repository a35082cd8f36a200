/*
 * Posts one decoded message with a null payload through MessageSender when run. onNotification
 * queues it on the activity's handler just before finishing, so the post happens later on that
 * handler's looper rather than inside onNotification.
 */
package o;

final class ShutdownRunnable implements Runnable {
    private static int stateA = 1;
    private static int stateB;
    private static char[] keyChars = {};
    private static long keyMask = -494181860927115688L;

    ShutdownRunnable() {
    }

    @Override
    public final void run() {
        int i = stateA + 73;
        stateB = i % 128;
        MessageSender.post(decrypt(19, '\u6962', 0).intern(), null);
        int i3 = stateA + 93;
        stateB = i3 % 128;
        if (i3 % 2 != 0) {
            ((ShutdownRunnable) null).superHashCode();
        }
    }

    // Decodes a string from the key table.
    private static String decrypt(int length, char key, int offset) {
        // The parity of the shared counters picks the formula for each char. The XOR branch
        // matches the other decode methods: keyChars[offset + index] ^ index * keyMask ^ key, so
        // index 0 gives keyChars[offset] ^ key.
        int i = stateB + 69;
        stateA = i % 128;
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int i2 = stateB + 111;
            stateA = i2 % 128;
            if (i2 % 2 == 0) {
                chars[index] = (char) ((keyChars[offset >>> index] - index / keyMask) / key);
                index += 83;
            } else {
                chars[index] = (char) (keyChars[offset + index] ^ index * keyMask ^ key);
                index++;
            }
        }
        return new String(chars);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
