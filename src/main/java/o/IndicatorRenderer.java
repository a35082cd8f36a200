package o;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartView;

import java.util.List;

/** The base of the o renderers that name it so: {@link BaseIndicator} under the names these read. */
public abstract class IndicatorRenderer extends BaseIndicator {
    @SuppressWarnings("unchecked")
    protected final List<app.Candle> candles = (List<app.Candle>) (List<?>) bars;
    protected int firstIndex;
    protected int lastIndex = -1;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final LegendWriter legendWriter;
    protected int legendColor = Color.DKGRAY;

    public IndicatorRenderer(ChartView chartView) {
        super(chartView);
        subChart = true;
        textPaint.setTextSize(legendPainter.paint.getTextSize());
        textPaint.setColor(Color.GRAY);
        legendWriter = new LegendWriter(legendPainter.paint.getTextSize());
    }

    @Override
    public void calculate() {
        read();
    }

    public void read() {
    }

    @Override
    public void computeRange(int first, int last) {
        super.computeRange(first, last);
        firstIndex = first;
        lastIndex = last;
    }

    @Override
    public void layoutPoints(RectF rect) {
        super.layoutPoints(rect);
        updateLayout(rect);
    }

    public void updateLayout(RectF rect) {
    }

    public float toY(double value) {
        return valueToY(value);
    }

    @Override
    public String description() {
        return getKey();
    }

    public String getKey() {
        return getClass().getName();
    }
}
