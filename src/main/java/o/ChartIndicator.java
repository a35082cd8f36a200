package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.CrosshairInfo;

import java.util.List;

/** The base of the o indicators that name it so: {@link BaseIndicator} under the names these read. */
public abstract class ChartIndicator extends BaseIndicator {
    @SuppressWarnings("unchecked")
    protected final List<app.Candle> values = (List<app.Candle>) (List<?>) bars;
    protected float columnWidth;
    protected final LabelPainter labelPainter = new LabelPainter(textPaint);
    @SuppressWarnings("unchecked")
    protected float spacing;
    protected final ChartView chart;
    /** The bars as price items (their closes). */
    protected final List<ChartItem> items = new java.util.AbstractList<ChartItem>() {
        @Override
        public ChartItem get(int index) {
            return new ChartItem(bars.get(index).close);
        }

        @Override
        public int size() {
            return bars.size();
        }
    };
    protected final LegendWriter infoFrame = legend;
    protected final android.graphics.Paint infoTextStyle = legendStyle;
    protected float candleWidth;
    protected int legendTextColor = android.graphics.Color.DKGRAY;
    protected int displayMode;
    /** Display flags set by the chart (bit values). */
    protected int flags;

    public ChartIndicator(ChartView chartView) {
        super(chartView);
        this.chart = chartView;
    }

    public void setFlag(int flag, boolean enabled) {
        flags = enabled ? flags | flag : flags & ~flag;
    }

    @Override
    public void updateLast(boolean appended, boolean removedFirst) {
        calculateLast(appended, removedFirst);
    }

    public void calculateLast(boolean appended, boolean removedFirst) {
    }

    @Override
    public void calculate() {
        calculateAll();
    }

    public void calculateAll() {
    }

    @Override
    public void computeRange(int first, int last) {
        super.computeRange(first, last);
        calculateRange(first, last);
    }

    public void calculateRange(int first, int last) {
        updateScale(first, last);
    }

    public void updateScale(int first, int last) {
    }

    @Override
    public String description() {
        return getShortName();
    }

    public String getShortName() {
        return getKey();
    }

    public String getKey() {
        return getClass().getName();
    }

    @Override
    public void layoutPoints(RectF rect) {
        super.layoutPoints(rect);
        columnWidth = barWidth;
        candleWidth = barWidth;
        spacing = barWidth;
    }

    @Override
    public void drawTitle(Canvas canvas, float x, float y) {
        drawLabel(canvas, x, y);
    }

    public void drawLabel(Canvas canvas, float x, float y) {
        drawInfo(canvas, x, y);
    }

    public void drawInfo(Canvas canvas, float x, float y) {
    }

    public String getCrosshairTag() {
        return getCrosshairTitle();
    }

    public String getCrosshairKey() {
        return getName();
    }
}
