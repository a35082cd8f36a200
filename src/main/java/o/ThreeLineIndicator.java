/*
 * Draws three line series over the visible candle range, one point per candle, taken from the
 * individual, foreign and institution volume fields of ChartCandle. calculate fills the three
 * point lists from dataList, computeRange finds a separate minimum and maximum for each series
 * over startIndex to endIndex, layoutPoints turns values into x and y inside chartRect using those
 * bounds, and draw joins neighbouring points. Each step reads what the one before it wrote, so
 * they rely on being called in that order. Each series is scaled on its own, so the lines share x
 * positions but not a vertical scale.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.ChartSettingData;
import fcl.garnetec.setting.ChartTheme;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class ThreeLineIndicator extends BaseIndicator {
    /**
     * Per-series bounds for the visible range, reset by computeRange and read by layoutPoints to
     * scale the matching point list.
     */
    private double thirdMin;
    private double firstMax;
    private double thirdMax;
    private double firstMin;
    /**
     * Each list is index-aligned with dataList and stays empty when the chart type disables the
     * indicator.
     */
    private ArrayList<IndicatorPoint> thirdPoints = new ArrayList();
    private ArrayList<IndicatorPoint> secondPoints = new ArrayList();
    private ArrayList<IndicatorPoint> firstPoints = new ArrayList();
    private double secondMin;
    private double secondMax;

    static {
        ChartTheme.decodeString("");
    }

    /**
     * Builds the three line settings in series order, red, green then blue, each 2 wide; a label
     * uses its English text only when English is the current language and that text is non-null,
     * otherwise its default text.
     */
    public static List<SettingInfo> defaultSettings() {
        List<SettingInfo> list = new ArrayList();
        ChartGlobalSetting.Language language = ChartGlobalSetting.Language.ENGLISH;
        ChartWord chartWord = ChartWord.FIRST_LINE_LABEL;
        list.add(new SettingInfo(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == language && chartWord.englishText != null ? chartWord.englishText : chartWord.defaultText, SettingInfo.Type.LINE, 0.0f, Color.rgb(255, 0, 0), 2.0f, false));
        chartWord = ChartWord.SECOND_LINE_LABEL;
        list.add(new SettingInfo(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == language && chartWord.englishText != null ? chartWord.englishText : chartWord.defaultText, SettingInfo.Type.LINE, 0.0f, Color.rgb(0, 128, 0), 2.0f, false));
        chartWord = ChartWord.THIRD_LINE_LABEL;
        list.add(new SettingInfo(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == language && chartWord.englishText != null ? chartWord.englishText : chartWord.defaultText, SettingInfo.Type.LINE, 0.0f, Color.rgb(0, 0, 255), 2.0f, false));
        return list;
    }

    // Maps a value between max and min onto the vertical span of the content area.
    private float toY(double d, double d2, double d3) {
        // A flat series, with max equal to min as with a single present value, is drawn at the
        // vertical middle so the divisor below is never zero.
        if (d2 == d3) {
            return (chartRect.bottom + chartRect.top) / 2.0f;
        }
        // Max maps to the top and min to the bottom, for example max 100, min 0, value 25, top 10,
        // bottom 210 gives 0.75 * 200 + 10 = 160.
        return (((float) ((d2 - d) / (d2 - d3))) * (chartRect.bottom - chartRect.top)) + chartRect.top;
    }

    /**
     * The point lists are only filled for chart type 1.
     */
    public final boolean isEnabled() {
        return chartView.chartType == 1;
    }

    @Override
    public final String getTitle() {
        return ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.INDICATOR_TITLE.englishText != null ? ChartWord.INDICATOR_TITLE.englishText : ChartWord.INDICATOR_TITLE.defaultText;
    }

    @Override
    public final void computeRange(int i, int i2) {
        super.computeRange(i, i2);
        // Bounds start at plus or minus 9.999999999E9 so the first present value replaces them; a
        // series with no present value in range keeps max below min.
        this.thirdMax = -9.999999999E9d;
        this.secondMax = -9.999999999E9d;
        this.firstMax = -9.999999999E9d;
        this.thirdMin = 9.999999999E9d;
        this.secondMin = 9.999999999E9d;
        this.firstMin = 9.999999999E9d;
        int index;
        // Long.MIN_VALUE marks a missing value.
        for (index = this.startIndex; index <= this.endIndex; index++) {
            // The size checks let the visible range reach past the lists, as when they are empty
            // because the indicator is disabled.
            if (index < this.firstPoints.size() && this.firstPoints.get(index).value != Long.MIN_VALUE) {
                this.firstMax = Math.max(this.firstMax, this.firstPoints.get(index).value);
                this.firstMin = Math.min(this.firstMin, this.firstPoints.get(index).value);
            }
            if (index < this.secondPoints.size() && this.secondPoints.get(index).value != Long.MIN_VALUE) {
                this.secondMax = Math.max(this.secondMax, this.secondPoints.get(index).value);
                this.secondMin = Math.min(this.secondMin, this.secondPoints.get(index).value);
            }
            if (index < this.thirdPoints.size() && this.thirdPoints.get(index).value != Long.MIN_VALUE) {
                this.thirdMax = Math.max(this.thirdMax, this.thirdPoints.get(index).value);
                this.thirdMin = Math.min(this.thirdMin, this.thirdPoints.get(index).value);
            }
        }
    }

    @Override
    public final void calculate() {
        // Clearing first means a recalculation never appends to stale points; one point per series
        // is then added for each candle, keeping all three lists as long as dataList.
        this.firstPoints.clear();
        this.secondPoints.clear();
        this.thirdPoints.clear();
        if (isEnabled()) {
            for (int i = 0; i < this.dataList.size(); i++) {
                IndicatorPoint point = new IndicatorPoint();
                // Every dataList entry must be a ChartCandle, or the cast throws
                // ClassCastException.
                point.value = ((ChartCandle) this.dataList.get(i)).individualVolume;
                this.firstPoints.add(point);
                point = new IndicatorPoint();
                point.value = ((ChartCandle) this.dataList.get(i)).foreignVolume;
                this.secondPoints.add(point);
                point = new IndicatorPoint();
                point.value = ((ChartCandle) this.dataList.get(i)).institutionVolume;
                this.thirdPoints.add(point);
            }
        }
    }

    /**
     * Does nothing; point values change only when calculate rebuilds them.
     */
    @Override
    public final void update(boolean z, boolean z2) {
    }

    @Override
    public final void drawLegend(Canvas canvas, float f, float f2) {
        // The shared legend writer is pointed at this canvas and position for the chain below, and
        // the last call clears its canvas so it is not held after this method returns.
        app.LegendWriter drawer = this.legend;
        drawer.canvas = canvas;
        drawer.x = f;
        drawer.y = f2;
        app.LegendWriter chain = drawer.text(getTitle())
                .withColor(getLineColor(0));
        ChartWord chartWord = ChartWord.FIRST_LINE_LABEL;
        chain = chain.drawText(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && chartWord.englishText != null ? chartWord.englishText : chartWord.defaultText).withColor(getLineColor(1));
        chartWord = ChartWord.SECOND_LINE_LABEL;
        chain = chain.drawText(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && chartWord.englishText != null ? chartWord.englishText : chartWord.defaultText).withColor(getLineColor(2));
        chartWord = ChartWord.THIRD_LINE_LABEL;
        chain.drawText(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && chartWord.englishText != null ? chartWord.englishText : chartWord.defaultText).canvas = null;
    }

    @Override
    public final void layoutPoints(RectF rectF) {
        super.layoutPoints(rectF);
        // x puts each candle at the centre of its slot, so with left 0 and itemWidth 10 the third
        // visible point (i2 = 2) sits at x 25. Each list must hold at least endIndex + 1 points
        // here, since there is no size check. Missing points still get a y, outside the content
        // area, but draw skips segments touching them.
        int i = this.endIndex - this.startIndex;
        for (int i2 = 0; i2 < i + 1; i2++) {
            IndicatorPoint point = this.firstPoints.get(this.startIndex + i2);
            point.x = this.chartRect.left + (this.itemWidth * (((float) i2) + 0.5f));
            point.y = toY(point.value, this.firstMax, this.firstMin);
            point = this.secondPoints.get(this.startIndex + i2);
            point.x = this.chartRect.left + (this.itemWidth * (((float) i2) + 0.5f));
            point.y = toY(point.value, this.secondMax, this.secondMin);
            point = this.thirdPoints.get(this.startIndex + i2);
            point.x = this.chartRect.left + (this.itemWidth * (((float) i2) + 0.5f));
            point.y = toY(point.value, this.thirdMax, this.thirdMin);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        // Resetting the paint means only the settings below apply; colour and stroke width then
        // come from getLineColor and settingInfos at index 0, 1 and 2 for the three series.
        this.linePaint.reset();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setColor(getLineColor(0));
        this.linePaint.setStrokeWidth(this.settingInfos.get(0).width);
        IndicatorPoint point;
        IndicatorPoint next;
        // Each segment joins point i to i + 1, so the loop stops one before endIndex; a segment
        // with a missing value at either end is skipped, leaving a gap.
        for (int i = this.startIndex; i <= this.endIndex - 1; i++) {
            point = this.firstPoints.get(i);
            next = this.firstPoints.get(i + 1);
            if (!(point.value == Long.MIN_VALUE || next.value == Long.MIN_VALUE)) {
                canvas.drawLine(point.x, point.y, next.x, next.y, this.linePaint);
            }
        }
        this.linePaint.setColor(getLineColor(1));
        this.linePaint.setStrokeWidth(this.settingInfos.get(1).width);
        // Same segment rule for the second series, with its own colour and width.
        for (int i2 = this.startIndex; i2 <= this.endIndex - 1; i2++) {
            point = this.secondPoints.get(i2);
            next = this.secondPoints.get(i2 + 1);
            if (!(point.value == Long.MIN_VALUE || next.value == Long.MIN_VALUE)) {
                canvas.drawLine(point.x, point.y, next.x, next.y, this.linePaint);
            }
        }
        this.linePaint.setColor(getLineColor(2));
        this.linePaint.setStrokeWidth(this.settingInfos.get(2).width);
        for (int i3 = this.startIndex; i3 <= this.endIndex - 1; i3++) {
            point = this.thirdPoints.get(i3);
            next = this.thirdPoints.get(i3 + 1);
            if (!(point.value == Long.MIN_VALUE || next.value == Long.MIN_VALUE)) {
                canvas.drawLine(point.x, point.y, next.x, next.y, this.linePaint);
            }
        }
    }

    @Override
    public final String getKey() {
        return ChartSettingData.decodeString("");
    }

    public ThreeLineIndicator(ChartView chartView) {
        super(chartView);
        // Set after the base constructor runs, so it overrides whatever value that constructor
        // left.
        this.enabledByDefault = false;
    }
}
