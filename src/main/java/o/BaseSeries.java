package o;

import android.graphics.Canvas;
import android.graphics.RectF;

import fcl.garnetec.ChartView;

/** The base of the o series that name it so: {@link BaseIndicator} under the names these read. */
public abstract class BaseSeries extends BaseIndicator {
    /** Whether the series scales its pane to its own values. */
    protected boolean autoScale;
    protected final RectF bounds = chartRect;
    protected float stepWidth;
    protected final LegendWriter textPainter = legend;

    public BaseSeries(ChartView chartView) {
        super(chartView);
        subChart = true;
    }

    @Override
    public void calculate() {
        reset();
    }

    public void reset() {
    }

    @Override
    public void updateRange(int first, int last) {
        onSizeChanged(first, last);
    }

    public void onSizeChanged(int first, int last) {
    }

    @Override
    public void layoutPoints(RectF rect) {
        super.layoutPoints(rect);
        stepWidth = barWidth;
        layoutBounds(rect);
    }

    public void layoutBounds(RectF rect) {
    }

    @Override
    public void draw(Canvas canvas) {
        drawContent(canvas);
    }

    public void drawContent(Canvas canvas) {
    }

    @Override
    public void drawTitle(Canvas canvas, float x, float y) {
        drawValueLabel(canvas, x, y);
    }

    public void drawValueLabel(Canvas canvas, float x, float y) {
    }

    public String getOwner() {
        return getCrosshairTitle();
    }
}
