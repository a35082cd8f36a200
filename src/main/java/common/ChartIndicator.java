package common;

import android.graphics.RectF;

import fcl.garnetec.ChartView;

import java.util.List;

/** The base of the common indicators that name it so: {@link o.BaseIndicator} under the names these read. */
public abstract class ChartIndicator extends o.BaseIndicator {
    @SuppressWarnings("unchecked")
    protected final List<CandleData> candles = (List<CandleData>) (List<?>) bars;
    protected int firstVisibleIndex;
    protected int lastVisibleIndex = -1;
    protected float candleWidth;
    protected final ChartLegend legend;

    public ChartIndicator(ChartView chartView) {
        super(chartView);
        legend = new ChartLegend(legendPainter.paint.getTextSize());
    }

    @Override
    public void calculate() {
        recalculate();
    }

    public void recalculate() {
    }

    @Override
    public void update(boolean appended, boolean removedFirst) {
        onCandleUpdated(appended, removedFirst);
    }

    public void onCandleUpdated(boolean appended, boolean removedFirst) {
    }

    @Override
    public void computeRange(int first, int last) {
        super.computeRange(first, last);
        firstVisibleIndex = first;
        lastVisibleIndex = last;
        updateValueRange(first, last);
    }

    public void updateValueRange(int first, int last) {
    }

    @Override
    public void layoutPoints(RectF rect) {
        super.layoutPoints(rect);
        candleWidth = barWidth;
        updatePositions(rect);
    }

    public void updatePositions(RectF rect) {
    }

    public String crosshairHeader() {
        return getName();
    }
}
