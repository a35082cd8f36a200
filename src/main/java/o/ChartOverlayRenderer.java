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
    /** Whether the renderer scales the pane to its own values. */
    protected boolean autoScale;
    protected final RectF bounds = chartRect;
    protected final float textSize;
    protected final LegendWriter textPainter = legend;

    public ChartOverlayRenderer(ChartView chartView) {
        super(chartView);
        chartSettings = chartView;
        textSize = legendStyle.getTextSize();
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

    /** The chart draws the renderer's layer 1 with its pane. */
    @Override
    public void draw(android.graphics.Canvas canvas) {
        super.draw(canvas);
        draw(canvas, chartRect, 1);
    }

    public void draw(android.graphics.Canvas canvas, RectF rect, int layer) {
    }

    @Override
    public void drawTitle(android.graphics.Canvas canvas, float x, float y) {
        drawLabel(canvas, x, y);
    }

    public void drawLabel(android.graphics.Canvas canvas, float x, float y) {
    }

    @Override
    public void checkSettings(java.util.List<fcl.garnetec.setting.SettingInfo> list) {
        normalizeSettings(list);
    }

    public void normalizeSettings(java.util.List<fcl.garnetec.setting.SettingInfo> list) {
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
