package app;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Writes a legend label left to right: set canvas, left and top, then drawText; canvas = null ends it. */
public class LabelHelper {
    public Canvas canvas;
    public float left;
    public float top;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelHelper(float textSize) {
        paint.setTextSize(textSize);
    }

    public LabelHelper drawText(String text) {
        canvas.drawText(text, left, top, paint);
        left += paint.measureText(text);
        return this;
    }

    /** Hidden strings: the code keeps them encoded and this build cannot decode them. */
    public static String decodeLabel(String s) {
        throw new IllegalStateException("hidden value: the string is encoded and not decoded here");
    }
}
