package o;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Writes an indicator's legend left to right: set canvas, x and y, then chain color(..) and text(..); canvas = null ends it. */
public class LegendPainter {
    public Canvas canvas;
    public float x;
    public float y;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LegendPainter(float textSize) {
        paint.setTextSize(textSize);
    }

    public LegendPainter color(int color) {
        paint.setColor(color);
        return this;
    }

    public LegendPainter textColor(int color) {
        return color(color);
    }

    public LegendPainter title(String text) {
        return text(text);
    }

    public LegendPainter text(String text) {
        canvas.drawText(text, x, y, paint);
        x += paint.measureText(text) + paint.getTextSize() / 2;
        return this;
    }

    /** Hidden strings: the code keeps them encoded and this build cannot decode them. */
    public static String decode(String s) {
        throw new IllegalStateException("hidden value: the string is encoded and not decoded here");
    }
}
