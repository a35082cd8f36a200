package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;

import java.text.Format;

import fcl.garnetec.ChartCommon;

/**
 * A text in a filled box placed against a point: gravity says which side of the box the point
 * is on (LEFT: the box starts at x, RIGHT: it ends there, TOP: it hangs below y, BOTTOM: it
 * stands on y, else centred), moved by the offsets. A sample text, when set, makes the box at
 * least as wide as that text, so labels of changing values keep one width.
 */
public class LabelBox {
    public int gravity = Gravity.CENTER;
    public float offsetX;
    public float offsetY;
    public int backgroundColor;
    public int textColor;
    /** The space between the text and the box's sides; NaN: a quarter of the text size. */
    public float paddingX = Float.NaN;
    public float paddingY = Float.NaN;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint;
    private String sampleText;
    private Format format;

    /** A box with its own text, 10dp as the chart's labels. */
    public LabelBox(Context context) {
        this(new Paint(Paint.ANTI_ALIAS_FLAG));
        textPaint.setTextSize(ChartCommon.dpToPx(context, 10.0f));
    }

    /** A box that writes with the given paint. */
    protected LabelBox(Paint textPaint) {
        this.textPaint = textPaint;
    }

    public void setSampleText(String sampleText) {
        this.sampleText = sampleText;
    }

    /** The format the texts are written through (null: as they are). */
    public void setFormat(Format format) {
        this.format = format;
    }

    public void drawLabel(Canvas canvas, float x, float y, String text) {
        if (format != null) {
            text = format.format(new Object[] {text});
        }
        float padding = textPaint.getTextSize() / 4;
        float padX = Float.isNaN(paddingX) ? padding : paddingX;
        float padY = Float.isNaN(paddingY) ? padding : paddingY;
        float textWidth = textPaint.measureText(text);
        if (sampleText != null) {
            textWidth = Math.max(textWidth, textPaint.measureText(sampleText));
        }
        float width = textWidth + padX * 2;
        float height = textPaint.descent() - textPaint.ascent() + padY * 2;
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float left = horizontal == Gravity.LEFT ? x : horizontal == Gravity.RIGHT ? x - width : x - width / 2;
        float top = vertical == Gravity.TOP ? y : vertical == Gravity.BOTTOM ? y - height : y - height / 2;
        left += offsetX;
        top += offsetY;
        boxPaint.setColor(backgroundColor);
        canvas.drawRect(left, top, left + width, top + height, boxPaint);
        textPaint.setColor(textColor);
        canvas.drawText(text, left + padX, top + padY - textPaint.ascent(), textPaint);
    }
}
