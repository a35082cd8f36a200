/*
 * Renders an oscillator panel for a chart from two series per candle, plus and minus, built by
 * MovementSeries and IndexSeries over a period n. From these it derives a raw value |plus − minus|
 * / (plus + minus) × 100 and a smoothed average of that value. calculate rebuilds every series
 * from the candles. onDataChanged keeps them in step as candles are appended or the oldest is
 * dropped. Each frame then runs calculateMinMax, calculatePoints and draw in that order over the
 * visible range startIndex..endIndex. The three lists share indices with the candles. The period
 * is setting 0, and settings 1 to 3 give the average, plus and minus lines.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class RsiRenderer extends IndicatorRenderer {
    /**
     * Per-candle plus and minus values. It is indexed the same way as values.
     */
    private ArrayList<IndexSeries.IndexValue> indexValues;
    /**
     * Intermediate per-candle movements that IndexSeries consumes.
     */
    private ArrayList<MovementSeries.Movement> movements;
    /**
     * Screen y of the horizontal guide at value 20, computed in calculatePoints.
     */
    private float guideLineY;
    private static final int GUIDE_LINE_COLOR;
    /**
     * Per-candle raw value and average. It is kept the same length as indexValues.
     */
    private ArrayList<RsiValue> values;
    /**
     * Screen coordinates reused on every frame, indexed by i − startIndex. At most 400 visible
     * items fit.
     */
    private Point[] points = new Point[400];

    static {
        SettingInfo.l("");
        // Mid gray used for the guide line at 20.
        GUIDE_LINE_COLOR = Color.rgb(128, 128, 128);
    }
    
    public RsiRenderer(final ChartView chartView) {
        super(chartView);
        // Fills the array once so calculatePoints can write into existing objects without
        // allocating on each frame.
        for (int i = 0; i < this.points.length; ++i) {
            this.points[i] = new Point();
        }
    }
    
    @Override
    public final String getKey() {
        return SettingInfo.l("");
    }
    
    @Override
    public final void calculateMinMax(final int start, final int end) {
        super.calculateMinMax(start, end);
        // Both bounds start at 20, so the vertical range always includes the guide line even when
        // no value is shown yet.
        this.minValue = 20.0;
        this.maxValue = 20.0;
        for (int i = this.startIndex; i <= this.endIndex; ++i) {
            final IndexSeries.IndexValue indexValue = this.indexValues.get(i);
            final RsiValue rsiValue = this.values.get(i);
            // Plus and minus count only from index n onward. Earlier entries have no computed
            // values and would pull the range toward 0.
            if (i >= this.settings.get(0).value) {
                this.maxValue = Math.max(this.maxValue, indexValue.plus);
                this.minValue = Math.min(this.minValue, indexValue.plus);
                this.maxValue = Math.max(this.maxValue, indexValue.minus);
                this.minValue = Math.min(this.minValue, indexValue.minus);
            }
            // The average exists only from index 2n − 1. With n = 14 that is index 27.
            if (i >= this.settings.get(0).value * 2.0f - 1.0f) {
                this.maxValue = Math.max(this.maxValue, rsiValue.avg);
                this.minValue = Math.min(this.minValue, rsiValue.avg);
            }
        }
    }
    
    @Override
    public final List<CrosshairInfo> getCrosshairInfo(final int index) {
        // Indices past the last visible item are left to the base class.
        if (index > this.endIndex) {
            return super.getCrosshairInfo(index);
        }
        final IndexSeries.IndexValue indexValue = this.indexValues.get(index);
        final RsiValue rsiValue = this.values.get(index);
        final int value = (int)this.settings.get(0).value;
        final ArrayList<CrosshairInfo> list = new ArrayList<CrosshairInfo>();
        list.add(new CrosshairInfo(this.getShortName()));
        // (value << 1) − 1 is 2n − 1. Before that index, and before n for plus and minus on the
        // next lines, the SettingInfo.l text is shown in place of a number.
        list.add(new CrosshairInfo(SettingInfo.l(""), (index < (value << 1) - 1) ? SettingInfo.l("") : this.formatValue(rsiValue.avg)));
        list.add(new CrosshairInfo(SettingInfo.l(""), (index < value) ? SettingInfo.l("") : this.formatValue(indexValue.plus)));
        list.add(new CrosshairInfo(SettingInfo.l(""), (index < value) ? SettingInfo.l("") : this.formatValue(indexValue.minus)));
        return list;
    }
    
    @Override
    public final void onDataChanged(final boolean added, final boolean removedFirst) {
        // The movements are updated first because IndexSeries reads them. The values list is then
        // resized in the same way, so all three stay aligned.
        MovementSeries.update(this.candles, this.movements, (int)this.settings.get(0).value, added, removedFirst);
        IndexSeries.update(this.candles, this.movements, this.indexValues, (int)this.settings.get(0).value, added, removedFirst);
        final List<IndexSeries.IndexValue> indexValues = this.indexValues;
        final ArrayList<RsiValue> values = this.values;
        final int n = (int)this.settings.get(0).value;
        if (added) {
            values.add(new RsiValue());
        }
        if (removedFirst) {
            values.remove(0);
        }
        // only the newest entry is recalculated
        final int i = indexValues.size() - 1;
        if (i >= n) {
            final RsiValue rsiValue = values.get(i);
            if (i >= n) {
                // A sum of 0 gives 0 instead of dividing by zero. For example, plus 30 and minus
                // 10 give |20 / 40| × 100 = 50.
                rsiValue.rsi = (indexValues.get(i).plus + indexValues.get(i).minus == 0.0) ? 0.0 : Math.abs((indexValues.get(i).plus - indexValues.get(i).minus) / (indexValues.get(i).plus + indexValues.get(i).minus)) * 100.0;
            }
            // At index 2n − 1 the first average is the plain mean of the n raw values at indices
            // n..2n − 1. With n = 14 those are indices 14 to 27.
            if (i == (n << 1) - 1) {
                double sum = rsiValue.rsi;
                for (int j = 1; j < n; ++j) {
                    sum += values.get(i - j).rsi;
                }
                rsiValue.avg = sum / n;
            }
            else if (i > (n << 1) - 1) {
                // smoothed average of the previous average and the new raw value
                rsiValue.avg = (values.get(i - 1).avg * (n - 1) + rsiValue.rsi) / n;
            }
        }
    }
    
    @Override
    public final void drawLegend(final Canvas canvas, final float x, final float y) {
        final LegendPainter legend = this.legend;
        legend.canvas = canvas;
        legend.x = x;
        legend.y = y;
        // Draws three labels, each in its line's color, with the integer period after the first.
        // The chain ends by clearing canvas on the object the last call returns.
        legend.color(this.getLineColor(1)).text(SettingInfo.l("")).gap(this.legendGap).text(new StringBuilder().insert(0, "").append((int)this.settings.get(0).value).toString()).color(this.getLineColor(2)).text(SettingInfo.l("")).color(this.getLineColor(3)).text(SettingInfo.l("")).canvas = null;
    }
    
    @Override
    public final void calculatePoints(final RectF rectF) {
        super.calculatePoints(rectF);
        for (int i = this.startIndex; i <= this.endIndex; ++i) {
            final IndexSeries.IndexValue indexValue = this.indexValues.get(i);
            final RsiValue rsiValue = this.values.get(i);
            // Places each point at the center of its slot. With left 0, itemWidth 10 and the third
            // visible item, x = 10 × 2.5 = 25.
            this.points[i - this.startIndex].x = this.chartRect.left + this.itemWidth * (i - this.startIndex + 0.5f);
            this.points[i - this.startIndex].plusY = this.toY(indexValue.plus);
            this.points[i - this.startIndex].minusY = this.toY(indexValue.minus);
            this.points[i - this.startIndex].y = this.toY(rsiValue.avg);
        }
        // Uses the same toY mapping as the data, so the guide lines up with the value 20 on the
        // scale.
        this.guideLineY = this.toY(20.0);
    }
    
    @Override
    public final void draw(final Canvas canvas) {
        super.draw(canvas);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(RsiRenderer.GUIDE_LINE_COLOR);
        this.paint.setStrokeWidth(3.0f);
        canvas.drawLine(this.chartRect.left, this.guideLineY, this.chartRect.right, this.guideLineY, this.paint);
        // Each segment joins point i to point i + 1, so the loop stops one before endIndex. The
        // start thresholds match calculateMinMax: n for plus and minus, 2n − 1 for the average.
        for (int i = this.startIndex; i < this.endIndex; ++i) {
            if (i >= this.settings.get(0).value) {
                this.paint.setColor(this.getLineColor(2));
                this.paint.setStrokeWidth(this.settings.get(2).width);
                canvas.drawLine(this.points[i - this.startIndex].x, this.points[i - this.startIndex].plusY, this.points[i - this.startIndex + 1].x, this.points[i - this.startIndex + 1].plusY, this.paint);
                this.paint.setColor(this.getLineColor(3));
                this.paint.setStrokeWidth(this.settings.get(3).width);
                canvas.drawLine(this.points[i - this.startIndex].x, this.points[i - this.startIndex].minusY, this.points[i - this.startIndex + 1].x, this.points[i - this.startIndex + 1].minusY, this.paint);
            }
            if (i >= this.settings.get(0).value * 2.0f - 1.0f) {
                this.paint.setColor(this.getLineColor(1));
                this.paint.setStrokeWidth(this.settings.get(1).width);
                canvas.drawLine(this.points[i - this.startIndex].x, this.points[i - this.startIndex].y, this.points[i - this.startIndex + 1].x, this.points[i - this.startIndex + 1].y, this.paint);
            }
        }
        // Offset of the last visible item, clamped at 0. The value labels are drawn at that item's
        // y positions.
        final int max = Math.max(this.endIndex - this.startIndex, 0);
        final String avgText = this.formatValue(this.values.get(this.endIndex).avg);
        int n = this.getLineColor(1);
        ValueLabelPainter.draw(canvas, n, this.chartRect, avgText, this.points[max].y);
        final String plusText = this.formatValue(this.indexValues.get(this.endIndex).plus);
        int n2 = this.getLineColor(2);
        ValueLabelPainter.draw(canvas, n2, this.chartRect, plusText, this.points[max].plusY);
        final String minusText = this.formatValue(this.indexValues.get(this.endIndex).minus);
        int n3 = this.getLineColor(3);
        ValueLabelPainter.draw(canvas, n3, this.chartRect, minusText, this.points[max].minusY);
    }
    
    @Override
    public final void calculate() {
        // Full rebuild in dependency order: movements, then index values, then raw values and
        // averages.
        this.movements = MovementSeries.build(this.candles, (int)this.settings.get(0).value);
        this.indexValues = IndexSeries.build(this.candles, this.movements, (int)this.settings.get(0).value);
        final List<IndexSeries.IndexValue> indexValues = this.indexValues;
        final int n = (int)this.settings.get(0).value;
        final ArrayList<RsiValue> values = new ArrayList<RsiValue>();
        // The entries are built in index order because each average reads earlier entries already
        // stored in the values list.
        for (int i = 0; i < indexValues.size(); ++i) {
            final RsiValue rsiValue = new RsiValue();
            if (i >= n) {
                rsiValue.rsi = (indexValues.get(i).plus + indexValues.get(i).minus == 0.0) ? 0.0 : Math.abs((indexValues.get(i).plus - indexValues.get(i).minus) / (indexValues.get(i).plus + indexValues.get(i).minus)) * 100.0;
            }
            // Same rule as in onDataChanged. The first average is the mean of n raw values, and
            // later ones are smoothed from the previous average.
            if (i == (n << 1) - 1) {
                double sum = rsiValue.rsi;
                for (int j = 1; j < n; ++j) {
                    sum += values.get(i - j).rsi;
                }
                rsiValue.avg = sum / n;
            }
            else if (i > (n << 1) - 1) {
                // smoothed average of the previous average and the new raw value
                rsiValue.avg = (values.get(i - 1).avg * (n - 1) + rsiValue.rsi) / n;
            }
            // Added only after its own average is computed, so values.get(i − 1) here always means
            // the previous candle.
            values.add(rsiValue);
        }
        // The field is replaced only once the whole list has been built.
        this.values = values;
    }
    
    /**
     * Four entries in the order the renderer reads them: the period, then three line entries, each
     * with a color and a stroke width of 2.
     */
    public static List<SettingInfo> defaultSettings() {
        final ArrayList<SettingInfo> list = new ArrayList<SettingInfo>();
        final ChartWord word = ChartWord.setDefaultImpl;
        // Uses the onConnected word only when the language is English and that word is set.
        // Otherwise it falls back to MediaBrowserCompat$ItemReceiver.
        final String periodName = (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && word.onConnected != null) ? word.onConnected : word.MediaBrowserCompat$ItemReceiver;
        // Default period of 14. Every use reads it through an int cast, so a fraction is dropped.
        list.add(new SettingInfo(periodName, SettingInfo.Type.VALUE, 14.0f, 0, 0.0f, false));
        list.add(new SettingInfo(SettingInfo.l(""), SettingInfo.Type.LINE, 0.0f, Color.rgb(200, 37, 6), 2.0f, false));
        list.add(new SettingInfo(SettingInfo.l(""), SettingInfo.Type.LINE, 0.0f, -7829368, 2.0f, false));
        list.add(new SettingInfo(SettingInfo.l(""), SettingInfo.Type.LINE, 0.0f, -65281, 2.0f, false));
        return list;
    }
    
    @Override
    public final String getTitle() {
        // Picks the title from the disconnect word by the same language rule as defaultSettings.
        final ChartWord word = ChartWord.disconnect;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && word.onConnected != null) {
            return word.onConnected;
        }
        return word.MediaBrowserCompat$ItemReceiver;
    }
    
    @Override
    public final void applySettings(final List<SettingInfo> list) {
        super.applySettings(list);
        // Raises a period below 1 to 1 in the given list after the base class has applied it, so
        // that n stays positive. For example, 0.5 becomes 1.
        if (list.get(0).value < 1.0f) {
            list.get(0).value = 1.0f;
        }
    }
    
    /**
     * Screen position of one visible item, with one y value for each of the three drawn lines.
     */
    public static final class Point
    {
        public float x;
        public float y;
        public float plusY;
        public float minusY;
    }
    
    /**
     * Raw value and its smoothed average for one candle. Both are 0 until their index thresholds
     * are reached.
     */
    public static final class RsiValue
    {
        public double avg;
        public double rsi;
    }
}
