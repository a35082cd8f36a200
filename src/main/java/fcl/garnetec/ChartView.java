package fcl.garnetec;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import fcl.garnetec.setting.ChartSettingData;
import fcl.garnetec.setting.ChartSettingDelegate;
import fcl.garnetec.setting.ChartTheme;
import fcl.garnetec.setting.SubChartBundle;
import o.ChartBar;

/**
 * The chart: holds the bars (oldest first), shows the last {@link #visibleCount} of them, and lets each
 * indicator compute from the bars, find its value range, lay itself out in its pane and draw.
 * The main pane (overlays, on one price scale) takes the top part, each sub-chart a pane of its own below.
 */
public class ChartView extends View {
    /** What a chart hands its bars and the visible range to; the indicators implement it. */
    public interface Indicator {
        void calculate();

        void update(boolean appended, boolean removedFirst);

        void computeRange(int first, int last);

        /** Widens {min, max} by the range computeRange found. */
        void widenRange(double[] range);

        /** Takes {min, max} as its range: the main pane's indicators share one, on the price scale. */
        void shareRange(double[] range);

        void layout(RectF rect);

        void draw(Canvas canvas);

        void drawLegend(Canvas canvas, float x, float y);

        boolean isSubChart();
    }

    /** Asks the host for bars: from the newest when the cursor is null, else those before the cursor. */
    public interface DataRequestDelegate {
        void requestData(String cursor);
    }

    /** Told when a setting row of a chart dialog changes a value. */
    public interface SettingListener {
        void onSettingChanged(Object setting);
    }

    /** Gives the fraction digits to show for an overlay price. */
    public interface FractionListener {
        int fractionDigits(double value);
    }

