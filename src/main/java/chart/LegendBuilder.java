package chart;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Writes a legend left to right: set canvas, x and y, then chain text/color; canvas = null ends it. */
public class LegendBuilder {
    public Canvas canvas;
    public float x;
    public float y;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LegendBuilder(float textSize) {
        paint.setTextSize(textSize);
    }

    public LegendBuilder color(int color) {
        paint.setColor(color);
        return this;
    }

    public LegendBuilder text(String text) {
        canvas.drawText(text, x, y, paint);
        x += paint.measureText(text) + paint.getTextSize() / 2;
        return this;
    }
}
