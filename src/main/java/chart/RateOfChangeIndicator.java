/*
 * Builds an oscillator from bar volume. For each bar it compares the average volume over a short
 * period with the average over a long period, and stores the gap as a percentage of the short
 * average. calculate fills one RateOfChangePoint per price bar by index, and onBarUpdate keeps
 * that list aligned and recomputes only the newest point. computeMinMax and computePositions then
 * map the visible range to screen coordinates, and draw renders it, so calculate must run first
 * and positions must be computed before drawing. Setting index 0 is the short period, 1 is the
 * long period and 2 is the line style.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;
import o.ValueTag;

public class RateOfChangeIndicator extends BaseIndicator {

    @Override
    public String getTitle() {
        // Uses the local text unless the language is English and an English text exists.
        return (ChartGlobalSetting.INSTANCE.getCurrentLanguage() != ChartGlobalSetting.Language.ENGLISH || ChartWord.RATE_OF_CHANGE.englishText == null)
                ? ChartWord.RATE_OF_CHANGE.localText
                : ChartWord.RATE_OF_CHANGE.englishText;
    }

    /**
     * Holds one point per price bar, at the same index as priceBars. Bars before the long period
     * is filled keep the value 0.
     */
    private ArrayList<RateOfChangePoint> points = new ArrayList<>();

    @Override
    public void calculate() {
        points.clear();
        for (int i = 0; i < priceBars.size(); i++) {
            RateOfChangePoint point = new RateOfChangePoint();
            // A bar needs a full long-period window ending at it, so indices below long - 1 are
            // left at 0.
            if (i >= settings.get(1).value - 1) {
                // Percentage gap between the short and the long average volume
                double sum1 = 0;
                double av1 = 0;
                double av2;
                // Sums volumes backwards from bar i. The short average is captured part way
                // through, when j reaches short - 1, and the full sum gives the long average.
                // Example with short 2, long 3 and volumes 10, 20, 30 ending at i: j=0 gives 30,
                // j=1 gives 50 so av1 = 25, j=2 gives 60 so av2 = 20, and the value is (25 - 20) /
                // 25 * 100 = 20.
                for (int j = 0; j < Math.max(settings.get(0).value,
                        settings.get(1).value); j++) {
                    sum1 = sum1 + priceBars.get(i - j).volume;
                    if (j == settings.get(0).value - 1) {
                        av1 = sum1 / settings.get(0).value;
                    }
                }
                av2 = sum1 / settings.get(1).value;
                // A zero short average would divide by zero, so the value is set to 0 instead.
                if (av1 == 0) {
                    point.value = 0.0;
                } else {
                    point.value = (av1 - av2) / av1 * 100;
                }
            }
            points.add(point);
        }
    }

    /**
     * Screen y of the value 0. It is set by computePositions and used by draw as the baseline for
     * the bars.
     */
    private float zeroY;

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        paint.setStrokeWidth(2);
        paint.setColor(gridColor);
        canvas.drawLine(bounds.left, zeroY, bounds.right, zeroY, paint);
        // Each step paints the next point's bar from the baseline, coloured by its sign, then the
        // line segment from this point to the next. A value of exactly 0 gets no bar, and warm-up
        // indices are skipped.
        for (int i = startIndex; i <= endIndex - 1; i++) {
            if (i < settings.get(1).value - 1) {
                continue;
            }
            RateOfChangePoint point = points.get(i);
            RateOfChangePoint pointNext = points.get(i + 1);
            paint.setStrokeWidth(2);
            if (pointNext.value > 0.0) {
                paint.setColor(upColor);
                canvas.drawLine(pointNext.x, pointNext.y, pointNext.x, zeroY, paint);
            } else if (pointNext.value < 0.0) {
                paint.setColor(downColor);
                canvas.drawLine(pointNext.x, pointNext.y, pointNext.x, zeroY, paint);
            }
            paint.setStrokeWidth(settings.get(2).width);
            paint.setColor(getSettingColor(2));
            canvas.drawLine(point.x, point.y, pointNext.x, pointNext.y, paint);
        }
        // Tag showing the value of the last visible point at its y position.
        String text = formatValue(points.get(endIndex).value);
        ValueTag.draw(canvas, getSettingColor(2), bounds, text,
                points
                        .get(endIndex).y);
    }

    @Override
    public void computeMinMax(int start, int end) {
        super.computeMinMax(start, end);
        // Starting both bounds from 0 keeps the baseline inside the range even when every visible
        // value has the same sign.
        maxValue = 0;
        minValue = 0;
        for (int i = startIndex; i <= endIndex; i++) {
            maxValue = Math.max(maxValue, points.get(i).value);
            minValue = Math.min(minValue, points.get(i).value);
        }
    }

    @Override
    public void computePositions(RectF rectF) {
        super.computePositions(rectF);
        for (int i = startIndex; i <= endIndex; i++) {
            RateOfChangePoint point = points.get(i);
            // x is the centre of the bar slot, counted from the first visible bar.
            point.x = barWidth * (i - startIndex + 0.5f);
            point.y = valueToY(point.value);
        }
        zeroY = valueToY(0.0);
    }

    @Override
    public void drawLegend(Canvas canvas, float left, float top) {
        LegendBuilder legend = legendBuilder;
        legend.canvas = canvas;
        legend.x = left;
        legend.y = top;
        // Legend shows the title, then the short and long periods as whole numbers joined by a
        // text from SettingInfo.decodeText. The builder's canvas is cleared afterwards.
        legend.text(
                (ChartGlobalSetting.INSTANCE.getCurrentLanguage() != ChartGlobalSetting.Language.ENGLISH || ChartWord.RATE_OF_CHANGE.englishText == null)
                        ? ChartWord.RATE_OF_CHANGE.localText
                        : ChartWord.RATE_OF_CHANGE.englishText)
                .color(legendTextColor).text(
                (int) settings.get(0).value + SettingInfo.decodeText("") + (int) settings.get(1).value).canvas = null;
    }

    @Override
    public String getIndicatorKey() {
        return SettingInfo.decodeText("");
    }

    @Override
    public void validateSettings(List<SettingInfo> settingInfoList) {
        // Clamps both periods to at least 1 and the short period to at most the long one.
        // calculate relies on this to divide by each period and to read back only long-period
        // bars. For example, short 12 and long 10 become 10 and 10.
        super.validateSettings(settingInfoList);
        if (settingInfoList.get(0).value < 1) {
            settingInfoList.get(0).value = 1;
        }
        if (settingInfoList.get(1).value < 1) {
            settingInfoList.get(1).value = 1;
        }
        if (settingInfoList.get(0).value > settingInfoList.get(1).value) {
            settingInfoList.get(0).value = settingInfoList.get(1).value;
        }
    }

    @Override
    public void onBarUpdate(boolean newBar, boolean firstBarRemoved) {
        // Appends or drops points to stay index-aligned with priceBars, which must already be
        // updated. It then recomputes only the newest point with the same formula as calculate.
        if (newBar) {
            points.add(new RateOfChangePoint());
        }
        if (firstBarRemoved) {
            points.remove(0);
        }
        int i = points.size() - 1;
        if (i < settings.get(1).value - 1) {
            return;
        }
        RateOfChangePoint point = points.get(i);
        double sum1 = 0;
        double av1 = 0;
        double av2;
        for (int j = 0; j < Math.max(settings.get(0).value,
                settings.get(1).value); j++) {
            sum1 = sum1 + priceBars.get(i - j).volume;
            if (j == settings.get(0).value - 1) {
                av1 = sum1 / settings.get(0).value;
            }
        }
        av2 = sum1 / settings.get(1).value;
        if (av1 == 0) {
            point.value = 0.0;
        } else {
            point.value = (av1 - av2) / av1 * 100;
        }
    }

    public RateOfChangeIndicator(ChartView chartView) {
        super(chartView);
    }

    @Override
    public List<CrosshairInfo> getCrosshairInfo(int index) {
        // Indices past the last visible bar are handled by the base class.
        if (index > endIndex) {
            return super.getCrosshairInfo(index);
        }
        RateOfChangePoint point = points.get(index);
        int period = (int) settings.get(1).value;
        List<CrosshairInfo> array = new ArrayList<>();
        // Warm-up bars show a text from PriceBar.decode instead of their value 0.
        array.add(new CrosshairInfo(getCrosshairTitle(), index < period - 1 ? PriceBar.decode("") :
                formatValue(point.value), CrosshairInfo.Type.VALUE));
        return array;
    }

    /**
     * Colours for positive bars, negative bars and the zero baseline.
     */
    private static final int upColor = Color.rgb(208, 42, 85), downColor = Color.rgb(53, 42, 191),
            gridColor = Color.rgb(187, 187, 187);

    /**
     * Default settings are short period 5, long period 10, and a line entry with its colour and
     * width 2. The list order fixes the indices the class reads.
     */
    public static List<SettingInfo> createSettings() {
        List<SettingInfo> settingList = new ArrayList<>();
        settingList.add(new SettingInfo((ChartGlobalSetting.INSTANCE.getCurrentLanguage() != ChartGlobalSetting.Language.ENGLISH || ChartWord.SHORT_PERIOD.englishText == null)
                ? ChartWord.SHORT_PERIOD.localText : ChartWord.SHORT_PERIOD.englishText, SettingInfo.Type.VALUE, 5, 0, 0, false));
        settingList.add(new SettingInfo((ChartGlobalSetting.INSTANCE.getCurrentLanguage() != ChartGlobalSetting.Language.ENGLISH || ChartWord.LONG_PERIOD.englishText == null)
                ? ChartWord.LONG_PERIOD.localText : ChartWord.LONG_PERIOD.englishText, SettingInfo.Type.VALUE, 10, 0, 0, false));
        settingList.add(new SettingInfo(PriceBar.decode(""),
                SettingInfo.Type.LINE, 0, Color.rgb(53, 42, 191), 2, false));
        return settingList;
    }
}
