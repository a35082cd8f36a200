/*
 * Shows the connection error dialog, at most one at a time. It builds the dialog only while
 * activity.errorDialog is null, and titles it with a decoded prefix followed by the current
 * security firm's name. It wires the retry and cancel listeners, both of which keep this runnable
 * to reach the activity. The dialog is not cancelable, so one of its two buttons has to close it.
 */
package o;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;

final class NetworkErrorRunnable implements Runnable {
    final NetworkErrorActivity activity;
    private static long keyMask = -6057559511247256599L;
    private static int stateA = 1;
    private static int stateB;

    NetworkErrorRunnable(NetworkErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            int i = stateB + 17;
            stateA = i % 128;
            try {
                // Any Exception while building the dialog is swallowed, including the
                // NullPointerException from a missing security firm. errorDialog then stays null
                // and a later post can try again.
                if (activity.errorDialog == null) {
                    NetworkErrorActivity target = activity;
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
                    StringBuilder title = new StringBuilder().append(decrypt(new char[]{}).intern());
                    Object managerInstance = ((Class<?>) ClassRegistry.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    SecurityFirmManager manager = (SecurityFirmManager) NetworkErrorActivity.invokeMethod(ClassRegistry.lookup(9, 4295, '\u7e7a'), "setDefaultImpl", new Class<?>[0], managerInstance);
                    // Storing the shown dialog in the activity is what makes later runs skip
                    // building another one.
                    target.errorDialog = builder.setTitle(title.append(manager.securityFirm.name).toString())
                            .setMessage(String.format(activity.getString(R.string.stockplus_trade_cannot_connect_network_confirm_network), decrypt(new char[]{}).intern()))
                            .setPositiveButton(decrypt(new char[]{}).intern(), new NetworkErrorRetryListener(this))
                            .setNegativeButton(decrypt(new char[]{}).intern(), new NetworkErrorCancelListener(this))
                            .setCancelable(false)
                            .show();
                    return;
                }
            } catch (Exception e) {
                return;
            }
            int i2 = stateA + 33;
            stateB = i2 % 128;
            if (i2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Throwable t) {
            throw NetworkErrorActivity.rethrowUnchecked(t);
        }
    }

    // Decodes a string whose first four characters are the key.
    private static String decrypt(char[] encoded) {
        // CharDecoder.decode supplies the raw chars, and the first four act as a key. Each later
        // char at index i is XORed with chars[i % 4] and (i - 4) * keyMask. For example, index 4
        // uses chars[0] with a zero mask term, and index 5 uses chars[1] with keyMask. The result
        // drops the four key chars, so its length is length - 4.
        int i = stateB + 93;
        stateA = i % 128;
        char[] chars = CharDecoder.decode(keyMask, encoded);
        int i2 = stateA + 7;
        stateB = i2 % 128;
        for (int index = 4; index < chars.length; index++) {
            chars[index] = (char) (chars[index] ^ chars[index % 4] ^ (index - 4) * keyMask);
        }
        return new String(chars, 4, chars.length - 4);
    }
}
