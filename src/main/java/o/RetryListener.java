/*
 * Positive-button handler of verifyConnection's retry dialog. It empties LoginPresenter's
 * active-dialog slot so a later check may show a new dialog, then sends a message whose name
 * decode builds from a static char table.
 */
package o;

import android.content.DialogInterface;

final class RetryListener implements DialogInterface.OnClickListener {
    private static int seq = 1;
    private static int seqNext = 0;
    private static char[] cipherChars = {};
    private static boolean useChars = true;
    private static int offset = 270;
    private static boolean useLength = true;

    RetryListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String event;
        int i = seqNext + 35;
        seq = i % 128;
        // Both branches clear the dialog first and differ only in the shift given to decode, 127
        // or 85.
        if (i % 2 != 0) {
            LoginPresenter.setActiveDialog(null);
            event = decode(new byte[]{}, 127, null, null);
        } else {
            LoginPresenter.setActiveDialog(null);
            event = decode(new byte[]{}, 85, null, null);
        }
        MessageSender.send(event.intern(), null);
        int i2 = seq + 113;
        seqNext = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Walks the input from its end, so output index i comes from input index length - 1 - i. Each
     * value picks a table char, and offset is subtracted from it. With useLength set, the byte
     * array is read and shift is added. Otherwise the int or char array is read, chosen by
     * useChars, and shift is subtracted.
     */
    private static String decode(byte[] data, int shift, int[] indices, char[] chars) {
        char[] table = cipherChars;
        int base = offset;
        boolean byLength = useLength;
        int i = 0;
        if (byLength) {
            int first = seq + 43;
            seqNext = first % 128;
            int length;
            char[] out;
            if (first % 2 != 0) {
                length = data.length;
                out = new char[length];
                i = 1;
            } else {
                length = data.length;
                out = new char[length];
            }
            while (i < length) {
                out[i] = (char) (table[data[length - 1 - i] + shift] - base);
                i++;
                int step = seq + 67;
                seqNext = step % 128;
            }
            return new String(out);
        }
        if (!useChars) {
            int length = indices.length;
            char[] out = new char[length];
            for (; i < length; i++) {
                out[i] = (char) (table[indices[length - 1 - i] - shift] - base);
            }
            return new String(out);
        }
        int length = chars.length;
        char[] out = new char[length];
        for (; i < length; i++) {
            out[i] = (char) (table[chars[length - 1 - i] - shift] - base);
        }
        String s2 = new String(out);
        int i5 = seq + 79;
        seqNext = i5 % 128;
        return s2;
    }
}
