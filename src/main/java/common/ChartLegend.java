package common;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Writes a legend left to right: set canvas, x and y, then chain withColor/drawText; canvas = null ends it. */
public class ChartLegend {
    public Canvas canvas;
    public float x;
    public float y;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChartLegend(float textSize) {
        paint.setTextSize(textSize);
    }

    public ChartLegend withColor(int color) {
        paint.setColor(color);
        return this;
    }

    public ChartLegend drawText(String text) {
        canvas.drawText(text, x, y, paint);
        x += paint.measureText(text) + paint.getTextSize() / 2;
        return this;
    }
}
