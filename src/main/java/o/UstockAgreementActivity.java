/*
 * Shows an agreement page in a WebView under an action bar, with a submit button. The title and
 * the URL come from decodeString, which passes each char pair, with four static keys, through
 * CharPairDecoder. completeAgreement takes the activity, fetches a tracker reflectively, sends an
 * onResult event and finishes with a success code.
 */
package o;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.torlavia.ustock.UstockBaseActivity;
import com.torlavia.ustock.tracker.StockplusTradeUstockEvent;

public class UstockAgreementActivity extends UstockBaseActivity {

    /**
     * CharPairDecoder receives the keys in the order first, second, third, fourth, which is not
     * their declaration order.
     */
    private static char secondKey = '\u17d8';
    /**
     * Each update adds a constant to one counter and keeps the remainder mod 128 in the other. For
     * example, flowCounter 100 makes flowState (100 + 49) % 128 = 21 in onCreate.
     */
    static int flowCounter;
    private static char thirdKey = '\uceb5';
    private static char fourthKey = '\u4ab6';
    private static char firstKey = '\u8f02';
    static int flowState = 1;
    private app.WebSubmitBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, com.torlavia.trading.R.layout.stockplus_trade_activity_ustock_agreement_allowed);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(decodeString(new char[]{}).intern());
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);

        String url = decodeString(new char[]{}).intern();

        binding.webView.loadUrl(url);
        // A plain WebViewClient keeps links followed from the page inside this WebView rather than
        // handing them to another app.
        binding.webView.setWebViewClient (new WebViewClient());
        binding.submitButton.setOnClickListener(new AgreementClickListener(this));
        int i = flowCounter + 49;
        flowState = i % 128;
    }

    /** The screen takes no extras of its own. */
    @Override
    public boolean parseIntent(Intent intent) {
        return true;
    }

    /** Its views are set up in onCreate. */
    @Override
    public void initViews() {
    }

    // Reports the agreement, then closes the screen with RESULT_OK.
    static void completeAgreement(UstockAgreementActivity activity) {
        try {
            int i = flowCounter + 3;
            flowState = i % 128;
            Object instance = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
            AnalyticsTracker tracker;
            try {
                // Null parameter types select the no-argument disconnect, which is invoked on the
                // value of the static cancel field.
                tracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                        .getMethod("disconnect", null).invoke(instance, null);
            } catch (Throwable e) {
                // Method.invoke wraps errors thrown by disconnect in an InvocationTargetException,
                // so the underlying cause is rethrown when there is one.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            tracker.sendEvent(StockplusTradeUstockEvent.onResult, null, null);
            activity.setResult(-1);
            activity.finish();
            int j = flowCounter + 109;
            flowState = j % 128;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Decodes the input two chars at a time; the first decoded char holds the string length.
    private static String decodeString(char[] encoded) {
        int i = flowState + 33;
        flowCounter = i % 128;
        // The input length must be even, because each step also reads index + 1.
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        for (int index = 0; index < encoded.length; index += 2) {
            pair[0] = encoded[index];
            pair[1] = encoded[index + 1];
            CharPairDecoder.decode(pair, firstKey, secondKey, thirdKey, fourthKey);
            decoded[index] = pair[0];
            decoded[index + 1] = pair[1];
        }
        // Decoded {3, 'a', 'b', 'c'} yields "abc". The count may not exceed the decoded length
        // minus one.
        char length = decoded[0];
        String result = new String(decoded, 1, length);
        int j = flowCounter + 109;
        flowState = j % 128;
        if (j % 2 == 0) {
            // Throws a NullPointerException when reached.
            ((UstockAgreementActivity) null).superHashCode();
        }
        return result;
    }

    /**
     * Erasure makes the cast a no-op, so checked throwables escape undeclared. Callers write throw
     * rethrow(e) to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
