/*
 * Handles the update dialog's buttons for TradeActivity. Confirming sends the user to this app's
 * store page and then closes the activity, while cancelling clears the dialog reference and closes
 * it. The store URI is built by formatting a string resource with the package name. If no
 * installed app can take that URI, a second resource's web URI is tried instead.
 */
package o;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.torlavia.trading.R;

import common.UpdateDialog;

final class MarketRedirectCallback implements UpdateDialog.Listener {

    private TradeActivity activity;
    MarketRedirectCallback(TradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // Drops the activity's reference to the dialog before navigating away.
        activity.checkUpdateDialog = null;
        String packageName = activity.getPackageName();
        try {
            // The intent action comes from decode, and the market-scheme resource is formatted
            // with the package name as its only argument.
            Intent intent = new Intent(decode(new char[]{}).intern(), Uri.parse(String.format(activity.getString(R.string.stockplus_trade_move_to_google_market_scheme), packageName)));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(decode(new char[]{}).intern(), Uri.parse(String.format(activity.getString(R.string.stockplus_trade_move_to_google_play_web_scheme), packageName)));
            activity.startActivity(intent);
        }
        // Runs after whichever intent was started, so the activity finishes on both paths.
        activity.finish();
        int i = primaryCounter + 13;
        secondaryCounter = i % 128;
        int parity = i % 2;
    }

    @Override
    public final void onCancel() {
        int i = primaryCounter + 43;
        secondaryCounter = i % 128;
        if (i % 2 == 0) {
            activity.checkUpdateDialog = null;
            activity.finish();
        } else {
            activity.checkUpdateDialog = null;
            activity.finish();
            ((MarketRedirectCallback) null).superHashCode();
        }
        int next = secondaryCounter + 9;
        primaryCounter = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Reverses CharPairCipher on two chars at a time using the four static key chars, so the input
     * length must be even. The result is the decoded chars that follow the first one, up to the
     * count that the first char gives.
     */
    private static String decode(char[] encoded) {
        int seed = secondaryCounter + 31;
        primaryCounter = seed % 128;
        int seedParity = seed % 2;
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        int i = secondaryCounter + 75;
        primaryCounter = i % 128;
        int parity = i % 2;
        int index = 0;
        while (index < encoded.length) {
            int next = index + 1;
            pair[0] = encoded[index];
            pair[1] = encoded[next];
            CharPairCipher.decrypt(pair, keyPart1, keyPart2, keyPart3, keyPart4);
            decoded[index] = pair[0];
            decoded[next] = pair[1];
            index += 2;
        }
        // the first decoded char holds the length of the text
        char c = decoded[0];
        return new String(decoded, 1, c);
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private static int secondaryCounter;
    private static int primaryCounter = 1;
    private static char keyPart3 = '\ua1f3';
    private static char keyPart4 = '\udb44';
    private static char keyPart2 = '\u9e3a';
    private static char keyPart1 = '\u227e';
}
