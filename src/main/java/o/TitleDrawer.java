package o;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Writes a sub-chart's title left to right: set canvas, x and y, then chain color, text and space; canvas = null ends it. */
public class TitleDrawer {
    public Canvas canvas;
    public float x;
    public float y;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TitleDrawer(float textSize) {
        paint.setTextSize(textSize);
    }

    public TitleDrawer color(int color) {
        paint.setColor(color);
        return this;
    }

    /** Takes the colour of the given style for what follows. */
    public TitleDrawer style(Paint style) {
        return color(style.getColor());
    }

    public TitleDrawer text(String text) {
        canvas.drawText(text, x, y, paint);
        x += paint.measureText(text);
        return this;
    }

    public TitleDrawer drawText(String text) {
        return text(text);
    }

    public TitleDrawer space(float width) {
        x += width;
        return this;
    }
}