    public final ArrayList<ChartBar> bars = new ArrayList<>();
    public final ArrayList<Indicator> indicators = new ArrayList<>();
    public String lastDate;
    /** 0 minutes, 1 day, 2 week, 3 month, 4 intraday. */
    public int chartType;
    public int minuteInterval = 1;
    public int bundleFlag;
    public final o.PriceLabelSet priceLabels = new o.PriceLabelSet();
    public View progressView;
    public boolean loading;
    public boolean noMoreData;
    public boolean hideSubChartLabel;
    public int magneticToolMode;
    public boolean toolBoxButtonEnabled = true;
    /** The look of the drawing tool being set (from its setting dialog). */
    public common.ToolSetting toolSetting;
    /** The key the chart's tools and crosshair states are kept under. */
    public String chartKey;
    /** The price pane's scale (the first overlay laid out), or null before the first layout. */
    public o.ChartPane priceScale;
    private DataRequestDelegate dataRequestDelegate;
    private FractionListener fractionListener;
    public int decimalPlaces;
    /** How the sub-charts show their bars unless set otherwise. */
    public int defaultDisplayMode;
    public int visibleCount = 60;
    /** Bars scrolled back from the last one. */
    public int scrollOffset;
    public int firstVisibleIndex;
    public int lastVisibleIndex = -1;
    public float barWidth;
    public final RectF contentRect = new RectF();
    public final ChartTheme theme = new ChartTheme();
    /** The theme under the name the renderers read its colours. */
    public final ChartTheme colors = theme;
    /** With chart type 4, sub-type 1 shows a line of closes instead of bars. */
    public int subType;
    /** The indicators this chart offers in its settings dialog. */
    public SubChartBundle chartConfig = new SubChartBundle(0);
    public ChartSettingDelegate settingDelegate;
    public ChartSettingData settingData;
    private final Paint legendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        legendPaint.setTextSize(ChartCommon.dpToPx(context, 10.0f));
    }

    /** Replaces the bars and recomputes every indicator. */
    public void setChartData(List<? extends ChartBar> data, String lastDate) {
        bars.clear();
        bars.addAll(data);
        this.lastDate = lastDate;
        loading = false;
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        for (Indicator indicator : indicators) {
            indicator.calculate();
        }
        invalidate();
    }

    /** A realtime tick: appends a bar, or replaces the last one, and updates the indicators incrementally. */
    public void addBar(ChartBar bar, boolean append) {
        if (append || bars.isEmpty()) {
            bars.add(bar);
        } else {
            bars.set(bars.size() - 1, bar);
        }
        for (Indicator indicator : indicators) {
            indicator.update(append, false);
        }
        invalidate();
    }

    public void setDelegate(DataRequestDelegate delegate) {
        this.dataRequestDelegate = delegate;
    }

    /** Sets the type (and minute interval) and loads the chart again. */
    public void changeChartType(int type, int interval) {
        chartType = type;
        minuteInterval = interval;
        reloadChart();
    }

    /** Drops the bars and asks the delegate for the newest ones. */
    public void reloadChart() {
        bars.clear();
        lastDate = null;
        scrollOffset = 0;
        noMoreData = false;
        loading = true;
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        if (dataRequestDelegate != null) {
            dataRequestDelegate.requestData(null);
        }
        invalidate();
    }

    /** A drawing tool's setting dialog was applied: the chart takes the tool's new look. */
    public static void applySettings(ChartView view, common.ToolSetting setting) {
        view.toolSetting = setting;
        view.invalidate();
    }

    public void setOverlayNumberFractionDigit(int digits) {
        decimalPlaces = digits;
    }

    public void setVariableOverlayNumberFractionListener(FractionListener listener) {
        fractionListener = listener;
    }

    public void setHideSubChartLabel(boolean hide) {
        hideSubChartLabel = hide;
        invalidate();
    }

    public void setMagneticToolMode(int mode) {
        magneticToolMode = mode;
    }

    public void setToolBoxButtonEnabled(boolean enabled) {
        toolBoxButtonEnabled = enabled;
    }

    /** A realtime price: updates the last bar while its label is the same, else starts a new bar. */
    public void setRealtimeValue(float price, int volume, String label, long time) {
        if (bars.isEmpty()) {
            return;
        }
        ChartBar last = bars.get(bars.size() - 1);
        boolean append = !label.equals(last.dateLabel);
        ChartBar bar = append ? new ChartBar(price, price, price, price, volume) : last;
        bar.dateLabel = label;
        bar.time = time;
        bar.close = price;
        bar.high = Math.max(bar.high, price);
        bar.low = Math.min(bar.low, price);
        bar.volume = volume;
        addBar(bar, append);
    }

    public void setChartSettingDelegate(ChartSettingDelegate delegate) {
        this.settingDelegate = delegate;
    }

    /** Reloads the saved settings: the number of bars shown, and (when asked) recomputes the indicators. */
    public void applySetting(boolean recalculate) {
        if (settingDelegate != null) {
            settingData = settingDelegate.loadSetting();
            if (settingData != null && settingData.candleCount > 0) {
                visibleCount = settingData.candleCount;
            }
        }
        if (recalculate) {
            for (Indicator indicator : indicators) {
                indicator.calculate();
            }
        }
        invalidate();
    }

    /** Hands a display flag to the indicators that take flags (1: outlined bars, as beside hollow candles; 2: log scale). */
    public void setFlag(int flag, boolean enabled) {
        for (Indicator indicator : indicators) {
            if (indicator instanceof o.ChartIndicator) {
                ((o.ChartIndicator) indicator).setFlag(flag, enabled);
            }
        }
        invalidate();
    }

    public void addIndicator(Indicator indicator) {
        indicators.add(indicator);
        indicator.calculate();
        invalidate();
    }

    public String formatValue(double value) {
        return ChartCommon.formatDecimal(value, fractionListener != null ? fractionListener.fractionDigits(value) : decimalPlaces);
    }

    /** The value with the chart's decimals, with or without thousands separators. */
    public String formatValue(double value, boolean grouping) {
        String text = formatValue(value);
        return grouping ? text : text.replace(",", "");
    }

    /** The value at the height on the pane there, with the chart's decimals ("" off the panes). */
    public String formatYValue(float y) {
        o.ChartPane pane = paneAt(y);
        return pane == null ? "" : formatValue(pane.valueAtY(y));
    }

    /** The chart is not zoomed: touch positions are chart positions. */
    public float unscaleX(float x) {
        return x;
    }

    public float unscaleY(float y) {
        return y;
    }

    /** Tools snap to the prices of a bar when the magnet mode is on. */
    public boolean isSnapEnabled() {
        return magneticToolMode != 0;
    }

    /** The pane at the height, or null. */
    public o.ChartPane paneAt(float y) {
        for (Indicator indicator : indicators) {
            if (indicator instanceof o.ChartPane) {
                RectF bounds = ((o.ChartPane) indicator).getBounds();
                if (y >= bounds.top && y <= bounds.bottom) {
                    return (o.ChartPane) indicator;
                }
            }
        }
        return null;
    }

    /** The centre of the bar slot at x. */
    public float alignX(float x) {
        if (barWidth <= 0) {
            return x;
        }
        return contentRect.left + barWidth * ((float) Math.floor((x - contentRect.left) / barWidth) + 0.5f);
    }

    /** The index of the bar with the keys and time, or -1. */
    public int indexOf(String indexKey, String indexSubKey, long time) {
        for (int i = 0; i < bars.size(); i++) {
            ChartBar bar = bars.get(i);
            if (java.util.Objects.equals(bar.indexKey, indexKey) && java.util.Objects.equals(bar.indexSubKey, indexSubKey) && bar.time == time) {
                return i;
            }
        }
        return -1;
    }

    /** The x of the bar with the time (the centre of its slot), or -1 when no bar has it. */
    public float xForTime(long time) {
        for (int i = 0; i < bars.size(); i++) {
            if (bars.get(i).time == time) {
                return contentRect.left + barWidth * (i - firstVisibleIndex + 0.5f);
            }
        }
        return -1;
    }

    /** How many bar slots x lies past the last visible bar (0 when it is on a bar). */
    public int barsBeyondLast(float x) {
        if (barWidth <= 0) {
            return 0;
        }
        return Math.max(0, (int) ((x - contentRect.left) / barWidth) - (lastVisibleIndex - firstVisibleIndex));
    }

    public ChartBar lastBar() {
        return bars.isEmpty() ? null : bars.get(bars.size() - 1);
    }

    public ChartBar barAt(float x) {
        if (bars.isEmpty() || barWidth <= 0) {
            return null;
        }
        int index = firstVisibleIndex + (int) ((x - contentRect.left) / barWidth);
        return bars.get(Math.max(firstVisibleIndex, Math.min(lastVisibleIndex, index)));
    }

    /** The index of the bar slot at x (past the last bar when x lies beyond it). */
    public int xToIndex(float x) {
        if (barWidth <= 0) {
            return firstVisibleIndex;
        }
        return firstVisibleIndex + (int) Math.floor((x - contentRect.left) / barWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(theme.backgroundColor);
        if (bars.isEmpty()) {
            return;
        }
        lastVisibleIndex = Math.max(0, bars.size() - 1 - scrollOffset);
        firstVisibleIndex = Math.max(0, lastVisibleIndex - visibleCount + 1);
        contentRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        barWidth = contentRect.width() / visibleCount;
        int subCharts = 0;
        double[] mainRange = {Double.MAX_VALUE, -Double.MAX_VALUE};
        for (Indicator indicator : indicators) {
            indicator.computeRange(firstVisibleIndex, lastVisibleIndex);
            if (indicator.isSubChart()) {
                subCharts++;
            } else {
                indicator.widenRange(mainRange);
            }
        }
        float paneHeight = contentRect.height() / (subCharts + 3);
        float mainBottom = contentRect.bottom - subCharts * paneHeight;
        float subTop = mainBottom;
        float legendHeight = legendPaint.getTextSize() * 1.5f;
        for (Indicator indicator : indicators) {
            RectF pane;
            if (indicator.isSubChart()) {
                pane = new RectF(contentRect.left, subTop, contentRect.right, subTop + paneHeight);
                subTop += paneHeight;
            } else {
                pane = new RectF(contentRect.left, contentRect.top, contentRect.right, mainBottom);
            }
            if (theme.drawChartRectOutline) {
                legendPaint.setStyle(Paint.Style.STROKE);
                legendPaint.setColor(theme.chartRectLineColor);
                canvas.drawRect(pane, legendPaint);
                legendPaint.setStyle(Paint.Style.FILL);
                legendPaint.setColor(theme.subChartLabelTextColor);
            }
            if (priceScale == null && !indicator.isSubChart() && indicator instanceof o.ChartPane) {
                priceScale = (o.ChartPane) indicator;
            }
            if (!indicator.isSubChart()) {
                indicator.shareRange(mainRange);
            }
            indicator.layout(new RectF(pane.left, pane.top + legendHeight, pane.right, pane.bottom));
            indicator.draw(canvas);
            indicator.drawLegend(canvas, pane.left, pane.top + legendPaint.getTextSize());
        }
    }
}
