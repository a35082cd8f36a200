/*
 * Produces a string by copying two char arrays, mixing the xor and seed arguments into the copies,
 * then for each data char advancing that state through CipherState.advance and combining it with
 * the static keys. run interns the result and posts it through MessageSender.post with a null
 * second argument. The sequence fields are rewritten mod 128, and run picks its branch from the
 * parity of sequenceMirror.
 */
package o;

final class DecodeCancelTask implements Runnable {

    private static int sequence = 0;
    private static int sequenceMirror = 1;

    private static String decode(char[] getterBuffer, char xor, int seed, char[] tableValues, char[] data) {
        sequence = (sequenceMirror + 87) % 128;
        // Working on clones leaves the caller's arrays unchanged even though the state is modified
        // below.
        char[] table = tableValues.clone();

        char[] buffer = getterBuffer.clone();
        // Needs a non-empty tableValues, and the next step needs getterBuffer to hold at least
        // three chars.
        table[0] ^= xor;

        buffer[2] += (char) seed;

        int dataLen = data.length;
        char[] charData = new char[dataLen];
        sequenceMirror = (sequence + 83) % 128;

        int i = 0;
        while (i < dataLen) {
            sequenceMirror = (sequence + 61) % 128;
            // The state is advanced before every character, so each output char uses a fresh table
            // state.
            CipherState.advance(table, buffer, i);

            if (sequenceMirror % 2 == 0) {
                charData[i] = (char) ((((int) data[i] | (int) table[(i >>> 3) >> 4]) / longKey + intKey) | charKey);
                i += 99;
            } else {
                // The table slot cycles 3, 0, 1, 2 as i goes 0, 1, 2, 3, so the table must hold at
                // least four chars.
                long mixed = data[i] ^ table[(i + 3) % 4];
                // Casting through int to char keeps only the low 16 bits of the mixed long.
                charData[i] = (char) (int) (mixed ^ longKey ^ intKey ^ charKey);
                i++;
            }
        }

        return new String(charData);
    }

    private static long longKey = -6013633868915172033L;
    private static int intKey;
    private static char charKey;

    @Override
    public final void run() {

        sequenceMirror = (sequence + 61) % 128;

        // Both branches make the same decode call with identical arguments.
        if (sequenceMirror % 2 != 0) {
            MessageSender.post(decode(new char[0], '\ufc36', -620024688, new char[0], new char[0]).intern(), null);
        } else {
            MessageSender.post(decode(new char[0], '\ufc36', -620024688, new char[0], new char[0]).intern(), null);

            // always throws NullPointerException
            ((DecodeCancelTask) null).superHashCode();
        }

        sequence = (sequenceMirror + 103) % 128;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
