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
    protected final LegendBuilder labelRenderer;
    protected final android.graphics.Paint drawingHelper = linePaint;
    protected final RectF plotRect = chartRect;
    protected float stepX;

    public BaseIndicator(ChartView chartView) {
        super(chartView);
        subChart = true;
        legendBuilder = new LegendBuilder(legendPainter.paint.getTextSize());
        removeLabel = legendBuilder;
        labelRenderer = legendBuilder;
    }

    @Override
    public void update(boolean appended, boolean removedFirst) {
        onBarUpdate(appended, removedFirst);
    }

    public void onBarUpdate(boolean appended, boolean removedFirst) {
        updateLatest(appended, removedFirst);
    }

    public void updateLatest(boolean appended, boolean removedFirst) {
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
        onLayoutChanged(first, last);
    }

    public void onLayoutChanged(int first, int last) {
    }

    @Override
    public void layoutPoints(RectF rect) {
        super.layoutPoints(rect);
        computePositions(rect);
    }

    public void computePositions(RectF rect) {
        stepX = barWidth;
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

    public String getDateLabel() {
        return getCrosshairTitle();
    }

    public int getSeriesColor(int index) {
        return lineColor(index);
    }

    /** How many bars the indicator reaches past the last one (a forward-shifted line). */
    public int getForwardShift() {
        return 0;
    }

    /** Draws what the indicator puts on a layer of its pane (behind or over the others). */
    public void drawLayer(android.graphics.Canvas canvas, RectF rect, int layer) {
    }

    @Override
    public void drawTitle(android.graphics.Canvas canvas, float x, float y) {
        drawLabels(canvas, x, y);
    }

    public void drawLabels(android.graphics.Canvas canvas, float x, float y) {
    }

    @Override
    public void checkSettings(java.util.List<fcl.garnetec.setting.SettingInfo> list) {
        onSettingsChanged(list);
    }

    public void onSettingsChanged(java.util.List<fcl.garnetec.setting.SettingInfo> list) {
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
