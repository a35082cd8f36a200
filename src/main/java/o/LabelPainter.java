package o;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Writes a sub-chart's label left to right: set canvas, x and y, then chain setText/setPaint; canvas = null ends it. */
public class LabelPainter {
    public Canvas canvas;
    public float x;
    public float y;
    private Paint paint;

    public LabelPainter(Paint paint) {
        this.paint = paint;
    }

    public LabelPainter setText(String text) {
        canvas.drawText(text, x, y, paint);
        x += paint.measureText(text) + paint.getTextSize() / 2;
        return this;
    }

    public LabelPainter color(int color) {
        paint.setColor(color);
        return this;
    }

    public LabelPainter text(String text) {
        return setText(text);
    }

    public LabelPainter setPaint(Paint paint) {
        this.paint = paint;
        return this;
    }
}
