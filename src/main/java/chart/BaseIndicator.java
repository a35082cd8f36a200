package chart;

import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;

import java.util.List;

/** The base of the chart indicators that name it so: {@link o.BaseIndicator} under the names these read. */
public abstract class BaseIndicator extends o.BaseIndicator {
    @SuppressWarnings("unchecked")
    protected final List<PriceBar> priceBars = (List<PriceBar>) (List<?>) bars;
    protected final RectF bounds = chartRect;
    protected final LegendBuilder legendBuilder;
    protected int legendTextColor = Color.DKGRAY;
    protected final LegendBuilder removeLabel;

    public BaseIndicator(ChartView chartView) {
        super(chartView);
        subChart = true;
        legendBuilder = new LegendBuilder(legendPainter.paint.getTextSize());
        removeLabel = legendBuilder;
    }

    @Override
    public void update(boolean appended, boolean removedFirst) {
        onBarUpdate(appended, removedFirst);
    }

    public void onBarUpdate(boolean appended, boolean removedFirst) {
    }

    @Override
    public void computeRange(int first, int last) {
        super.computeRange(first, last);
        computeMinMax(first, last);
    }

    public void computeMinMax(int first, int last) {
        calculateRange(first, last);
    }

    public void calculateRange(int first, int last) {
    }

    @Override
    public void layoutPoints(RectF rect) {
        super.layoutPoints(rect);
        computePositions(rect);
    }

    public void computePositions(RectF rect) {
        computeCoordinates(rect);
    }

    public void computeCoordinates(RectF rect) {
    }

    @Override
    public java.util.List<fcl.garnetec.CrosshairInfo> getCrosshairInfo(int index) {
        return crosshairInfos(index);
    }

    public java.util.List<fcl.garnetec.CrosshairInfo> crosshairInfos(int index) {
        return super.getCrosshairInfo(index);
    }

    public String crosshairHeader() {
        return getCrosshairTitle();
    }

    public int getSettingColor(int index) {
        return lineColor(index);
    }

    @Override
    public String description() {
        return getIndicatorKey();
    }

    public String getIndicatorKey() {
        return typeKey();
    }

    /** The key the indicator's settings are stored under. */
    public String typeKey() {
        return getClass().getName();
    }
}
