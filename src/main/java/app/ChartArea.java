package app;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import fcl.garnetec.ChartView;
import fcl.garnetec.setting.ChartTheme;

/** A pane of the chart: its rectangle, the values it spans (high at the top, low at the bottom) and its label painter. */
public abstract class ChartArea {
    /** What an area draws with: the chart's theme, and whether the chart shows its plain form (no grid lines). */
    public static final class Context {
        public final ChartTheme style;
        public boolean simpleMode;

        Context(ChartTheme style) {
            this.style = style;
        }

        public boolean isSimpleMode() {
            return simpleMode;
        }
    }

    /** Writes a label at a height: alignment 0 left of x, 1 centred on x, 2 right of x; centred on y. */
    public static final class TextPainter {
        public int alignment;
        public int textColor;
        public float textSize;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public void setFont(Typeface font) {
            paint.setTypeface(font);
        }

        public void drawText(Canvas canvas, float x, float y, String text) {
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            paint.setTextAlign(alignment == 1 ? Paint.Align.CENTER : alignment == 2 ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(text, x, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    protected final ChartView chart;
    protected final Context chartContext;
    protected final TextPainter textPainter = new TextPainter();
    public final RectF chartRect = new RectF();
    public double highValue;
    public double lowValue;

    public ChartArea(ChartView chart) {
        this.chart = chart;
        this.chartContext = new Context(chart.theme);
    }

    public void draw(Canvas canvas) {
    }

    /** The value at a height of the area. */
    public double pixelToValue(float pixelY) {
        return lowValue + (chartRect.bottom - pixelY) / chartRect.height() * (highValue - lowValue);
    }

    /** The height of a value in the area (the inverse of pixelToValue). */
    public float valueToPixel(double value) {
        return (float) (chartRect.bottom - (value - lowValue) / (highValue - lowValue) * chartRect.height());
    }
}
