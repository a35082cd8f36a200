/*
 * Computes Relative Strength Index values from candle closes and draws them as an indicator pane
 * with upper and lower reference lines. The points list runs parallel to the candle list, index
 * for index: read rebuilds it with computePoints, while update edits it in place through
 * updatePoints when a candle is added or the oldest dropped. computeRange sets the vertical range,
 * updateLayout turns each visible RSI into screen x and y, and draw connects those coordinates.
 * Settings are read by position: 0 is the period, 1 the upper level, 2 the lower level.
 */
package o;

import app.Candle;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.ChartTheme;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class RsiRenderer extends IndicatorRenderer {
    private static final int GRAY;
    /**
     * Point i holds the RSI data for candle i.
     */
    private ArrayList<Point> points;
    
    static {
        ChartTheme.decodeString("");
        // Colour of the two reference lines and their labels.
        GRAY = Color.rgb(128, 128, 128);
    }
    
    public RsiRenderer(final ChartView chartView) {
        super(chartView);
        this.points = new ArrayList<Point>();
    }
    
    // Adds and/or drops a point, then recomputes the RSI of the last point only.
    public static void updatePoints(final List<Candle> list, final ArrayList<Point> list2, final int n, final boolean b, final boolean b2) {
        // b appends a point for a newly added candle and b2 drops the oldest, keeping the list
        // aligned with the candle list; only the last point is recomputed, so every earlier point
        // must already hold its values.
        if (b) {
            list2.add(new Point());
        }
        if (b2) {
            list2.remove(0);
        }
        final int n2 = list2.size() - 1;
        final Point point = list2.get(n2);
        // The first point has no previous close, so its gain and loss stay 0.0; a close from 10 to
        // 12 gives gain 2 and loss 0, and an unchanged close gives both 0.
        if (n2 > 0) {
            final Candle candle = list.get(n2 - 1);
            final Candle candle2 = list.get(n2);
            if (candle.close < candle2.close) {
                point.gain = candle2.close - candle.close;
                point.loss = 0.0;
            }
            else {
                point.gain = 0.0;
                point.loss = candle.close - candle2.close;
            }
        }
        // RSI needs n price changes, and index n is the first with that many, so with period 14
        // the first value appears at index 14; earlier points keep rsi 0.0.
        if (n2 >= n) {
            // The smoothing reads the per-point values and the previous point's sums through the
            // two accessors, so earlier points must already hold their sums.
            point.gainSum = ChartCommon.smoothedAverage(list2, list2, n2, 1, n, p -> p.gain, p -> p.gainSum);
            point.lossSum = ChartCommon.smoothedAverage(list2, list2, n2, 1, n, p -> p.loss, p -> p.lossSum);
            // Flat prices: the first RSI is set to the neutral 50 with rs 1, and later flat
            // stretches carry the previous values forward.
            if (point.gainSum == 0.0 && point.lossSum == 0.0) {
                if (n2 == n) {
                    point.rs = 1.0;
                    point.rsi = 50.0;
                }
                else {
                    point.rs = list2.get(n2 - 1).rs;
                    point.rsi = list2.get(n2 - 1).rsi;
                }
            }
            else if (point.gainSum == 0.0) {
                point.rs = 0.0;
                point.rsi = 0.0;
            }
            else if (point.lossSum == 0.0) {
                // With no losses rs would divide by zero, so a large fixed rs stands in and RSI is
                // pinned at 100.
                point.rs = 9999999.0;
                point.rsi = 100.0;
            }
            else {
                // Example: gainSum 2 and lossSum 1 give rs 2 and RSI 100 - 100/3, about 66.67.
                point.rs = point.gainSum / point.lossSum;
                point.rsi = 100.0 - 100.0 / (1.0 + point.rs);
            }
        }
    }
    
    // Computes the RSI points for all candles with the given period.
    public static ArrayList<Point> computePoints(final List<Candle> list, final int n) {
        final ArrayList<Point> list2 = new ArrayList<Point>();
        final int size = list.size();
        // No candles give an empty list.
        if (size == 0) {
            return list2;
        }
        // Points are built in ascending order because each one's smoothed sums depend on the point
        // before it; the per-point steps match updatePoints, so both must change together for
        // incremental and full results to agree.
        for (int n2 = 0; n2 < size; ++n2) {
            final Point point = new Point();
            list2.add(point);
            if (n2 > 0) {
                final Candle candle = list.get(n2 - 1);
                final Candle candle2 = list.get(n2);
                if (candle.close < candle2.close) {
                    point.gain = candle2.close - candle.close;
                    point.loss = 0.0;
                }
                else {
                    point.gain = 0.0;
                    point.loss = candle.close - candle2.close;
                }
            }
            if (n2 >= n) {
                point.gainSum = ChartCommon.smoothedAverage(list2, list2, n2, 1, n, p -> p.gain, p -> p.gainSum);
                point.lossSum = ChartCommon.smoothedAverage(list2, list2, n2, 1, n, p -> p.loss, p -> p.lossSum);
                if (point.gainSum == 0.0 && point.lossSum == 0.0) {
                    if (n2 == n) {
                        point.rs = 1.0;
                        point.rsi = 50.0;
                    }
                    else {
                        point.rs = list2.get(n2 - 1).rs;
                        point.rsi = list2.get(n2 - 1).rsi;
                    }
                }
                else if (point.gainSum == 0.0) {
                    point.rs = 0.0;
                    point.rsi = 0.0;
                }
                else if (point.lossSum == 0.0) {
                    point.rs = 9999999.0;
                    point.rsi = 100.0;
                }
                else {
                    point.rs = point.gainSum / point.lossSum;
                    point.rsi = 100.0 - 100.0 / (1.0 + point.rs);
                }
            }
        }
        return list2;
    }
    
    @Override
    public final void drawLegend(final Canvas canvas, final float x, final float y) {
        final LegendWriter legendWriter = this.legendWriter;
        legendWriter.canvas = canvas;
        legendWriter.x = x;
        legendWriter.y = y;
        final ChartWord chartWord = ChartWord.RSI_TITLE;
        final String title = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && chartWord.englishText != null ? chartWord.englishText : chartWord.localText;
        // The period is cast to int, so 14.0 is shown as 14; the chain ends by clearing the
        // writer's canvas.
        legendWriter.text(title).color(this.legendColor).text(new StringBuilder().insert(0, "").append((int)this.settings.get(0).value).toString()).canvas = null;
    }
    
    @Override
    public final void validateSettings(final List<SettingInfo> list) {
        super.validateSettings(list);
        // Period is kept at least 1; the upper and lower levels are each clamped to 1..99, so 0.5
        // becomes 1 and 120 becomes 99.
        if (list.get(0).value < 1.0f) {
            list.get(0).value = 1.0f;
        }
        if (list.get(1).value < 1.0f) {
            list.get(1).value = 1.0f;
        }
        else if (list.get(1).value > 99.0f) {
            list.get(1).value = 99.0f;
        }
        if (list.get(2).value < 1.0f) {
            list.get(2).value = 1.0f;
        }
        else if (list.get(2).value > 99.0f) {
            list.get(2).value = 99.0f;
        }
    }
    
    @Override
    public final void computeRange(final int n, final int n2) {
        super.computeRange(n, n2);
        // Starting 10 beyond each level keeps both reference lines inside the range; the defaults
        // 70 and 30 give 80 down to 20 before visible values widen it.
        this.maxValue = this.settings.get(1).value + 10.0f;
        this.minValue = this.settings.get(2).value - 10.0f;
        for (int i = this.firstIndex; i <= this.lastIndex; ++i) {
            // Points before the period hold rsi 0.0 and are skipped, or they would pull minValue
            // down to 0.
            if (i >= this.settings.get(0).value) {
                final double rsi = this.points.get(i).rsi;
                if (rsi > this.maxValue) {
                    this.maxValue = rsi;
                }
                if (rsi < this.minValue) {
                    this.minValue = rsi;
                }
            }
        }
    }
    
    /**
     * Other methods read these settings by index, so the order period, upper, lower must be kept:
     * period 14 drawn as a red line of width 2, upper 70, lower 30.
     */
    public static List<SettingInfo> defaultSettings() {
        final ArrayList<SettingInfo> list = new ArrayList<SettingInfo>();
        final ChartWord period = ChartWord.PERIOD;
        // The English text is used only when English is selected and a translation exists;
        // otherwise the local text is used.
        final String periodLabel = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && period.englishText != null ? period.englishText : period.localText;
        final SettingInfo.Type value_LINE = SettingInfo.Type.VALUE_LINE;
        final int rgb = Color.rgb(231, 25, 9);
        final SettingInfo settingInfo = new SettingInfo(periodLabel, value_LINE, 14.0f, rgb, 2.0f, false);
        final ChartWord upperLine = ChartWord.UPPER_LINE;
        final String upperLabel = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && upperLine.englishText != null ? upperLine.englishText : upperLine.localText;
        final SettingInfo.Type value = SettingInfo.Type.VALUE;
        final SettingInfo settingInfo2 = new SettingInfo(upperLabel, value, 70.0f, 0, 0.0f, false);
        final ChartWord lowerLine = ChartWord.LOWER_LINE;
        final String lowerLabel = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && lowerLine.englishText != null ? lowerLine.englishText : lowerLine.localText;
        list.add(settingInfo);
        list.add(settingInfo2);
        list.add(new SettingInfo(lowerLabel, SettingInfo.Type.VALUE, 30.0f, 0, 0.0f, false));
        return list;
    }
    
    @Override
    public final List<CrosshairInfo> getCrosshairInfo(final int index) {
        // Indexes past the visible end are left to the base class.
        if (index > this.lastIndex) {
            return super.getCrosshairInfo(index);
        }
        final Point point = this.points.get(index);
        final int period = (int)this.settings.get(0).value;
        final ArrayList<CrosshairInfo> list = new ArrayList<CrosshairInfo>();
        // Before the period the RSI is meaningless, so a placeholder is shown instead of 0.
        list.add(new CrosshairInfo(this.getLabel(), (index < period) ? CrosshairInfo.placeholder("") : formatValue(point.rsi), CrosshairInfo.Type.VALUE));
        return list;
    }
    
    @Override
    public final void draw(final Canvas canvas) {
        super.draw(canvas);
        this.linePaint.setColor(this.getLineColor(0));
        this.linePaint.setStrokeWidth(this.settings.get(0).width);
        // Each segment joins point i to i + 1, so the loop stops one short of lastIndex; segments
        // start only once i reaches the period, and the coordinates come from updateLayout.
        for (int i = this.firstIndex; i <= this.lastIndex - 1; ++i) {
            if (i >= this.settings.get(0).value) {
                canvas.drawLine(this.points.get(i).x, this.points.get(i).y, this.points.get(i + 1).x, this.points.get(i + 1).y, this.linePaint);
            }
        }
        this.linePaint.setColor(RsiRenderer.GRAY);
        this.linePaint.setStrokeWidth(3.0f);
        final int n = (int)this.settings.get(1).value;
        final int n2 = (int)this.settings.get(2).value;
        // Each reference line and its label are drawn only when the level lies inside the current
        // range; labels are right-aligned 5 pixels from the right edge and sit just above the
        // line.
        if (n < this.maxValue) {
            final float upperY = this.toY(n);
            canvas.drawLine(this.chartRect.left, upperY, this.chartRect.right, upperY, this.linePaint);
            canvas.drawText(new StringBuilder().insert(0, "").append(n).toString(), this.chartRect.right - 5.0f - this.textPaint.measureText(new StringBuilder().insert(0, "").append(n).toString()), upperY - this.textPaint.descent(), this.textPaint);
        }
        if (n2 > this.minValue) {
            final float lowerY = this.toY(n2);
            canvas.drawLine(this.chartRect.left, lowerY, this.chartRect.right, lowerY, this.linePaint);
            canvas.drawText(new StringBuilder().insert(0, "").append(n2).toString(), this.chartRect.right - 5.0f - this.textPaint.measureText(new StringBuilder().insert(0, "").append(n2).toString()), lowerY - this.textPaint.descent(), this.textPaint);
        }
        // The tag shows the last visible RSI at that point's height.
        ValueTag.draw(canvas, this.getLineColor(0), this.chartRect, formatValue(this.points.get(this.lastIndex).rsi), this.points.get(this.lastIndex).y);
    }
    
    @Override
    public final void updateLayout(final RectF rectF) {
        super.updateLayout(rectF);
        // n counts visible items from 0, so each x centres its item in its slot: with left 0 and
        // itemWidth 10 the first two land at 5 and 15.
        for (int i = this.firstIndex, n = 0; i <= this.lastIndex; ++i, ++n) {
            final Point point = this.points.get(i);
            point.x = this.chartRect.left + this.itemWidth * (n + 0.5f);
            point.y = this.toY(point.rsi);
        }
    }
    
    @Override
    public final String getKey() {
        return ChartTheme.decodeString("");
    }
    
    @Override
    public final String getTitle() {
        final ChartWord chartWord = ChartWord.RSI_TITLE;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && chartWord.englishText != null) {
            return chartWord.englishText;
        }
        return chartWord.localText;
    }
    
    @Override
    public final void update(final boolean b, final boolean b2) {
        // The float period is truncated to int, so 14.0 becomes 14.
        updatePoints(this.candles, this.points, (int)this.settings.get(0).value, b, b2);
    }
    
    @Override
    public final void read() {
        // Replaces the whole list rather than editing the old one.
        this.points = computePoints(this.candles, (int)this.settings.get(0).value);
    }
    
    public static final class Point
    {
        /**
         * Screen coordinates set by updateLayout.
         */
        public float x;
        public float y;
        /**
         * Rise or fall of the close from the previous candle; at most one of the two is non-zero.
         */
        public double gain;
        public double loss;
        /**
         * Smoothed averages of gain and loss, which each later point builds on.
         */
        public double gainSum;
        public double lossSum;
        /**
         * rs is gainSum divided by lossSum and rsi lies between 0 and 100; both stay 0.0 before
         * the period.
         */
        public double rs;
        public double rsi;
    }
}
