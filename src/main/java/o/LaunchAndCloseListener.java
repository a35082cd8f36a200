/*
 * Handles OK in DialogActivity's two-button layout by starting an activity whose intent action is
 * a decoded string, then finishing the dialog.
 */
package o;

import android.content.Intent;
import android.view.View;

final class LaunchAndCloseListener implements View.OnClickListener {
    private DialogActivity activity;

    LaunchAndCloseListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Any failure to start the activity, such as no activity handling the action, is
            // swallowed so that finish still runs.
            this.activity.startActivity(new Intent(decodeString(new char[]{}).intern()));
        } catch (Exception e) {
        }
        this.activity.finish();
        int i = state + 19;
        state2 = i % 128;
        if ((i % 2 != 0 ? 'S' : '\f') != 'S') {
            int[] iArr = null;
            iArr.hashCode();
        }
    }

    /**
     * Decodes the input two characters at a time with BlockCipher.decryptPair, passing the four
     * keys in the order three, two, four, one. The input length must be even, and decoded[0] must
     * not exceed length minus one.
     */
    private static String decodeString(char[] encoded) {
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        for (int i = 0; i < encoded.length; i += 2) {
            int i2 = state2 + 37;
            state = i2 % 128;
            int i3 = i2 % 2;
            pair[0] = encoded[i];
            pair[1] = encoded[i + 1];
            BlockCipher.decryptPair(pair, keyThree, keyTwo, keyFour, keyOne);
            decoded[i] = pair[0];
            decoded[i + 1] = pair[1];
            int i4 = state + 47;
            state2 = i4 % 128;
            int i5 = i4 % 2;
        }
        // the first decoded char holds the string length
        return new String(decoded, 1, (int) decoded[0]);
    }

    private static int state = 0;
    private static int state2 = 1;
    private static char keyOne = '\ub85b';
    private static char keyTwo = '\uec46';
    private static char keyThree = '\u587e';
    private static char keyFour = '\ud722';
}
