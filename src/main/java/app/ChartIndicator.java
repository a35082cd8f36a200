package app;

import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.CrosshairInfo;

import java.util.List;

/** The base of the app indicators that name it so: {@link o.BaseIndicator} under the names these read. */
public abstract class ChartIndicator extends o.BaseIndicator {
    protected int firstVisibleIndex;
    protected int lastVisibleIndex = -1;
    protected float candleWidth;
    /** Set by sub-charts that scale to their own values rather than to the prices. */
    protected boolean hasOwnRange;
    protected final LegendWriter legendWriter;
    protected final android.graphics.Paint labelStyle = legendStyle;
    /** The title the legend shows, taken when the range is computed. */
    protected String legendTitle;

    public ChartIndicator(ChartView chartView) {
        super(chartView);
        legendWriter = new LegendWriter(legendPainter.paint.getTextSize());
    }

    @Override
    public void computeRange(int first, int last) {
        super.computeRange(first, last);
        legendTitle = getTitle();
        firstVisibleIndex = first;
        lastVisibleIndex = last;
    }

    @Override
    public void layoutPoints(RectF rect) {
        super.layoutPoints(rect);
        candleWidth = barWidth;
        updateLayout(rect);
    }

    public void updateLayout(RectF rect) {
        computePositions(rect);
    }

    public void computePositions(RectF rect) {
    }

    @Override
    public boolean isSubChart() {
        return subChart || hasOwnRange;
    }

    public String crosshairLabel() {
        return getName();
    }

    @Override
    public String description() {
        return subtitle();
    }

    public String subtitle() {
        return getCode();
    }

    public String getCode() {
        return getClass().getName();
    }
}
