/*
 * Handles the negative button of the connection error dialog. It posts a decoded message with a
 * null payload through MessageSender and calls onResult and then onConnectionSuspended on the
 * shared controller. Finally it finishes the activity held by the NetworkErrorRunnable that
 * created this listener. The steps run in that order, and a failure in any step is rethrown before
 * finish is reached.
 */
package o;

import android.content.DialogInterface;

final class NetworkErrorCancelListener implements DialogInterface.OnClickListener {
    private static int stateA = 1;
    private static int stateB = 0;
    private static char[] keyChars = {};
    private static long keyMask = 1739045513286187159L;
    /**
     * The runnable that built the dialog, which gives access to its activity through
     * runnable.activity.
     */
    private NetworkErrorRunnable runnable;

    NetworkErrorCancelListener(NetworkErrorRunnable networkErrorRunnable) {
        this.runnable = networkErrorRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            int i2 = stateA + 25;
            stateB = i2 % 128;
            MessageSender.post(decrypt(19, '\uf414', 0).intern(), null);
            Object instance = ((Class<?>) ClassRegistry.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object controller = NetworkErrorActivity.invokeMethod(ClassRegistry.lookup(9, 4295, '\u7e7a'), "cancel", new Class<?>[0], instance);
            NetworkErrorActivity.invokeMethod(ClassRegistry.lookup(45, 6140, '\0'), "onResult", new Class<?>[0], controller);
            Object instance2 = ((Class<?>) ClassRegistry.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object controller2 = NetworkErrorActivity.invokeMethod(ClassRegistry.lookup(9, 4295, '\u7e7a'), "cancel", new Class<?>[0], instance2);
            NetworkErrorActivity.invokeMethod(ClassRegistry.lookup(45, 6140, '\0'), "onConnectionSuspended", new Class<?>[0], controller2);
            // Finish comes last, so it is skipped whenever one of the reflective calls above
            // throws.
            this.runnable.activity.finish();
            int i3 = stateA + 93;
            stateB = i3 % 128;
            if (i3 % 2 != 0) {
                ((NetworkErrorCancelListener) null).superHashCode();
            }
        } catch (Throwable t) {
            throw NetworkErrorActivity.rethrowUnchecked(t);
        }
    }

    // Decodes a string from the key table.
    private static String decrypt(int length, char key, int offset) {
        // For each char, the parity of the shared counters selects a formula. The XOR branch is
        // the one shared with the other decode methods: index 0 gives keyChars[offset] ^ key, and
        // index 1 adds keyMask.
        int i = stateB + 87;
        stateA = i % 128;
        char[] chars = new char[length];
        int index = i % 2 == 0 ? 1 : 0;
        while (index < length) {
            int i2 = stateA + 11;
            stateB = i2 % 128;
            if (i2 % 2 != 0) {
                chars[index] = (char) (keyChars[offset >>> index] % (index & keyMask) - key);
                index += 32;
            } else {
                chars[index] = (char) (keyChars[offset + index] ^ index * keyMask ^ key);
                index++;
            }
            int i3 = stateB + 15;
            stateA = i3 % 128;
        }
        return new String(chars);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
