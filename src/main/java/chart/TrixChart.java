/*
 * Computes and draws a TRIX indicator. The close is smoothed by three chained ChartCommon
 * exponential averages of length period, stored as sumA, sumB and sumC; pctA is sumC's percent
 * change from the previous item, and pctB averages pctA over signalPeriod. calculate rebuilds one
 * Series per candle, while update recomputes only the newest after a candle is appended or the
 * oldest dropped, so items must stay index-aligned with candles. The start indexes passed to
 * ChartCommon are 0, period - 1, 2*period - 2 and 3*period - 2. layout turns pctA and pctB into
 * screen y values that draw then reads.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;
import garnetec.setting.view.PopupListMenu;

import java.util.ArrayList;
import java.util.List;
import o.ValueTag;

public class TrixChart extends IndicatorChart {
    /**
     * Holds one Series per candle at the same index; the averages read earlier items, so entries
     * are added in index order.
     */
    private ArrayList<TrixChart$Series> items = new ArrayList<>();

    static {
        PopupListMenu.decodeString("");
    }

    public TrixChart(ChartView chartView) {
        super(chartView);
        decimals = 3;
    }

    @Override
    public final String getShortName() {
        return TextDecoder.decode("");
    }

    @Override
    public final void calculate() {
        this.items.clear();
        int size = candles.size();
        // With no candles the list stays empty.
        if (size != 0) {
            int period = (int) settings.get(0).value;
            int signalPeriod = (int) settings.get(1).value;
            for (int i = 0; i < size; i++) {
                TrixChart$Series item = new TrixChart$Series();
                this.items.add(item);
                // three chained averages of the close, then their change in percent and its signal line
                item.sumA = ChartCommon.exponentialAverage(candles, this.items, i, 0, period, TrixCalcFirstSource.INSTANCE, OverlayIndicatorValue.INSTANCE);
                // Example with period 5: sumB averages sumA from index 4, sumC averages sumB from
                // index 8, and pctA and pctB start at index 13.
                item.sumB = ChartCommon.exponentialAverage(this.items, this.items, i, period - 1, period, OverlayIndicatorValue.INSTANCE, LineIndicatorValue.INSTANCE);
                item.sumC = ChartCommon.exponentialAverage(this.items, this.items, i, (period << 1) - 2, period, LineIndicatorValue.INSTANCE, TrixCalcThirdTarget.INSTANCE);
                // Needs the previous sumC; e.g. 100 then 101 gives (101 - 100) / 100 * 100 = 1.0.
                // A previous sumC of 0 makes the result infinite or NaN.
                if (i >= (period * 3) - 2) {
                    item.pctA = (item.sumC - this.items.get(i - 1).sumC) / this.items.get(i - 1).sumC * 100.0d;
                }
                // The signal averages pctA over signalPeriod, starting at the first index that has
                // a pctA.
                item.pctB = ChartCommon.exponentialAverage(this.items, this.items, i, (period * 3) - 2, signalPeriod, LineIndicatorSecondValue.INSTANCE, TrixCalcSignalTarget.INSTANCE);
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        // Each step draws the segment from item i to item i + 1, so the loop stops at lastIndex -
        // 1.
        for (int i = firstIndex; i <= lastIndex - 1; i++) {
            // pctA is drawn from index 3*period - 2, with the comparison done in float on the raw
            // setting value.
            if (!(((float) i) < (settings.get(0).value * 3.0f) - 2.0f)) {
                linePaint.setColor(getColor(0));
                linePaint.setStrokeWidth(settings.get(0).width);
                canvas.drawLine(this.items.get(i).x, this.items.get(i).y1, this.items.get(i + 1).x, this.items.get(i + 1).y1, linePaint);
                // The signal line is nested inside the check above and starts at 3*period +
                // signalPeriod - 3, e.g. index 15 for period 5 and signal 3.
                if (!(((float) i) < ((settings.get(0).value * 3.0f) + settings.get(1).value) - 3.0f)) {
                    linePaint.setColor(getColor(1));
                    linePaint.setStrokeWidth(settings.get(1).width);
                    canvas.drawLine(this.items.get(i).x, this.items.get(i).y2, this.items.get(i + 1).x, this.items.get(i + 1).y2, linePaint);
                }
            }
        }
        // Tags show the last visible item's pctA and pctB at their laid-out y positions.
        ValueTag.draw(canvas, getColor(0), chartRect, formatValue(this.items.get(lastIndex).pctA), this.items.get(lastIndex).y1);
        ValueTag.draw(canvas, getColor(1), chartRect, formatValue(this.items.get(lastIndex).pctB), this.items.get(lastIndex).y2);
    }

    @Override
    public final void drawLegend(Canvas canvas, float x, float y) {
        // The canvas is set on the shared legend writer here, and the chained call below sets it
        // back to null when it finishes.
        this.legend.canvas = canvas;
        this.legend.x = x;
        this.legend.y = y;
        this.legend.color(getColor(0)).text(PopupListMenu.decodeString("")).style(legendStyle).text(((int) settings.get(0).value) + "").color(getColor(1)).text(TextDecoder.decode("") + ((int) settings.get(1).value)).canvas = null;
    }

    public static List<SettingInfo> getDefaultSettings() {
        List<SettingInfo> arrayList = new ArrayList<>();
        // Entry 0 is the period (default 5) and entry 1 the signal period (default 3), both 2 px
        // wide; the other methods rely on this order.
        arrayList.add(new SettingInfo(TextDecoder.decode(""), SettingInfo.Type.VALUE_LINE, 5.0f, -7829368, 2.0f, false));
        arrayList.add(new SettingInfo(PopupListMenu.decodeString(""), SettingInfo.Type.VALUE_LINE, 3.0f, Color.rgb(239, 174, 0), 2.0f, false));
        return arrayList;
    }

    @Override
    public final void layout(RectF rectF) {
        super.layout(rectF);
        // Only visible items are positioned; x is the centre of the bar slot, the same formula
        // StochasticChart uses.
        int i = firstIndex;
        while (i <= lastIndex) {
            TrixChart$Series item = this.items.get(i);
            item.x = chartRect.left + barWidth * (i - firstIndex + 0.5f);
            item.y1 = getY(this.items.get(i).pctA);
            item.y2 = getY(this.items.get(i).pctB);
            i++;
        }
    }

    @Override
    public final void applySettings(List<SettingInfo> list) {
        super.applySettings(list);
        // Values below 2 are raised to 2.
        if (list.get(0).value < 2.0f) {
            list.get(0).value = 2.0f;
        }
        if (list.get(1).value < 2.0f) {
            list.get(1).value = 2.0f;
        }
    }

    @Override
    public final List<CrosshairInfo> getCrosshairInfo(int i) {
        // Indexes past lastIndex are handled by the superclass.
        if (i > lastIndex) {
            return super.getCrosshairInfo(i);
        }
        TrixChart$Series item = this.items.get(i);
        int period = (int) settings.get(0).value;
        int signalPeriod = (int) settings.get(1).value;
        List<CrosshairInfo> arrayList = new ArrayList<>();
        arrayList.add(new CrosshairInfo(getCrosshairHeader()));
        // Before each line's start index, text from TextDecoder.decode("") is shown instead of a
        // formatted value; the thresholds match draw and updateRange.
        arrayList.add(new CrosshairInfo(PopupListMenu.decodeString(""), i < (3 * period) - 2 ? TextDecoder.decode("") : formatValue(item.pctA)));
        arrayList.add(new CrosshairInfo(PopupListMenu.decodeString(""), i < ((3 * period) + signalPeriod) - 3 ? TextDecoder.decode("") : formatValue(item.pctB)));
        return arrayList;
    }

    @Override
    public final void updateRange(int start, int end) {
        // Starts from the bounds the superclass set, then widens them with every visible pctA and
        // pctB past its start index.
        super.updateRange(start, end);
        for (int i3 = firstIndex; i3 <= lastIndex; i3++) {
            if (((float) i3) >= (settings.get(0).value * 3.0f) - 2.0f) {
                maxValue = Math.max(maxValue, this.items.get(i3).pctA);
                minValue = Math.min(minValue, this.items.get(i3).pctA);
                if (((float) i3) >= ((settings.get(0).value * 3.0f) + settings.get(1).value) - 3.0f) {
                    maxValue = Math.max(maxValue, this.items.get(i3).pctB);
                    minValue = Math.min(minValue, this.items.get(i3).pctB);
                }
            }
        }
    }

    @Override
    public final String getName() {
        ChartWord word = ChartWord.TRIX;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && word.englishName != null) {
            return word.englishName;
        }
        return word.localName;
    }

    @Override
    public final void update(boolean added, boolean removedFirst) {
        // Appending adds a blank Series and dropping removes the oldest, keeping items aligned
        // with candles; only the newest item is then recomputed.
        if (added) {
            this.items.add(new TrixChart$Series());
        }
        if (removedFirst) {
            this.items.remove(0);
        }
        // Requires at least one item, since the newest is read directly.
        int last = this.items.size() - 1;
        int period = (int) settings.get(0).value;
        int signalPeriod = (int) settings.get(1).value;
        TrixChart$Series item = this.items.get(last);
        item.sumA = ChartCommon.exponentialAverage(candles, this.items, last, 0, period, TrixCalcFirstSource.INSTANCE, OverlayIndicatorValue.INSTANCE);
        // TrixUpdateSecondTarget and LineIndicatorValue both return sumB, so this matches the call
        // in calculate.
        item.sumB = ChartCommon.exponentialAverage(this.items, this.items, last, period - 1, period, OverlayIndicatorValue.INSTANCE, TrixUpdateSecondTarget.INSTANCE);
        item.sumC = ChartCommon.exponentialAverage(this.items, this.items, last, (period << 1) - 2, period, LineIndicatorValue.INSTANCE, TrixCalcThirdTarget.INSTANCE);
        // Same percent-change formula as calculate, applied only to the newest item.
        if (last >= (period * 3) - 2) {
            item.pctA = (item.sumC - this.items.get(last - 1).sumC) / this.items.get(last - 1).sumC * 100.0d;
        }
        item.pctB = ChartCommon.exponentialAverage(this.items, this.items, last, (period * 3) - 2, signalPeriod, LineIndicatorSecondValue.INSTANCE, TrixCalcSignalTarget.INSTANCE);
    }

    /**
     * Static readers used by the ValueGetter classes; several return the same field, e.g. sumA,
     * access$3100, access$3200 and access$3900 all return sumA.
     */
    static double sumA(TrixChart$Series item) {
        return item.sumA;
    }

    static double sumC(TrixChart$Series item) {
        return item.sumC;
    }

    static double sumB(TrixChart$Series item) {
        return item.sumB;
    }

    static double closeOf(Candle candle) {
        return candle.close;
    }

    static double access$3000(TrixChart$Series item) {
        return item.pctB;
    }

    static double access$3100(TrixChart$Series item) {
        return item.sumA;
    }

    static double access$3200(TrixChart$Series item) {
        return item.sumA;
    }

    static double access$3300(TrixChart$Series item) {
        return item.sumB;
    }

    static double access$3400(TrixChart$Series item) {
        return item.pctA;
    }

    static double access$3500(TrixChart$Series item) {
        return item.sumB;
    }

    static double access$3600(TrixChart$Series item) {
        return item.sumC;
    }

    static double access$3700(TrixChart$Series item) {
        return item.sumB;
    }

    static double access$3800(TrixChart$Series item) {
        return item.pctB;
    }

    static double access$3900(TrixChart$Series item) {
        return item.sumA;
    }

    static double access$4000(Candle candle) {
        return candle.close;
    }

    static double access$4100(TrixChart$Series item) {
        return item.pctA;
    }
}
