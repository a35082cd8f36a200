package o;

import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.setting.SettingInfo;

import java.util.List;

/**
 * The base of the o indicators that name it so: {@link BaseIndicator} under the names these read. The range hook
 * sets {@link #topValue} and {@link #bottomValue}, which the pane then spans.
 */
public abstract class IndicatorDrawable extends BaseIndicator {
    protected final RectF bounds = chartRect;
    protected float barSpacing;
    protected double topValue;
    protected double bottomValue;
    protected final LegendWriter painter = legend;
    protected final Paint font = legendStyle;
    protected final ValueTag labelDrawer = ValueTag.INSTANCE;

    public IndicatorDrawable(ChartView chartView) {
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
        topValue = maxValue;
        bottomValue = minValue;
        setRange(first, last);
        maxValue = topValue;
        minValue = bottomValue;
    }

    public void setRange(int first, int last) {
    }

    @Override
    public void layoutPoints(RectF rect) {
        super.layoutPoints(rect);
        barSpacing = barWidth;
    }

    @Override
    public void checkSettings(List<SettingInfo> list) {
        adjustSettings(list);
    }

    public void adjustSettings(List<SettingInfo> list) {
    }

    @Override
    public String key() {
        return getDefaultName();
    }

    public String getDefaultName() {
        return getDescription();
    }

    public int colorAt(int index) {
        return lineColor(index);
    }

    public String getId() {
        return getCrosshairTitle();
    }
}
