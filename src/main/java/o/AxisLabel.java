package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/** The tag at the right edge of a pane that shows a line's last value at its height. */
final class AxisLabel {
    private static final Paint PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);

    private AxisLabel() {
    }

    static void draw(Canvas canvas, int color, RectF rect, String text, float y) {
        PAINT.setTextSize(rect.height() > 0 ? Math.min(24f, Math.max(10f, rect.height() / 8)) : 12f);
        float width = PAINT.measureText(text) + 8;
        float half = PAINT.getTextSize() * 0.7f;
        PAINT.setColor(color);
        canvas.drawRect(rect.right - width, y - half, rect.right, y + half, PAINT);
        PAINT.setColor(Color.WHITE);
        canvas.drawText(text, rect.right - width + 4, y + PAINT.getTextSize() / 3, PAINT);
    }
}
