/*
 * Computes and draws an average true range line over a list of candles. Each Entry pairs one
 * candle's true range (delta) with its smoothed average, and the entries list stays index-aligned
 * with candles. calculate rebuilds the list through buildEntries, while onDataUpdated patches only
 * the newest entry through updateEntries. computeRange widens the value range with visible
 * averages, updateLayout turns them into screen points stored relative to firstVisibleIndex, and
 * draw joins those points, so layout must be current before drawing. The period comes from
 * settings.get(0), and entries before it are left out of the range, the line and the crosshair
 * values.
 */
package app;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;
import o.ValueTag;

public class AtrIndicator extends ChartIndicator {
    /**
     * Entry i describes candle i; the field stays null until calculate has run.
     */
    private ArrayList<Entry> entries;
    /**
     * Reused screen positions for the visible entries, with slot 0 holding firstVisibleIndex; the
     * constructor fills every slot, so layout only overwrites coordinates.
     */
    private PointF[] points = new PointF[400];

    /**
     * delta is one candle's true range; average stays 0 until the entry's index reaches the
     * period.
     */
    public static final class Entry {
        public double average;
        public double delta;
    }

    @Override
    public final void updateLayout(RectF rectF) {
        super.updateLayout(rectF);
        for (int i = this.firstVisibleIndex; i <= this.lastVisibleIndex; i++) {
            Entry entry = this.entries.get(i);
            // Centers the point in its candle slot: with chartRect.left 0 and candleWidth 10, the
            // third visible entry sits at 10 * 2.5 = 25.
            this.points[i - this.firstVisibleIndex].x = this.chartRect.left + (this.candleWidth * (i - this.firstVisibleIndex + 0.5f));
            this.points[i - this.firstVisibleIndex].y = this.valueToY(entry.average);
        }
    }

    // Updates only the last entry after a candle was appended and/or the first one dropped.
    public static void updateEntries(List<Candle> candles, ArrayList<Entry> entryList, int period, boolean appended, boolean removedFirst) {
        // candles must already reflect the same append or removal, because entry i is paired with
        // candle i and candle i - 1.
        if (appended) {
            entryList.add(new Entry());
        }
        if (removedFirst) {
            entryList.remove(0);
        }
        // size is the newest entry's index; at 0 there is no previous close, so delta and average
        // stay 0.
        int size = entryList.size() - 1;
        if (size == 0) {
            return;
        }
        // Only this last entry is recomputed; earlier entries keep their stored values, even after
        // the first one is removed.
        Entry entry = entryList.get(size);
        if (size > 0) {
            entry.delta = Math.max(Math.max(candles.get(size).high - candles.get(size).low, Math.abs(candles.get(size).high - candles.get(size - 1).close)), Math.abs(candles.get(size).low - candles.get(size - 1).close));
        }
        // Same rules as buildEntries: the first average is the plain mean at index period, and the
        // smoothed form applies after it.
        if (size == period) {
            double sum = entry.delta;
            for (int k = 1; k < period; k++) {
                sum += entryList.get(size - k).delta;
            }
            double periodValue = period;
            Double.isNaN(periodValue);
            entry.average = sum / periodValue;
            return;
        }
        if (size > period) {
            double previousAverage = entryList.get(size - 1).average;
            double weight = period - 1;
            Double.isNaN(weight);
            double weightedSum = (previousAverage * weight) + entry.delta;
            double periodValue = period;
            Double.isNaN(periodValue);
            entry.average = weightedSum / periodValue;
        }
    }

    public AtrIndicator(ChartView chartView) {
        super(chartView);
        int i = 0;
        while (true) {
            PointF[] pointArray = this.points;
            if (i >= pointArray.length) {
                this.hasOwnRange = true;
                return;
            } else {
                pointArray[i] = new PointF();
                i++;
            }
        }
    }

    /**
     * Builds one Entry per candle from scratch; averages below index period keep their default 0.
     */
    public static ArrayList<Entry> buildEntries(List<Candle> candles, int period) {
        ArrayList<Entry> entryList = new ArrayList<>();
        for (int index = 0; index < candles.size(); index++) {
            Entry entry = new Entry();
            if (index > 0) {
                // True range is the largest of high minus low and the distances from high and low
                // to the previous close; high 12, low 9 and previous close 13 give max(3, 1, 4) =
                // 4.
                entry.delta = Math.max(Math.max(candles.get(index).high - candles.get(index).low, Math.abs(candles.get(index).high - candles.get(index - 1).close)), Math.abs(candles.get(index).low - candles.get(index - 1).close));
            }
            // For period 14 at index 14, this sums the deltas of entries 1 through 14, skipping
            // entry 0, whose delta is 0, then divides by 14.
            if (index == period) {
                double sum = entry.delta;
                for (int k = 1; k < period; k++) {
                    sum += entryList.get(index - k).delta;
                }
                double periodValue = period;
                Double.isNaN(periodValue);
                entry.average = sum / periodValue;
            } else if (index > period) {
                double previousAverage = entryList.get(index - 1).average;
                double weight = period - 1;
                Double.isNaN(weight);
                double weightedSum = (previousAverage * weight) + entry.delta;
                double periodValue = period;
                Double.isNaN(periodValue);
                entry.average = weightedSum / periodValue;
            }
            entryList.add(entry);
        }
        return entryList;
    }

