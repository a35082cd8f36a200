package chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/** The tag at the right edge of a pane that shows a line's last value at its height. */
final class ValueTag {
    private static final Paint PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ValueTag() {
    }

    static void draw(Canvas canvas, int color, RectF rect, String text, float y) {
        PAINT.setTextSize(12f);
        float width = PAINT.measureText(text) + 8;
        PAINT.setColor(color);
        canvas.drawRect(rect.right - width, y - 9, rect.right, y + 9, PAINT);
        PAINT.setColor(Color.WHITE);
        canvas.drawText(text, rect.right - width + 4, y + 4, PAINT);
    }
}
