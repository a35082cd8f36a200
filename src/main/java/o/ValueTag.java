package o;

import android.graphics.Canvas;
import android.graphics.RectF;

/** The tag at the right edge of a pane that shows a line's last value at its height. */
public final class ValueTag {
    public static final ValueTag INSTANCE = new ValueTag();

    private ValueTag() {
    }

    public static void draw(Canvas canvas, int color, RectF rect, String text, float y) {
        AxisLabel.draw(canvas, color, rect, text, y);
    }
}
