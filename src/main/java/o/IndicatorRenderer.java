package o;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartView;

import java.util.List;

/** The base of the o renderers that name it so: {@link BaseIndicator} under the names these read. */
public abstract class IndicatorRenderer extends BaseIndicator {
    protected final LegendWriter legendWriter;
    protected int legendColor = Color.DKGRAY;
    /** Draws the legend with the indicator's title and its parameters in brackets. */
    protected final TextDrawer legendDrawer;
    /** The indicator's parameters for the legend; null for an indicator that has none. */
    protected String parameterText;

    public IndicatorRenderer(ChartView chartView) {
        super(chartView);
        subChart = true;
        textPaint.setColor(Color.GRAY);
        legendWriter = new LegendWriter(legendPainter.paint.getTextSize());
        legendDrawer = new TextDrawer(chartView.getContext(), legendStyle, paint);
    }

    @Override
    public void calculate() {
        read();
    }

    public void read() {
    }

    @Override
    public void layoutPoints(RectF rect) {
        super.layoutPoints(rect);
        updateLayout(rect);
    }

    public void updateLayout(RectF rect) {
    }

    @Override
    public String description() {
        return getKey();
    }

    public String getKey() {
        return getClass().getName();
    }
}
