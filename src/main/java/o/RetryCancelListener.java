/*
 * Negative-button handler of verifyConnection's retry dialog. It empties LoginPresenter's
 * active-dialog slot so a later check may show a new dialog, then sends a message whose name
 * decode builds.
 */
package o;

import android.content.DialogInterface;

final class RetryCancelListener implements DialogInterface.OnClickListener {
    private static int seq = 1;
    private static int seqNext = 0;
    private static long key = 5426195678024973606L;

    RetryCancelListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = seq + 9;
        seqNext = i % 128;
        LoginPresenter.setActiveDialog(null);
        MessageSender.send(decode(new char[]{}).intern(), null);
        int i2 = seq + 75;
        seqNext = i2 % 128;
    }

    /**
     * The first four chars of the CharCipher output act as a seed. Each later char is XORed with
     * seed char i % 4 and with (i - 4) * key, and the string starts after the seed.
     */
    private static String decode(char[] toBeDecoded) {
        int first = seq + 115;
        seqNext = first % 128;
        char[] out = CharCipher.decode(key, toBeDecoded);
        for (int i = 4; i < out.length; i++) {
            out[i] = (char) (int) (out[i] ^ out[i % 4] ^ (i - 4) * key);
            seqNext = (seq + 93) % 128;
        }
        return new String(out, 4, out.length - 4);
    }
}
