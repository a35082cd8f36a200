package ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Picks a colour: the upper part spreads the hues left to right and the saturation top to bottom,
 * the strip below shows the colour picked. The colour is {@link #hsv} with {@link #alpha}.
 */
public class ColorPicker extends View {
    public final float[] hsv = {0f, 1f, 1f};
    public int alpha = 255;
    private final Paint paint = new Paint();
    private final float[] cell = {0f, 0f, 1f};

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float paletteHeight() {
        return getHeight() * 0.8f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int columns = 36;
        int rows = 8;
        float w = getWidth() / (float) columns;
        float h = paletteHeight() / rows;
        for (int c = 0; c < columns; c++) {
            for (int r = 0; r < rows; r++) {
                cell[0] = c * 360f / columns;
                cell[1] = 1f - r / (float) rows;
                paint.setColor(Color.HSVToColor(cell));
                canvas.drawRect(c * w, r * h, (c + 1) * w, (r + 1) * h, paint);
            }
        }
        paint.setColor(Color.HSVToColor(alpha, hsv));
        canvas.drawRect(0, paletteHeight(), getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || event.getY() > paletteHeight()) {
            return true;
        }
        hsv[0] = Math.max(0f, Math.min(359.9f, event.getX() / getWidth() * 360f));
        hsv[1] = Math.max(0f, Math.min(1f, 1f - event.getY() / paletteHeight()));
        hsv[2] = 1f;
        invalidate();
        return true;
    }
}
