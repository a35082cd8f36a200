package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.ChartView;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * An indicator of the chart computed from its bars. The chart calls calculate() on new data,
 * update() on a realtime bar, then computeRange(), layout() and draw() for the visible bars.
 * The subclasses override one name of each pair (update/onDataUpdated, layout/layoutPoints,
 * drawLegend/drawTitle, applySettings/validateSettings/checkSettings): each calls the next.
 */
public abstract class BaseIndicator implements ChartView.Indicator, ChartPane {
    /** Formats a value with the chart's decimals. */
    public final class ValueFormatter {
        public String format(double value, boolean grouping) {
            return chartView.formatValue(value);
        }
    }

    protected final ChartView chartView;
    protected final List<ChartBar> bars;
    protected final List<ChartBar> dataList;
    protected final List<ChartBar> priceData;
    protected List<SettingInfo> settings = new ArrayList<>();
    protected List<SettingInfo> settingInfos = settings;
    protected boolean subChart;
    /** Whether the chart shows the indicator before the user picks it. */
    protected boolean enabledByDefault = true;
    protected int startIndex;
    protected int endIndex = -1;
    protected int firstIndex;
    protected int lastIndex = -1;
    protected final RectF chartRect = new RectF();
    protected float barWidth;
    protected float itemWidth;
    protected double maxValue;
    protected double minValue;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float titleSpacing;
    protected final TitleDrawer titleDrawer;
    protected final LegendPainter legendPainter;
    protected final LegendWriter legend;
    protected final Paint legendStyle = new Paint(Paint.ANTI_ALIAS_FLAG);
    @SuppressWarnings("unchecked")
    protected final List<app.Candle> candles;
    protected final List<app.Candle> dataPoints;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint legendIcon = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final ValueTag valueLabel = ValueTag.INSTANCE;
    /** The decimals this indicator shows; below 0 it shows the chart's. */
    protected int decimalPlaces = -1;
    protected final Paint titleStyle = legendStyle;
    protected final ValueFormatter valueFormatter = new ValueFormatter();
    protected final ValueFormatter formatter = valueFormatter;

