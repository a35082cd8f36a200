package common;

import android.content.Context;

/** Sizes for the keypad popup, and hex text of cipher blocks. */
public final class TransKeyUtils {
    private TransKeyUtils() {}

    public static float pxToDp(float px, Context context) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static String toHexString(byte[] data) {
        return crypto.HexText.of(data);
    }
}
