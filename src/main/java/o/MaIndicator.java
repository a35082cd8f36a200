/*
 * Computes and draws a line indicator. For each price bar it smooths a numerator from price data
 * and a denominator from the entries themselves via ChartCommon.smooth, takes their ratio, and
 * sums the last period ratios into ratioSum. The entries list stays index-aligned with priceData:
 * calculate rebuilds it in full, while update adjusts only its ends. layout then maps the visible
 * entries to the pixel positions that draw reads. A fixed level of 26.5 is drawn as a gray guide
 * line and is always kept inside the vertical range.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.ChartSettingData;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class MaIndicator extends BaseIndicator {

    private static final int GUIDE_LINE_COLOR = Color.rgb(128, 128, 128);
    /**
     * Pixel y of the 26.5 guide level, set by layout and read by draw.
     */
    private float guideLineY;
    /**
     * One entry per price bar, in the same order as priceData.
     */
    private ArrayList<ChartEntry> entries = new ArrayList<>();

    public MaIndicator(ChartView chartView) {
        super(chartView);
    }

    @Override
    public final String title() {
        // Uses the English text only when English is selected and the word has one; otherwise it
        // falls back to text.
        ChartWord word = ChartWord.MA_INDICATOR;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && word.english != null) {
            return word.english;
        }
        return word.text;
    }

    @Override
    public final String description() {
        return ChartSettingData.decodeString("");
    }

    @Override
    public final void applySettings(List<SettingInfo> settingInfoList) {
        super.applySettings(settingInfoList);
        // The period is clamped to at least 1 because it bounds both the summing loop and the
        // start threshold; a period of 0.5, for example, is raised to 1.
        if (settingInfoList.get(0).value < 1.0f) {
            settingInfoList.get(0).value = 1.0f;
        }
    }

    @Override
    public final void calculate() {
        // Rebuilding from empty keeps entries aligned with priceData. Each entry is added to the
        // list before smoothing, because both smooth calls are given this list.
        this.entries.clear();
        for (int i = 0; i < priceData.size(); i++) {
            ChartEntry chartEntry = new ChartEntry();
            this.entries.add(chartEntry);
            chartEntry.numerator = ChartCommon.smooth(priceData, this.entries, i, 0, 9, CalcNumeratorSource.INSTANCE, ArrowShaftLengthGetter.INSTANCE);
            chartEntry.denominator = ChartCommon.smooth(this.entries, this.entries, i, 8, 9, ArrowShaftLengthGetter.INSTANCE, ArrowHeadLengthGetter.INSTANCE);
            // A zero denominator yields a ratio of 0 instead of an infinite or NaN double.
            if (chartEntry.denominator != 0.0d) {
                chartEntry.ratio = chartEntry.numerator / chartEntry.denominator;
            } else {
                chartEntry.ratio = 0.0d;
            }
            // The sum is only defined once enough earlier ratios exist
            if (i >= settings.get(0).value + 18.0f - 3.0f) {
                // With the default period 25, the first sum appears at i = 40 and adds the ratios
                // of entries 16 through 40. Entries before the threshold keep ratioSum at 0.
                double sum = chartEntry.ratio;
                for (int j = 1; j < settings.get(0).value; j++) {
                    sum += this.entries.get(i - j).ratio;
                }
                chartEntry.ratioSum = sum;
            }
        }
    }

    @Override
    public final void layout(RectF rectF) {
        super.layout(rectF);
        // Requires calculate or update to have filled entries up to endIndex.
        for (int i = startIndex; i <= endIndex; i++) {
            ChartEntry chartEntry = this.entries.get(i);
            // x is the bar's horizontal center; with barWidth 10, the entry at startIndex sits at
            // chartRect.left + 5.
            chartEntry.x = chartRect.left + barWidth * (i - startIndex + 0.5f);
            chartEntry.y = valueToY(chartEntry.ratioSum);
        }
        guideLineY = valueToY(26.5d);
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(GUIDE_LINE_COLOR);
        paint.setStrokeWidth(3.0f);
        float f = guideLineY;
        canvas.drawLine(chartRect.left, f, chartRect.right, f, paint);
        int i2 = startIndex;
        // Each pass draws the segment from entry i2 to i2 + 1, so the loop stops one short of
        // endIndex. A segment is drawn only when its first entry is past the threshold.
        while (i2 < endIndex) {
            ChartEntry chartEntry = this.entries.get(i2);
            ChartEntry chartEntry2 = this.entries.get(i2 + 1);
            if (i2 >= settings.get(0).value + 18.0f - 3.0f) {
                paint.setColor(lineColor(0));
                paint.setStrokeWidth(settings.get(0).width);
                canvas.drawLine(chartEntry.x, chartEntry.y, chartEntry2.x, chartEntry2.y, paint);
            }
            i2++;
        }
        // The value tag shows the last visible entry's ratioSum at its y, even when that entry is
        // still before the threshold.
        String label = formatValue(this.entries.get(endIndex).ratioSum);
        ValueTag.draw(canvas, lineColor(0), chartRect, label, this.entries.get(endIndex).y);
    }

    @Override
    public final void update(boolean appended, boolean removedFirst) {
        // A new bar appends an empty entry and a dropped oldest bar removes entry 0, which keeps
        // the list aligned with priceData. Only the newest entry is then recomputed, using the
        // same steps as calculate.
        if (appended) {
            this.entries.add(new ChartEntry());
        }
        if (removedFirst) {
            this.entries.remove(0);
        }
        int size = this.entries.size() - 1;
        ChartEntry chartEntry = this.entries.get(size);
        chartEntry.numerator = ChartCommon.smooth(priceData, this.entries, size, 0, 9, CalcNumeratorSource.INSTANCE, ArrowShaftLengthGetter.INSTANCE);
        chartEntry.denominator = ChartCommon.smooth(this.entries, this.entries, size, 8, 9, ArrowShaftLengthGetter.INSTANCE, ArrowHeadLengthGetter.INSTANCE);
        if (chartEntry.denominator != 0.0d) {
            chartEntry.ratio = chartEntry.numerator / chartEntry.denominator;
        } else {
            chartEntry.ratio = 0.0d;
        }
        if (size >= settings.get(0).value + 18.0f - 3.0f) {
            double sum = chartEntry.ratio;
            for (int i = 1; i < settings.get(0).value; i++) {
                sum += this.entries.get(size - i).ratio;
            }
            chartEntry.ratioSum = sum;
        }
    }

    @Override
    public final void drawLegend(Canvas canvas, float x, float y) {
        LegendWriter writer = this.legend;
        writer.canvas = canvas;
        writer.x = x;
        writer.y = y;
        ChartWord word = ChartWord.MA_INDICATOR;
        LegendWriter styled = writer.append(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && word.english != null ? word.english : word.text).style(legendStyle);
        int period = (int) settings.get(0).value;
        // The period is shown as a whole number, so 25.0 prints as 25. The canvas field of the
        // writer returned by the last append is then cleared to null.
        styled.append(new StringBuilder().insert(0, "").append(period).toString()).canvas = null;
    }

    @Override
    public final List<CrosshairInfo> crosshairInfo(int i) {
        // Indexes past the visible end defer to the base class. Otherwise one VALUE row is
        // returned, using the decodeString text before the threshold and the formatted ratioSum
        // after it.
        if (i > endIndex) {
            return super.crosshairInfo(i);
        }
        ChartEntry chartEntry = this.entries.get(i);
        int period = (int) settings.get(0).value;
        ArrayList<CrosshairInfo> arrayList = new ArrayList<>();
        CrosshairInfo.Type type = CrosshairInfo.Type.VALUE;
        arrayList.add(new CrosshairInfo(displayName(), i < period + 18 - 3 ? ChartSettingData.decodeString("") : formatValue(chartEntry.ratioSum), type));
        return arrayList;
    }

    @Override
    public final void computeRange(int i, int j) {
        super.computeRange(i, j);
        // The range always includes the guide line
        maxValue = 26.5d;
        minValue = 26.5d;
        // Only entries past the threshold widen the range, so their undefined zero sums never pull
        // the minimum down to 0.
        for (int i3 = startIndex; i3 <= endIndex; i3++) {
            if (i3 >= settings.get(0).value + 18.0f - 3.0f) {
                maxValue = Math.max(maxValue, this.entries.get(i3).ratioSum);
                minValue = Math.min(minValue, this.entries.get(i3).ratioSum);
            }
        }
    }

    /**
     * Builds the single default setting: a period line labeled in the current language, with value
     * 25, a red color and stroke width 2.
     */
    public static List<SettingInfo> defaultSettings() {
        ArrayList<SettingInfo> arrayList = new ArrayList<>();
        ChartWord word = ChartWord.PERIOD;
        String label = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && word.english != null ? word.english : word.text;
        SettingInfo.Type type = SettingInfo.Type.VALUE_LINE;
        arrayList.add(new SettingInfo(label, type, 25.0f, Color.rgb(231, 25, 9), 2.0f, false));
        return arrayList;
    }

    static double denominatorOf(ChartEntry chartEntry) {
        return chartEntry.denominator;
    }

    static double numeratorOf(ChartEntry chartEntry) {
        return chartEntry.numerator;
    }
}
