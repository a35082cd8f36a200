package app;

import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.setting.SettingInfo;

import java.util.List;

/**
 * The base of the app sub-charts that scale to a fixed percent range: {@link ChartIndicator} under the names
 * these read. The range hook sets {@link #maxPercent} and {@link #minPercent}, which the pane then spans.
 */
public abstract class SubChartIndicator extends ChartIndicator {
    protected final RectF rect = chartRect;
    protected float step;
    protected double maxPercent = 100.0;
    protected double minPercent;
    protected final LegendWriter labelDrawer = legendWriter;

    public SubChartIndicator(ChartView chartView) {
        super(chartView);
        subChart = true;
    }

    @Override
    public void computeRange(int first, int last) {
        super.computeRange(first, last);
        onRangeChanged(first, last);
        maxValue = maxPercent;
        minValue = minPercent;
    }

    public void onRangeChanged(int first, int last) {
    }

    @Override
    public void layoutPoints(RectF bounds) {
        super.layoutPoints(bounds);
        step = barWidth;
    }

    @Override
    public void checkSettings(List<SettingInfo> list) {
        normalizeSettings(list);
    }

    public void normalizeSettings(List<SettingInfo> list) {
    }
}