    @Override
    public final void drawLegend(Canvas canvas, float x, float y) {
        LegendWriter writer = this.legendWriter;
        writer.canvas = canvas;
        writer.x = x;
        writer.y = y;
        ChartWord word = ChartWord.AVERAGE_TRUE_RANGE;
        // Writes the title, switches to legendStyle for the period truncated to int, then clears
        // canvas so the writer keeps no reference to it.
        writer.append(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && word.english != null ? word.english : word.defaultText).withStyle(this.legendStyle).append(new StringBuilder().insert(0, "").append((int) this.settings.get(0).value).toString()).canvas = null;
    }

    @Override
    public final void onDataUpdated(boolean appended, boolean removedFirst) {
        // The period is truncated to int here, just as in calculate.
        updateEntries(this.candles, this.entries, (int) this.settings.get(0).value, appended, removedFirst);
    }

    @Override
    public final void computeRange(int start, int end) {
        super.computeRange(start, end);
        int i = this.firstVisibleIndex;
        while (i <= this.lastVisibleIndex) {
            // Indices below the period still hold the unset average 0, so skipping them keeps that
            // 0 from pulling minValue down.
            if (!(i < this.settings.get(0).value)) {
                this.maxValue = Math.max(this.maxValue, this.entries.get(i).average);
                this.minValue = Math.min(this.minValue, this.entries.get(i).average);
            }
            i++;
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setColor(this.lineColor(0));
        this.linePaint.setStrokeWidth(this.settings.get(0).width);
        // Each step joins point i to point i + 1, so the loop stops one short of lastVisibleIndex;
        // a segment is drawn only when its left end is at or past the period.
        for (int i = this.firstVisibleIndex; i < this.lastVisibleIndex; i++) {
            if (!(i < this.settings.get(0).value)) {
                canvas.drawLine(this.points[i - this.firstVisibleIndex].x, this.points[i - this.firstVisibleIndex].y, this.points[(i - this.firstVisibleIndex) + 1].x, this.points[(i - this.firstVisibleIndex) + 1].y, this.linePaint);
            }
        }
        // The tag shows the last visible entry's average at that point's layout y; the clamp keeps
        // the slot index at 0 or above.
        int max = Math.max(this.lastVisibleIndex - this.firstVisibleIndex, 0);
        String valueText = formatValue(this.entries.get(this.lastVisibleIndex).average);
        ValueTag.draw(canvas, this.lineColor(0), this.chartRect, valueText, this.points[max].y);
    }

    @Override
    public final List<CrosshairInfo> crosshairInfo(int i) {
        // Indices past the last visible one are handled by the base class.
        if (i > this.lastVisibleIndex) {
            return super.crosshairInfo(i);
        }
        Entry entry = this.entries.get(i);
        // Before the period the average is still 0, so a formatted blank is shown instead of a
        // value.
        boolean beforePeriod = i < ((int) this.settings.get(0).value);
        ArrayList<CrosshairInfo> infoList = new ArrayList<>();
        infoList.add(new CrosshairInfo(crosshairLabel(), beforePeriod ? LegendWriter.format("") : formatValue(entry.average), CrosshairInfo.Type.INDICATOR));
        return infoList;
    }

    @Override
    public final void applySettings(List<SettingInfo> list) {
        super.applySettings(list);
        // A period below 1 is raised to 1; with 0, index 0 would compute 0 / 0 and later averages
        // would divide by zero.
        if (list.get(0).value < 1.0f) {
            list.get(0).value = 1.0f;
        }
    }

    @Override
    public final String title() {
        ChartWord word = ChartWord.AVERAGE_TRUE_RANGE;
        // English text is used only when the language is English and the word has one; otherwise
        // defaultText.
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && word.english != null) {
            return word.english;
        }
        return word.defaultText;
    }

    public static List<SettingInfo> defaultSettings() {
        ArrayList<SettingInfo> settingList = new ArrayList<>();
        ChartWord word = ChartWord.PERIOD;
        String name = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && word.english != null ? word.english : word.defaultText;
        // Only one setting is created, and it is the entry this class reads as settings.get(0).
        settingList.add(new SettingInfo(name, SettingInfo.Type.VALUE_LINE, 14.0f, Color.rgb(231, 25, 9), 2.0f, false));
        return settingList;
    }

    @Override
    public final String subtitle() {
        return Candle.format("");
    }

    @Override
    public final void calculate() {
        // Full rebuild with the period truncated to int, so a stored 14.0f becomes 14.
        this.entries = buildEntries(this.candles, (int) this.settings.get(0).value);
    }
}
