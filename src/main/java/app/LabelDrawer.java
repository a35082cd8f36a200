package app;

import android.graphics.Canvas;
import android.graphics.RectF;

/** Draws the tag of a line's last value at the right edge of its pane. */
final class LabelDrawer {
    private LabelDrawer() {
    }

    static void drawValueLabel(Canvas canvas, int color, RectF rect, String text, float y) {
        ValueTag.draw(canvas, color, rect, text, y);
    }
}
