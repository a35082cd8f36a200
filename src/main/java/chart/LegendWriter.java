package chart;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Writes a legend left to right: set canvas, x and y, then chain color/text/style; canvas = null ends it. */
public class LegendWriter {
    public Canvas canvas;
    public float x;
    public float y;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LegendWriter(float textSize) {
        paint.setTextSize(textSize);
    }

    public LegendWriter color(int color) {
        paint.setColor(color);
        return this;
    }

    public LegendWriter text(String text) {
        canvas.drawText(text, x, y, paint);
        x += paint.measureText(text) + paint.getTextSize() / 2;
        return this;
    }

    /** Takes the colour of the given style for what follows. */
    public LegendWriter style(Paint style) {
        paint.setColor(style.getColor());
        return this;
    }

    /** Hidden strings: the code keeps them encoded and this build cannot decode them. */
    public static String decode(String s) {
        throw new IllegalStateException("hidden value: the string is encoded and not decoded here");
    }
}
