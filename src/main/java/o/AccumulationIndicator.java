package o;

import android.graphics.Canvas;
import android.graphics.RectF;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * Accumulation/distribution line: each bar adds its volume times the close location value
 * ((close - low) - (high - close)) / (high - low) to the running total; the signal line is the simple
 * average of that total over the period.
 */
public class AccumulationIndicator extends ChartIndicator {
    private final ArrayList<Entry> entries = new ArrayList<>();

    public static final class Entry {
        double value;
        double signal;
        float x;
        float y;
        float signalY;
    }

    public AccumulationIndicator(ChartView chartView) {
        super(chartView);
        subChart = true;
    }

    private static String word(ChartWord word) {
        return ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && word.englishText != null
                ? word.englishText : word.localText;
    }

    static double access$3000(Entry entry) {
        return entry.value;
    }

    static double access$3400(Entry entry) {
        return entry.signal;
    }

    private int period() {
        return Math.max(1, (int) settings.get(1).value);
    }

    private void compute(int index) {
        app.Candle bar = candles.get(index);
        Entry entry = entries.get(index);
        double range = bar.high - bar.low;
        double flow = range == 0 ? 0 : ((bar.close - bar.low) - (bar.high - bar.close)) / range * bar.volume;
        entry.value = (index == 0 ? 0 : entries.get(index - 1).value) + flow;
        entry.signal = ChartCommon.simpleMovingAverage(entries, index, 0, period(), AccumulationValueGetter.INSTANCE);
    }

    @Override
    public void calculate() {
        entries.clear();
        for (int i = 0; i < candles.size(); i++) {
            entries.add(new Entry());
            compute(i);
        }
    }

    @Override
    public void updateLast(boolean appended, boolean removedFirst) {
        if (appended) {
            entries.add(new Entry());
        }
        if (removedFirst) {
            entries.remove(0);
        }
        if (!entries.isEmpty()) {
            compute(entries.size() - 1);
        }
    }

    @Override
    public void updateRange(int first, int last) {
        for (int i = first; i <= last; i++) {
            Entry entry = entries.get(i);
            maxValue = Math.max(maxValue, entry.value);
            minValue = Math.min(minValue, entry.value);
            if (i >= period() - 1) {
                maxValue = Math.max(maxValue, entry.signal);
                minValue = Math.min(minValue, entry.signal);
            }
        }
    }

    @Override
    public void layoutPoints(RectF rect) {
        super.layoutPoints(rect);
        for (int i = startIndex; i <= endIndex; i++) {
            Entry entry = entries.get(i);
            entry.x = chartRect.left + barWidth * (i - startIndex + 0.5f);
            entry.y = valueToY(entry.value);
            entry.signalY = valueToY(entry.signal);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        linePaint.setColor(lineColor(0));
        linePaint.setStrokeWidth(settings.get(0).width);
        for (int i = startIndex; i < endIndex; i++) {
            canvas.drawLine(entries.get(i).x, entries.get(i).y, entries.get(i + 1).x, entries.get(i + 1).y, linePaint);
        }
        linePaint.setColor(lineColor(1));
        linePaint.setStrokeWidth(settings.get(1).width);
        for (int i = Math.max(startIndex, period() - 1); i < endIndex; i++) {
            canvas.drawLine(entries.get(i).x, entries.get(i).signalY, entries.get(i + 1).x, entries.get(i + 1).signalY, linePaint);
        }
        if (endIndex >= 0 && endIndex < entries.size()) {
            ValueTag.draw(canvas, lineColor(0), chartRect, formatValue(entries.get(endIndex).value), entries.get(endIndex).y);
        }
    }

    @Override
    public List<CrosshairInfo> getCrosshairInfos(int index) {
        if (index > endIndex) {
            return super.getCrosshairInfos(index);
        }
        ArrayList<CrosshairInfo> infos = new ArrayList<>();
        infos.add(new CrosshairInfo(getCrosshairTitle(), formatValue(entries.get(index).value)));
        infos.add(new CrosshairInfo(word(ChartWord.SIGNAL), index < period() - 1 ? "" : formatValue(entries.get(index).signal)));
        return infos;
    }
}
