package app;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import fcl.garnetec.ChartView;
import o.ChartBar;

/**
 * A line drawn over the chart's bars: one point per bar (its value and the high/low it spans),
 * laid out one slot per visible bar. Subclasses draw the line in drawLines.
 */
public abstract class ChartLineDrawable extends o.BaseIndicator {
    /** One bar's point: the value the line passes through and the range the bar spans. */
    public static final class DataPoint {
        public double value;
        public double max;
        public double min;
    }

    protected final List<DataPoint> dataPoints = new ArrayList<>();
    protected final RectF chartArea = chartRect;
    protected float xStep;
    public boolean visible = true;

    public ChartLineDrawable(ChartView chartView) {
        super(chartView);
    }

    public abstract String getLabelText();

    /** One point per bar: the close, within the bar's high and low; then the subclass's averages. */
    @Override
    public void calculate() {
        dataPoints.clear();
        for (ChartBar bar : bars) {
            DataPoint point = new DataPoint();
            point.value = bar.close;
            point.max = bar.high;
            point.min = bar.low;
            dataPoints.add(point);
        }
        computeAverages();
    }

    public void computeAverages() {
    }

    @Override
    public void layoutPoints(RectF contentRect) {
        super.layoutPoints(contentRect);
        xStep = barWidth;
    }

    @Override
    public void draw(Canvas canvas) {
        if (visible) {
            drawLines(canvas);
        }
    }

    public void drawLines(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
    }
}