    public BaseIndicator(ChartView chartView) {
        this.chartView = chartView;
        this.bars = chartView.bars;
        this.dataList = chartView.bars;
        this.priceData = chartView.bars;
        this.candles = (List<app.Candle>) (List<?>) chartView.bars;
        this.dataPoints = candles;
        float textSize = ChartCommon.dpToPx(chartView.getContext(), 10.0f);
        this.titleSpacing = textSize / 2;
        this.titleDrawer = new TitleDrawer(textSize);
        this.legend = new LegendWriter(textSize);
        this.legendPainter = legend;
        legendStyle.setTextSize(textSize);
        textPaint.setTextSize(textSize);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    /** Takes a copy of the settings, checks them and recomputes. */
    public void setSettings(List<SettingInfo> list) {
        ArrayList<SettingInfo> copy = new ArrayList<>();
        for (SettingInfo info : list) {
            copy.add(new SettingInfo(info));
        }
        applySettings(copy);
        this.settings = copy;
        this.settingInfos = copy;
        calculate();
    }

    @Override
    public abstract void calculate();

    @Override
    public void update(boolean appended, boolean removedFirst) {
        updateLast(appended, removedFirst);
    }

    public void updateLast(boolean appended, boolean removedFirst) {
        onDataUpdated(appended, removedFirst);
    }

    public void onDataUpdated(boolean appended, boolean removedFirst) {
        onDataChanged(appended, removedFirst);
    }

    public void onDataChanged(boolean appended, boolean removedFirst) {
    }

    @Override
    public void computeRange(int first, int last) {
        startIndex = first;
        endIndex = last;
        firstIndex = first;
        lastIndex = last;
        maxValue = -Double.MAX_VALUE;
        minValue = Double.MAX_VALUE;
        updateRange(first, last);
    }

    public void updateRange(int first, int last) {
        updateMinMax(first, last);
    }

    public void updateMinMax(int first, int last) {
    }

    @Override
    public void widenRange(double[] range) {
        range[0] = Math.min(range[0], minValue);
        range[1] = Math.max(range[1], maxValue);
    }

    @Override
    public void shareRange(double[] range) {
        minValue = range[0];
        maxValue = range[1];
    }

    @Override
    public void layout(RectF rect) {
        layoutPoints(rect);
    }

    public void layoutPoints(RectF rect) {
        chartRect.set(rect);
        int count = Math.max(1, chartView.visibleCount);
        barWidth = rect.width() / count;
        itemWidth = barWidth;
    }

    public float valueToY(double value) {
        if (!(maxValue > minValue)) {
            return chartRect.centerY();
        }
        return (float) (chartRect.bottom - (value - minValue) / (maxValue - minValue) * chartRect.height());
    }

    @Override
    public RectF getBounds() {
        return chartRect;
    }

    @Override
    public float yForValue(double value) {
        return valueToY(value);
    }

    /** The value at the height (the inverse of valueToY). */
    @Override
    public double valueAtY(float y) {
        if (!(maxValue > minValue)) {
            return maxValue;
        }
        return minValue + (chartRect.bottom - y) / chartRect.height() * (maxValue - minValue);
    }

    public float toY(double value) {
        return valueToY(value);
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void drawLegend(Canvas canvas, float x, float y) {
        drawTitle(canvas, x, y);
    }

    public void drawTitle(Canvas canvas, float x, float y) {
    }

    /** Whether the chart shows this pane (it is among the chart's indicators). */
    public boolean isVisible() {
        return chartView.indicators.contains(this);
    }

    /** Whether the chart has bars for the pane. */
    public boolean hasData() {
        return !bars.isEmpty();
    }

    @Override
    public boolean isSubChart() {
        return subChart;
    }

    public int lineColor(int index) {
        SettingInfo info = settings.get(index);
        return ChartGlobalSetting.INSTANCE.getDarkMode() && info.colorDark != 0 ? info.colorDark : info.color;
    }

    public int getLineColor(int index) {
        return lineColor(index);
    }

    public String formatValue(double value) {
        return decimalPlaces >= 0 ? ChartCommon.formatDecimal(value, decimalPlaces) : chartView.formatValue(value);
    }

    public List<CrosshairInfo> getCrosshairInfo(int index) {
        return crosshairInfo(index);
    }

    public List<CrosshairInfo> crosshairInfo(int index) {
        return getCrosshairInfos(index);
    }

    public List<CrosshairInfo> getCrosshairInfos(int index) {
        ArrayList<CrosshairInfo> list = new ArrayList<>();
        list.add(new CrosshairInfo(getCrosshairTitle()));
        return list;
    }

    public String crosshairTitle() {
        return getCrosshairTitle();
    }

    public String getCrosshairTitle() {
        return getName();
    }

    public String getTimeText() {
        return getName();
    }

    public String displayName() {
        return getName();
    }

    public String getName() {
        return getTitle();
    }

    public String getTitle() {
        return getDisplayName();
    }

    public String getDisplayName() {
        return title();
    }

    public int getColor(int index) {
        return lineColor(index);
    }

    public String title() {
        return getClass().getSimpleName();
    }

    /** The key the indicator's settings are stored under. */
    public String getLabel() {
        return getKey();
    }

    public String getKey() {
        return key();
    }

    public String key() {
        return getDescription();
    }

    public String getDescription() {
        return description();
    }

    public String description() {
        return getClass().getName();
    }

    public void applySettings(List<SettingInfo> list) {
        validateSettings(list);
    }

    public void validateSettings(List<SettingInfo> list) {
        checkSettings(list);
    }

    public void checkSettings(List<SettingInfo> list) {
    }
}
