/*
 * Shows a trade-order warning popup, picks one of several HTML messages from the purchase amount,
 * a rate and a warning flag, and reports the user's choice through Callback. Both show methods
 * follow the same path: create an RZDialog, drop the title and window background, inflate the
 * shared warning layout and fill its text view. They then subscribe a receiver to MessageSender so
 * a notification can dismiss the dialog, attach a dismiss listener that passes that receiver to
 * MessageSender.send, wire the confirm and cancel buttons to ButtonListener, and show. The
 * callback gets true or false from a button, or false when RZDialog reports CANCELLED.
 */
package o;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.torlavia.stockplus.trade.fcl.data.CommonUtil;
import com.torlavia.trading.R;
import com.torlavia.trading.util.RZDialog;

public final class AlertDialog {
    /**
     * Receives true from the confirm button and false from the cancel button or from a dialog that
     * finishes in the CANCELLED state.
     */
    public interface Callback {
        public void onResult(boolean ok);
    }

    /**
     * Message choice runs top to bottom. Amount-plus-rate cases are tested before amount-only
     * cases, and the 6,000,000,000 tier before the 3,000,000,000 tier, so the first match wins.
     * Example: buyPrice 7,000,000,000 with rate 2.0 fails the first test because the rate is not
     * above 3.0, then matches the second, giving message2. Example: buyPrice 4,000,000,000 with
     * rate 0.5 skips the four rate cases and the 6,000,000,000 case, then gives message6. All
     * comparisons are strict, so an amount of exactly 3,000,000,000 falls through.
     */
    public static void showRisk(Context context, long buyPrice, long price, float rate, Callback callback) {

        final RZDialog dialog = new RZDialog(context);
        // Only CANCELLED is reported here; the buttons report their own result through
        // ButtonListener.
        dialog.finishListener = new RZDialog.FinishListener() {
            @Override
            public void onFinish(RZDialog.DialogState status) {
                if(status == RZDialog.DialogState.CANCELLED){
                    if(callback != null) callback.onResult(false);
                }
            }
        };
        // On Android a window feature must be requested before content is added, so this comes
        // before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window background is transparent, so only what the inflated layout draws is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // A touch outside the popup does not close it.
        dialog.setCanceledOnTouchOutside(false);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // showConfirm inflates the same layout, and both look up popup_content_textview,
        // popup_btn_confirm and popup_btn_cancel in it.
        final View view = inflater.inflate(R.layout.stockplus_trade_popup_order_warning, null);
        Spanned spannable;

        // These formatted amounts are the format arguments. Messages 1–4 take the amount then the
        // price, 5–6 take only the amount, and 7–8 take only the price.
        String buyPriceText = CommonUtil.formatNumber(buyPrice);
        String priceText = CommonUtil.formatNumber(price);


        if (buyPrice > 6000000000L && rate > 3.0f) { //매수금액 60억원 초과
            // String.format fills the resource first, then Html.fromHtml turns any markup into
            // styled spans for the TextView.
            spannable = Html.fromHtml(String.format(context.getString(R.string.stockplus_trade_show_arning_popup_message1), buyPriceText, priceText));
        }
        else if (buyPrice > 6000000000L && rate > 1.0f) {//매수금액 60억원 초과
            spannable = Html.fromHtml(String.format(context.getString(R.string.stockplus_trade_show_arning_popup_message2), buyPriceText, priceText));
        }
        else if (buyPrice > 3000000000L && rate > 3.0f) { //매수금액 30억원 초과
            spannable = Html.fromHtml(String.format(context.getString(R.string.stockplus_trade_show_arning_popup_message3), buyPriceText, priceText));
        }
        else if (buyPrice > 3000000000L && rate > 1.0f) {//매수금액 30억원 초과
            spannable = Html.fromHtml(String.format(context.getString(R.string.stockplus_trade_show_arning_popup_message4), buyPriceText, priceText));
        }
        else if (buyPrice > 6000000000L) { //매수금액 60억원 초과
            spannable = Html.fromHtml(String.format(context.getString(R.string.stockplus_trade_show_arning_popup_message5), buyPriceText));
        }
        else if (buyPrice > 3000000000L) {//매수금액 30억원 초과
            spannable = Html.fromHtml(String.format(context.getString(R.string.stockplus_trade_show_arning_popup_message6), buyPriceText));
        }
        else if (rate > 3.0f) {
            spannable = Html.fromHtml(String.format(context.getString(R.string.stockplus_trade_show_arning_popup_message7), priceText));
        }
        else {
            spannable = Html.fromHtml(String.format(context.getString(R.string.stockplus_trade_show_arning_popup_message8), priceText));
        }

        TextView descTextView = (TextView) view.findViewById(R.id.popup_content_textview);
        descTextView.setText(spannable);

        // Captured by the receiver, so a MessageSender notification dismisses this particular
        // dialog.
        final Dialog d = dialog;
        MessageSender.Receiver dismissReceiver = new MessageSender.Receiver() {
            @Override
            public void onNotification(String message, Object data) {
                d.dismiss();
            }
        };
        // The subscription key comes from decode with fixed arguments; showConfirm makes the
        // identical call, so both popups subscribe under the same key.
        MessageSender.subscribe(decode(19, '\udf18', 0).intern(), dismissReceiver);

        // Dismissal from a button, a notification or any other route triggers DismissHandler,
        // which hands this receiver to MessageSender.send.
        dialog.setOnDismissListener(new DismissHandler(dismissReceiver));
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.popup_btn_confirm)).setOnClickListener(new ButtonListener(dialog, view, callback, true));
        ((TextView) view.findViewById(R.id.popup_btn_cancel)).setOnClickListener(new ButtonListener(dialog, view, callback, false));
        // Shown only after all listeners and content are attached.
        dialog.show();
    }

    /**
     * If warningTrading is the empty string, the 3,000,000,000 threshold applies (message9 or
     * message10). Any other value, including null because "".equals(null) is false, uses the
     * 6,000,000,000 threshold (message11 or message12). Example: buyPrice 3,500,000,000 gives
     * message9 when the flag is empty and message12 when it is not.
     */
    public static void showConfirm(Context context, String warningTrading, long buyPrice, Callback callback) {
        final RZDialog dialog = new RZDialog(context);
        dialog.finishListener = new RZDialog.FinishListener() {
            @Override
            public void onFinish(RZDialog.DialogState status) {
                if(status == RZDialog.DialogState.CANCELLED){
                    if(callback != null) callback.onResult(false);
                }
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCanceledOnTouchOutside(false);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.stockplus_trade_popup_order_warning, null);


        String buyPriceText = CommonUtil.formatNumber(buyPrice);
        Spanned spannable;

        if ("".equals(warningTrading)) {
            if (buyPrice > 3000000000L) //매수금액 30억원 초과
                spannable = Html.fromHtml(String.format(context.getString(R.string.stockplus_trade_show_arning_popup_message9), buyPriceText));
            else
                spannable = Html.fromHtml(String.format(context.getString(R.string.stockplus_trade_show_arning_popup_message10), buyPriceText));
        } else {
            if (buyPrice > 6000000000L) //매수금액 60억원 초과
                spannable = Html.fromHtml(String.format(context.getString(R.string.stockplus_trade_show_arning_popup_message11), buyPriceText));
            else
                spannable = Html.fromHtml(String.format(context.getString(R.string.stockplus_trade_show_arning_popup_message12), buyPriceText));

        }

        TextView descTextView = (TextView) view.findViewById(R.id.popup_content_textview);
        descTextView.setText(spannable);


        final Dialog d = dialog;
        MessageSender.Receiver dismissReceiver = new MessageSender.Receiver() {
            @Override
            public void onNotification(String message, Object data) {
                d.dismiss();
            }
        };
        MessageSender.subscribe(decode(19, '\udf18', 0).intern(), dismissReceiver);

        // Unlike showRisk, this uses ConfirmDismissHandler, which has its own counters and decode.
        dialog.setOnDismissListener(new ConfirmDismissHandler(dismissReceiver));

        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.popup_btn_confirm)).setOnClickListener(new ButtonListener(dialog, view, callback, true));
        ((TextView) view.findViewById(R.id.popup_btn_cancel)).setOnClickListener(new ButtonListener(dialog, view, callback, false));
        dialog.show();
    }

    /**
     * Each button gets its own instance. A click dismisses the dialog first, then reports the
     * stored result, so the callback runs with the dialog already closing.
     */
    static final class ButtonListener implements View.OnClickListener {
        private Dialog dialog;
        private Callback callback;
        /**
         * Fixed at construction: true for the confirm button and false for the cancel button.
         */
        private boolean confirmed;

        private ButtonListener(Dialog dialog, View v, Callback callback, boolean confirmed) {
            this.dialog = dialog;
            this.callback = callback;
            this.confirmed = confirmed;
        }

        @Override
        public void onClick(View arg0) {
            dialog.dismiss();
            if (callback != null) {
                callback.onResult(this.confirmed);
            }
        }
    }

    /**
     * Dismiss listener for showConfirm. It passes its receiver to MessageSender.send along with a
     * string from its own decode, and updates static counters that decode reads.
     */
    private static final class ConfirmDismissHandler implements DialogInterface.OnDismissListener {
        /**
         * These statics are shared by every instance and every decode call, so each dismissal
         * shifts the state seen by the next one.
         */
        private static int counter = 1;
        private static int counterAlt = 0;
        private static char[] alphabet = {};
        private static char charKey = 4;

        private MessageSender.Receiver receiver;

        ConfirmDismissHandler(MessageSender.Receiver receiver) {
            this.receiver = receiver;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // decode's pairing reads counter parity. Example: with counter 1, counterAlt becomes
            // 60, and inside decode counter becomes (60 + 119) % 128 = 51, which is odd, so the
            // second character of each pair is taken from data[next].
            counterAlt = (counter + 59) % 128;
            MessageSender.send(this.receiver, decode((byte) 111, 19, new char[]{}).intern());
            counter = (counterAlt + 61) % 128;
        }

        // Decodes a string constant pair by pair through the alphabet table
        private static String decode(byte shift, int length, char[] data) {
            char[] symbols = alphabet;
            char c = charKey;
            char[] result = new char[length];
            // With an odd length, the last character is decoded alone by subtracting shift, and
            // the pair loop covers only the even prefix. For length 19, index 18 is handled here
            // and pairs run over 0–17.
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (data[length] - shift);
                counterAlt = (counter + 55) % 128;
            }
            if (length > 1) {
                counter = (counterAlt + 119) % 128;
                for (int i = 0; i < length; i += 2) {
                    counter = (counterAlt + 119) % 128;
                    int next = i + 1;
                    char first = data[i];
                    // With an even counter, both slots read data[i], so the pair counts as equal
                    // and takes the plain-shift path.
                    char second = counter % 2 == 0 ? data[i] : data[next];
                    // An equal pair is not looked up in alphabet; each character just has shift
                    // subtracted.
                    if (first == second) {
                        result[i] = (char) (first - shift);
                        result[next] = (char) (second - shift);
                        continue;
                    }
                    int firstForward = CharMath.forward(first, c);
                    int firstBackward = CharMath.backward(first, c);
                    int secondForward = CharMath.forward(second, c);
                    int secondBackward = CharMath.backward(second, c);
                    // Otherwise, comparing the CharMath.forward and backward values of the two
                    // characters picks one of three combine patterns. Each result indexes
                    // alphabet.
                    if (firstBackward != secondBackward) {
                        if (firstForward != secondForward) {
                            result[i] = symbols[CharMath.combine(firstForward, secondBackward, c)];
                            result[next] = symbols[CharMath.combine(secondForward, firstBackward, c)];
                        } else {
                            int inverse = CharMath.inverse(firstBackward, c);
                            int inverse2 = CharMath.inverse(secondBackward, c);
                            result[i] = symbols[CharMath.combine(firstForward, inverse, c)];
                            result[next] = symbols[CharMath.combine(secondForward, inverse2, c)];
                        }
                    } else {
                        int inverse = CharMath.inverse(firstForward, c);
                        int inverse2 = CharMath.inverse(secondForward, c);
                        result[i] = symbols[CharMath.combine(inverse, firstBackward, c)];
                        result[next] = symbols[CharMath.combine(inverse2, secondBackward, c)];
                        counterAlt = (counter + 117) % 128;
                    }
                }
            }
            return new String(result);
        }
    }

    /**
     * Shared by every call to the outer decode; each call advances them, so consecutive calls
     * start from different parities.
     */
    private static int counter = 1;
    private static int counterAlt = 0;

    // Decodes a string constant from the table
    private static String decode(int length, char mask, int offset) {
        // Within one call counterAlt is fixed, so counter and its parity stay the same for every
        // iteration. Example: counter 1 gives counterAlt 58 and counter 77, which is odd, so each
        // index takes the XOR branch and advances by one. The next call gives counterAlt (77 + 57)
        // % 128 = 6 and counter 25, which is odd again.
        counterAlt = (counter + 57) % 128;
        char[] charArray = new char[length];
        for (int i = 0; i < length; ) {
            counter = (counterAlt + 19) % 128;
            if (counter % 2 != 0) {
                // The char and long operands widen to long, and the cast back to char keeps only
                // the low 16 bits.
                charArray[i] = (char) ((table[i + offset] ^ (i * key)) ^ mask);
                i++;
            } else {
                charArray[i] = (char) ((table[offset - i] + (i - key)) & mask);
                i += 22;
            }
        }
        return new String(charArray);
    }

    private static char[] table = {};
    private static long key = -5412079020343644393L;
}
