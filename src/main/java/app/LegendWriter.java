package app;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Writes a legend left to right: set canvas, x and y, then chain append/withStyle (or the other names the
 * indicators use for the same steps); canvas = null ends it. chart.LegendBuilder, chart.LegendWriter and
 * common.ChartLegend are this writer under the names their packages use.
 */
public class LegendWriter {
    public Canvas canvas;
    public float x;
    public float y;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LegendWriter(float textSize) {
        paint.setTextSize(textSize);
    }

    public LegendWriter append(String text) {
        canvas.drawText(text, x, y, paint);
        x += paint.measureText(text) + paint.getTextSize() / 2;
        return this;
    }

    public float getStartX() {
        return x;
    }

    public float getStartY() {
        return y;
    }

    public void setStartX(float x) {
        this.x = x;
    }

    public void setStartY(float y) {
        this.y = y;
    }

    public LegendWriter text(String text) {
        return append(text);
    }

    /** Draws a small square of the style's colour as the legend's marker. */
    public LegendWriter icon(Paint style) {
        float size = paint.getTextSize() * 0.6f;
        Paint.Style previous = style.getStyle();
        style.setStyle(Paint.Style.FILL);
        canvas.drawRect(x, y - size, x + size, y, style);
        style.setStyle(previous);
        x += size + paint.getTextSize() / 2;
        return this;
    }

    public LegendWriter draw(String text) {
        return append(text);
    }

    public LegendWriter setPaint(Paint style) {
        return withStyle(style);
    }

    public LegendWriter font(Paint style) {
        return withStyle(style);
    }

    public LegendWriter setText(String text) {
        return append(text);
    }

    public LegendWriter addText(String text) {
        return append(text);
    }

    public LegendWriter setColor(int color) {
        return color(color);
    }

    public LegendWriter textColor(int color) {
        return color(color);
    }

    public LegendWriter textStyle(Paint style) {
        return withStyle(style);
    }

    public LegendWriter drawText(String text) {
        return append(text);
    }

    public LegendWriter color(int color) {
        paint.setColor(color);
        return this;
    }

    public LegendWriter withColor(int color) {
        return color(color);
    }

    public LegendWriter style(Paint style) {
        return withStyle(style);
    }

    public LegendWriter applyStyle(Paint style) {
        return withStyle(style);
    }

    /** Takes the colour of the given style for what follows. */
    public LegendWriter withStyle(Paint style) {
        paint.setColor(style.getColor());
        return this;
    }

    /** Hidden strings: the code keeps them encoded and this build cannot decode them. */
    public static String format(String s) {
        throw new IllegalStateException("hidden value: the string is encoded and not decoded here");
    }
}
