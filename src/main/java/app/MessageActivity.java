/*
 * Shows one message from the starting intent in an AlertMessageDialog with only an OK button, and
 * finishes as soon as the dialog is confirmed or cancelled. The name of the extra comes from
 * decrypt, which unpacks int pairs; the parity of the shared counter decides whether 3 or 5
 * decoded characters form that name. With no message, or when a step throws, the activity finishes
 * without showing anything.
 */
package app;

import o.BlockCipher;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

public class MessageActivity extends Activity {
    private static int nextCounter = 0;
    private static int counter = 1;
    private static int[] cipherKey = {};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int i = counter + 45;
        nextCounter = i % 128;
        String message;
        // Worked example: counter starts at 1, so i is 46, which is even, and decrypt is asked for
        // 3 characters.
        if (i % 2 == 0) {
            super.onCreate(savedInstanceState);
            message = getIntent().getStringExtra(decrypt(3, new int[]{-1348641816, 1632974115}).intern());
        } else {
            super.onCreate(savedInstanceState);
            message = getIntent().getStringExtra(decrypt(5, new int[]{-1348641816, 1632974115}).intern());
        }
        try {
            if (TextUtils.isEmpty(message)) {
                finish();
                return;
            }
        } catch (Exception e) {
            finish();
            return;
        }
        try {
            MessageActivity activity = this;
            AlertMessageDialog.Listener listener = new AlertMessageDialog.Listener() {
                @Override
                public final void onConfirm() {
                    activity.finish();
                }

                @Override
                public final void onCancel() {
                    activity.finish();
                }
            };
            if (!TextUtils.isEmpty(message)) {
                // A null title is passed, so the dialog shows only the message and the platform's
                // OK label.
                new AlertMessageDialog(this, null, message, getString(android.R.string.ok), listener, (byte) 0).show();
                return;
            }
        } catch (Exception e) {
            finish();
            return;
        }
        int i1 = counter + 109;
        nextCounter = i1 % 128;
        int i2 = i1 % 2;
        try {
            finish();
        } catch (Exception e) {
            finish();
        }
    }

    // Decodes an obfuscated string from pairs of packed ints.
    private static String decrypt(int length, int[] data) {
        int i1 = nextCounter + 3;
        counter = i1 % 128;
        char[] block;
        char[] result;
        int[] key;
        // The parity of the counter picks the sizes of the block and result arrays; in the odd
        // branch the result holds two chars per int of data.
        if (i1 % 2 == 0) {
            block = new char[2];
            result = new char[data.length % 1];
            key = cipherKey.clone();
        } else {
            block = new char[4];
            result = new char[data.length << 1];
            key = cipherKey.clone();
        }
        // Each pair of ints yields four chars, the high and low 16 bits of each int, which
        // BlockCipher.process transforms with the key before they are copied to result at index *
        // 2; the pair at index 2, for example, fills chars 4 to 7.
        for (int index = 0; index < data.length; index += 2) {
            int i3 = counter + 51;
            nextCounter = i3 % 128;
            int i4 = i3 % 2;
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            int next = index + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            BlockCipher.process(block, key, false);
            int offset = index << 1;
            result[offset] = block[0];
            result[offset + 1] = block[1];
            result[offset + 2] = block[2];
            result[offset + 3] = block[3];
        }
        // Only the first length chars are returned.
        return new String(result, 0, length);
    }
}
