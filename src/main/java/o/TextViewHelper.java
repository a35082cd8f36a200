/*
 * Static helpers for text views: they shrink text to fit a width, forward the pressed state, pick
 * a background shade from pressed and active flags, and colour text with the resource colours
 * named same, up and down. The colour methods choose by the first character of the text and by
 * whether anything remains after stripping a string built by decodeString, then '%', ',' and '.'.
 * Most methods also update the shared counters flowCounter and flowIndex.
 */
package o;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public final class TextViewHelper {
    /**
     * dataOffset, lengthOffset and charOffset shift indices, the length and the first char inside
     * decodeString, the only method that reads them.
     */
    private static int dataOffset = -2139809497;
    /**
     * flowCounter and flowIndex are shared by all methods; each update stores a non-negative sum
     * modulo 128, so both stay within 0 to 127.
     */
    private static int flowCounter = 1;
    private static int lengthOffset = 28;
    private static short[] shortData;
    private static int charOffset = 1864919527;
    private static int flowIndex;
    private static byte[] byteData = {0};

    /**
     * Sets side padding and 12sp text, then drops to 10sp once if the measured text is wider than
     * the width left after both paddings and the compound drawable gap; there is no smaller step.
     */
    public static void fitTextSizeWithDrawable(Context context, TextView textView, int width) {
        int step = flowCounter + 119;
        flowIndex = step % 128;
        int parity = step % 2;
        // Padding is 5dp in pixels, rounded: at density 2.0 it is 10 px, so a width of 200 leaves
        // 180 minus the drawable padding for the text.
        int padding = Math.round(context.getResources().getDisplayMetrics().density * 5.0f);
        textView.setPadding(padding, 0, padding, 0);
        textView.setTextSize(12.0f);
        if (textView.getPaint().measureText(textView.getText().toString())
                > width - textView.getPaddingLeft() - textView.getPaddingRight() - textView.getCompoundDrawablePadding()) {
            int next = flowIndex + 1;
            flowCounter = next % 128;
            int nextParity = next % 2;
            textView.setTextSize(10.0f);
        }
    }

    /**
     * Steps the size down through 12, 10, 8 and 5 sp until the measured text fits between the
     * paddings; unlike fitTextSizeWithDrawable, the drawable gap is not subtracted.
     */
    public static void fitTextSize(Context context, TextView textView, int width) {
        int step = flowCounter + 47;
        flowIndex = step % 128;
        int parity = step % 2;
        int padding = Math.round(context.getResources().getDisplayMetrics().density * 5.0f);
        textView.setPadding(padding, 0, padding, 0);
        textView.setTextSize(12.0f);
        // Each step measures again with the size set by the step before.
        if (textView.getPaint().measureText(textView.getText().toString())
                > width - textView.getPaddingLeft() - textView.getPaddingRight()) {
            int next = flowIndex + 59;
            flowCounter = next % 128;
            int nextParity = next % 2;
            textView.setTextSize(10.0f);
        }
        // If 10sp already fits, this and the next check are false, so the text stays at 10sp.
        if (textView.getPaint().measureText(textView.getText().toString())
                > width - textView.getPaddingLeft() - textView.getPaddingRight()) {
            int next = flowIndex + 51;
            flowCounter = next % 128;
            int nextParity = next % 2;
            textView.setTextSize(8.0f);
        }
        if (textView.getPaint().measureText(textView.getText().toString())
                > width - textView.getPaddingLeft() - textView.getPaddingRight()) {
            int next = flowIndex + 105;
            flowCounter = next % 128;
            int nextParity = next % 2;
            textView.setTextSize(5.0f);
        }
    }

    /**
     * Forwards pressed to the view; the counters change around the call but do not affect the
     * value passed.
     */
    public static void setPressedState(TextView textView, boolean pressed) {
        int step = flowIndex + 43;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            textView.setPressed(pressed);
            int length = ((Object[]) null).length;
        } else {
            textView.setPressed(pressed);
        }
        int next = flowIndex + 123;
        flowCounter = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Pressed takes precedence over active: pressed gives -2894893, otherwise active gives -1
     * (opaque white), and neither gives -460552.
     */
    public static void setBackgroundByState(boolean active, boolean pressed, View view) {
        int step = flowIndex + 115;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
            if (pressed) {
                view.setBackgroundColor(-2894893);
                return;
            }
        } else if (pressed) {
            view.setBackgroundColor(-2894893);
            return;
        }
        if (active) {
            int next = flowCounter + 39;
            flowIndex = next % 128;
            if (next % 2 == 0) {
                view.setBackgroundColor(-1);
            } else {
                view.setBackgroundColor(-1);
                int length = ((Object[]) null).length;
            }
            return;
        }
        view.setBackgroundColor(-460552);
    }

    /**
     * Colours the view's own text: empty text gets the same colour, a leading '-' the down colour,
     * text left empty after stripping the same colour, and anything else the up colour.
     */
    public static void setColorByValue(Context context, TextView textView) {
        int color = context.getResources().getColor(com.torlavia.trading.R.color.stockplus_trade_price_color_same);
        int color2 = context.getResources().getColor(com.torlavia.trading.R.color.stockplus_trade_price_color_up);
        int color3 = context.getResources().getColor(com.torlavia.trading.R.color.stockplus_trade_price_color_down);
        String charSequence = textView.getText().toString();
        if (charSequence != null && charSequence.length() != 0) {
            // The sign test runs before any stripping, so "-0.5%" takes the down colour at once.
            if (charSequence.charAt(0) == '-') {
                int step = flowIndex + 93;
                flowCounter = step % 128;
                int parity = step % 2;
                textView.setTextColor(color3);
                return;
            }
            // The decoded string is removed first, then '%', ',' and '.'; text made only of those
            // three characters, such as ".,%", always ends empty and takes the same colour.
            if (charSequence.replace(decodeString(-1864919479, (short) 0, (byte) 0, -27, 2139809497).intern(), "")
                    .replace("%", "").replace(",", "").replace(".", "").equals("")) {
                textView.setTextColor(color);
                int step = flowCounter + 101;
                flowIndex = step % 128;
                int parity = step % 2;
                return;
            }
            textView.setTextColor(color2);
            int step = flowCounter + 63;
            flowIndex = step % 128;
            if (step % 2 != 0) {
                int trap = 96 / 0;
            }
            return;
        }
        textView.setTextColor(color);
        int step = flowCounter + 5;
        flowIndex = step % 128;
        int parity = step % 2;
    }

    /**
     * Applies the same rules as setColorByValue to str instead of the view's text.
     */
    public static void setColorByText(Context context, TextView textView, String str) {
        int color = context.getResources().getColor(com.torlavia.trading.R.color.stockplus_trade_price_color_same);
        int color1 = context.getResources().getColor(com.torlavia.trading.R.color.stockplus_trade_price_color_up);
        int color2 = context.getResources().getColor(com.torlavia.trading.R.color.stockplus_trade_price_color_down);
        // TextUtils.isEmpty treats null as empty, so a null str also gets the same colour, and
        // charAt below is never reached with it.
        boolean isEmpty = TextUtils.isEmpty(str);
        if (isEmpty) {
            int step = flowCounter + 41;
            flowIndex = step % 128;
            if (step % 2 == 0) {
                textView.setTextColor(color);
                return;
            }
            textView.setTextColor(color);
            ((TextViewHelper) null).baseHashCode();
            return;
        }
        if (str.charAt(0) == '-') {
            int step = flowIndex + 15;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                textView.setTextColor(color2);
                ((TextViewHelper) null).baseHashCode();
            } else {
                textView.setTextColor(color2);
            }
            return;
        }
        // The stripping order matches setColorByValue, so both methods colour the same text alike.
        if (str.replace(decodeString(-1864919479, (short) 0, (byte) 0, -27, 2139809497).intern(), "")
                .replace("%", "").replace(",", "").replace(".", "").equals("")) {
            int step = flowCounter + 73;
            flowIndex = step % 128;
            textView.setTextColor(color);
            if (step % 2 != 0) {
                int trap = 70 / 0;
            }
            return;
        }
        // Any text that is not empty, does not start with '-' and keeps some other character after
        // stripping gets the up colour.
        textView.setTextColor(color1);
    }

    // Builds a string from the encoded data; each further char adds the masked delta of one data entry.
    private static String decodeString(int charBase, short delta, byte mask, int lengthBase, int index) {
        StringBuilder sb = new StringBuilder();
        // Only a sum of exactly -1 makes the length come from the data arrays; any other sum is
        // used as the length directly.
        int length = lengthBase + lengthOffset;
        boolean lengthFromData;
        if (length == -1) {
            int step = flowCounter + 35;
            flowIndex = step % 128;
            int parity = step % 2;
            lengthFromData = true;
        } else {
            lengthFromData = false;
        }
        if (lengthFromData) {
            int step = flowIndex + 11;
            flowCounter = step % 128;
            int parity = step % 2;
            if (byteData != null) {
                int next = flowIndex + 35;
                flowCounter = next % 128;
                // The branch on the counter's parity picks between two formulas for the length
                // read from byteData.
                length = (byte) (next % 2 == 0 ? byteData[index >> dataOffset] * lengthOffset
                        : byteData[dataOffset + index] + lengthOffset);
            } else {
                length = (short) (shortData[dataOffset + index] + lengthOffset);
            }
        }
        // A length of zero or less gives an empty string.
        if (length > 0) {
            // Entries are read from this index downward, so the data is consumed in reverse order.
            int dataIndex = index + length - 2 + dataOffset + (lengthFromData ? 1 : 0);
            char c = (char) (charBase + charOffset);
            sb.append(c);
            for (int pos = 1; pos < length; pos++) {
                int step = flowCounter + 85;
                flowIndex = step % 128;
                int parity = step % 2;
                int nextIndex;
                short value;
                if (byteData != null) {
                    byte[] bytes = byteData;
                    nextIndex = dataIndex - 1;
                    value = (byte) (bytes[dataIndex] + delta);
                } else {
                    short[] shorts = shortData;
                    nextIndex = dataIndex - 1;
                    value = (short) (shorts[dataIndex] + delta);
                }
                // Each char is the previous char plus the entry and delta, XORed with the mask, so
                // every char depends on all earlier ones.
                c += value ^ mask;
                dataIndex = nextIndex;
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Returns Object's identity-based hash code.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
