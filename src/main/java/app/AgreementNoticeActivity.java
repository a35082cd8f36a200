/*
 * Shows an agreement page in a WebView with a submit button and reports the confirmation. onCreate
 * binds the layout, loads a URL into the WebView, keeps navigation inside it and attaches the
 * button listener. setActionBar sets the title. Both the URL and the title are built by unscramble
 * from the shared encoded char table. onAgreementConfirmed looks up a tracker through reflection,
 * sends AGREEMENT_CONFIRMED, then sets the result and finishes. Both static counters are read and
 * rewritten along the way, and every value stored is reduced mod 128.
 */
package app;

import o.EventTracker;

import o.BaseActivity;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.torlavia.trading.R;
import com.torlavia.ustock.tracker.StockplusTradeUstockEvent;
import o.AnalyticsTracker;

/**
 * 해외주식 약관안내 웹페이지
 */
public class AgreementNoticeActivity extends BaseActivity {

    /**
     * Set in onCreate and gives access to the layout's webView and submitButton, so it must be
     * assigned before setActionBar or any view access.
     */
    private WebSubmitBaseBinding binding;

    // Rolling state that selects between equivalent and trap branches
    static int counterA = 1;

    /**
     * Partner of counterA; the two are stepped from each other mod 128 in most methods here, so
     * each stays within 0..127.
     */
    static int counterB = 0;
    /**
     * Source chars that unscramble copies a slice of, using params[0] as the start and params[1]
     * as the length.
     */
    private static char[] encoded = {};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.stockplus_trade_activity_ustock_agreement_notice);
        setActionBar();

        // The decoded page URL is loaded before the client is set.
        binding.webView.loadUrl(unscramble(true, new byte[ 0 ],  new int[]{}).intern());
        // A plain WebViewClient makes the WebView load followed links itself instead of handing
        // them to another app.
        binding.webView.setWebViewClient(new WebViewClient());

        binding.submitButton.setOnClickListener(new AgreementConfirmListener(this));
        counterB = (counterA + 95) % 128;
    }

    /**
     * Sets a decoded title, shows the up arrow and hides the home icon.
     */
    private void setActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(unscramble(false, new byte[ 0 ],  new int[]{}).intern());
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    // Reports the confirmation to the tracker, then closes with RESULT_OK
    static void onAgreementConfirmed(AgreementNoticeActivity activity) {
        try {
            counterA = (counterB + 93) % 128;
            // Resolves a class via ClassLookup and reads its static field "cancel", which is the
            // receiver for the method call below.
            Object holder = ((Class<?>) ClassLookup.resolveClass(10, 4304, '\udb3f'))
                    .getField("cancel").get(null);
            AnalyticsTracker tracker;
            try {
                // The tracker is whatever the "disconnect" method returns on that holder.
                tracker = (AnalyticsTracker) ((Class<?>) ClassLookup.resolveClass(10, 4304, '\udb3f'))
                        .getMethod("disconnect", null).invoke(holder, null);
            } catch (Throwable e) {
                // Reflective invoke wraps errors from the called method, so the cause is rethrown
                // to expose the real error rather than the wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            tracker.sendEvent(StockplusTradeUstockEvent.AGREEMENT_CONFIRMED, null, null);
            activity.setResult(-1);
            activity.finish();
            int step = counterA + 59;
            counterB = step % 128;
            if (step % 2 != 0) {
                ((AgreementNoticeActivity) null).superHashCode();
            }
        } catch (Throwable e) {
            // Passes any Throwable on unchanged without declaring checked exceptions.
            throw rethrow(e);
        }
    }

    // Decodes a string from the encoded table: offset, length, subtrahend and rotation come from params
    private static String unscramble(boolean reverse, byte[] bits, int[] params) {
        // params supplies, in order, the start offset, length, value subtracted from each char and
        // rotation amount.
        int originalOffset = params[0];
        int length = params[1];
        int zeroPos = params[2];
        int shift = params[3];
        char [] originbuf = encoded;
        char [] result = new char[length];
        System.arraycopy(originbuf, originalOffset, result, 0, length);
        // Each output char is twice the input plus its bit, minus the previous output; for input
        // {3,5} and bits {1,0} this gives 7, then 10-7=3.
        if (bits != null) {
            char temp;
            char[] decoded = new char[length];
            temp = 0;
            for (int i = 0; i < length; i++) {
                if (bits[i] == 1) {
                    decoded[i] = (char) ((result[i] << 1) + 1 - temp);
                } else {
                    decoded[i] = (char) ((result[i] << 1) - temp);
                }
                temp = decoded[i];
            }
            result = decoded;
        }
        if (shift > 0) {
            counterB = (counterA + 97) % 128;
            if ((counterA + 97) % 2 != 0) {
                char temp[] = new char[length];
                System.arraycopy(result, 0, temp, 1, length);
                System.arraycopy(temp, 1, result, length << shift, shift);
                System.arraycopy(temp, shift, result, 1, length << shift);
            } else {
                // Rotates left by shift: for "abcde" with shift 2, the last two slots get "ab" and
                // the first three get "cde", giving "cdeab".
                char temp[] = new char[length];
                System.arraycopy(result, 0, temp, 0, length);
                System.arraycopy(temp, 0, result, length - shift, shift);
                System.arraycopy(temp, shift, result, 0, length - shift);
            }
        }
        if (reverse) {
            char temp[];
            int step = (counterA + 69) % 128;
            counterB = step;
            if (step % 2 != 0) {
                temp = new char[length];
                for (int a = 1; a < length; a++) {
                    temp[a] = result[(length - a) - 1];
                }
            } else {
                // Full reversal: index a takes the char at length-1-a.
                temp = new char[length];
                for (int a = 0; a < length; a++) {
                    temp[a] = result[(length - a) - 1];
                }
            }
            result = temp;
        }
        if (zeroPos > 0) {
            for (int a=0; a<length; a++) {
                counterB = (counterA + 79) % 128;
                int parity = (counterA + 79) % 2;
                // Subtracts params[2] from every char, so this step only runs when that value is
                // positive.
                result[a] = (char) (result[a] - params[2]);
            }
        }
        return new String(result);
    }
    /**
     * The unchecked cast to T lets a checked Throwable be thrown as-is, and the RuntimeException
     * return type lets callers write "throw rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
