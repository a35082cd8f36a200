package o;

import android.graphics.RectF;

import fcl.garnetec.ChartView;

import java.util.List;

/** The base of the o renderers drawn over the price pane: {@link BaseIndicator} under the names these read. */
public abstract class ChartOverlayRenderer extends BaseIndicator {
    /** Whether the drawing is clipped to the pane. */
    protected boolean clipEnabled = true;
    protected final List<ChartBar> dataItems = bars;
    protected final ChartView chartSettings;
    protected float slotWidth;

    public ChartOverlayRenderer(ChartView chartView) {
        super(chartView);
        chartSettings = chartView;
    }

    @Override
    public void calculate() {
        reset();
    }

    public void reset() {
    }

    @Override
    public void updateLast(boolean appended, boolean removedFirst) {
        setState(appended, removedFirst);
    }

    public void setState(boolean appended, boolean removedFirst) {
    }

    @Override
    public void updateRange(int first, int last) {
        updateBounds(first, last);
    }

    public void updateBounds(int first, int last) {
    }

    @Override
    public void layoutPoints(RectF rect) {
        super.layoutPoints(rect);
        slotWidth = barWidth;
    }

    public float priceToY(double value) {
        return valueToY(value);
    }

    @Override
    public String key() {
        return getSuffix();
    }

    public String getSuffix() {
        return getDescription();
    }
}
