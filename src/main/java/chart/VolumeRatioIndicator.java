/*
 * Computes a volume ratio over the last N bars. The volume of bars that closed above the previous
 * close is set against the volume of bars that closed below it, and the ratio is scaled by 100.
 * calculate fills one VolumeRatioPoint per price bar, and onBarUpdate keeps that list aligned with
 * priceBars and recomputes the newest point. computeMinMax and computePositions map the visible
 * range onto the panel, and draw renders the line with a reference line at 150. Setting index 0
 * holds both the period N and the line style.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.ChartSettingData;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;
import o.ValueTag;

public class VolumeRatioIndicator extends BaseIndicator {
    @Override
    public String getTitle() {
        return (ChartGlobalSetting.INSTANCE.getCurrentLanguage() != ChartGlobalSetting.Language.ENGLISH || ChartWord.VOLUME_RATIO.englishText == null)
                ? ChartWord.VOLUME_RATIO.localText : ChartWord.VOLUME_RATIO.englishText;
    }

    /**
     * Holds one point per price bar, at the same index as priceBars. The first N points keep the
     * value 0 and get no position.
     */
    private ArrayList<VolumeRatioPoint> points = new ArrayList<>();
    /**
     * Screen y of the 150 reference level.
     */
    private float lineY;

    @Override
    public void calculate() {
        points.clear();
        for (int i = 0; i < priceBars.size(); i++) {
            VolumeRatioPoint point = new VolumeRatioPoint();
            // Each of the N steps also reads the close of the bar before, so the first bar with a
            // full window is index N.
            if (i >= settings.get(0).value) {
                // Volume of rising bars against falling bars; unchanged bars count half on each side
                long upVolume = 0, downVolume = 0, naVolume = 0;
                for (int j = 0; j < settings.get(0).value; j++) {
                    double close = priceBars.get(i - j).close;
                    double previousClose = priceBars.get(i - j - 1).close;
                    if (close > previousClose) {
                        upVolume += priceBars.get(i - j).volume;
                    } else if (close < previousClose) {
                        downVolume += priceBars.get(i - j).volume;
                    } else {
                        naVolume += priceBars.get(i - j).volume;
                    }
                }
                // With no falling or unchanged volume the ratio has no denominator, so it is set
                // to 0.
                if (downVolume == 0 && naVolume == 0) {
                    point.value = 0;
                } else {
                    // The 0.5f factor makes the sums float, so the division runs in float
                    // precision. Example with N = 3, closes 10, 11, 10, 10 and volumes 100, 50, 40
                    // on the last three bars: up is 100, down is 50 and unchanged is 40, giving
                    // (100 + 20) / (50 + 20) * 100 ≈ 171.4.
                    point.value = (upVolume + naVolume * 0.5f) / (downVolume + naVolume * 0.5f) * 100.0F;
                }
            }
            points.add(point);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineColor);
        paint.setStrokeWidth(3);
        // Horizontal reference line at the 150 level.
        canvas.drawLine(bounds.left, lineY, bounds.right, lineY, paint);

        paint.setColor(getSettingColor(0));
        paint.setStrokeWidth(settings.get(0).width);
        // Draws a segment from each point to the next, skipping the first N indices, which have no
        // value or position.
        for (int i = startIndex; i < endIndex; i++) {
            if (i < settings.get(0).value) {
                continue;
            }
            VolumeRatioPoint point = points.get(i);
            VolumeRatioPoint pointNext = points.get(i + 1);
            canvas.drawLine(point.x, point.y, pointNext.x, pointNext.y, paint);
        }
        // Tag showing the value of the last visible point at its y position.
        String text = formatValue(points.get(endIndex).value);
        ValueTag.draw(canvas, getSettingColor(0), bounds, text,
                points
                        .get(endIndex).y);
    }

    @Override
    public void drawLegend(Canvas canvas, float left, float top) {
        LegendBuilder legend = legendBuilder;
        legend.canvas = canvas;
        legend.x = left;
        legend.y = top;
        // Legend shows the title followed by the period as a whole number, then clears the
        // builder's canvas.
        legend.text(
                (ChartGlobalSetting.INSTANCE.getCurrentLanguage() != ChartGlobalSetting.Language.ENGLISH || ChartWord.VOLUME_RATIO.englishText == null)
                        ? ChartWord.VOLUME_RATIO.localText : ChartWord.VOLUME_RATIO.englishText)
                .color(legendTextColor)
                .text("" + (int) settings.get(0).value).canvas = null;
    }

    @Override
    public void computePositions(RectF rectF) {
        super.computePositions(rectF);
        for (int i = startIndex; i <= endIndex; i++) {
            if (i < settings.get(0).value) {
                continue;
            }
            VolumeRatioPoint point = points.get(i);
            // x is the centre of the bar slot, offset by the panel's left edge.
            point.x = bounds.left + barWidth * (i - startIndex + 0.5f);
            point.y = valueToY(point.value);
        }
        lineY = valueToY(150.0);
    }

    @Override
    public void computeMinMax(int start, int end) {
        super.computeMinMax(start, end);
        // Starting both bounds at 150 keeps the reference line inside the scale. Warm-up points
        // are left out so their 0 does not stretch it.
        maxValue = 150;
        minValue = 150;
        for (int i = startIndex; i <= endIndex; i++) {
            if (i < settings.get(0).value) {
                continue;
            }
            maxValue = Math.max(maxValue, points.get(i).value);
            minValue = Math.min(minValue, points.get(i).value);
        }
    }

    @Override
    public String getIndicatorKey() {
        return ChartSettingData.decodeString("");
    }

    @Override
    public void validateSettings(List<SettingInfo> settingInfoList) {
        super.validateSettings(settingInfoList);
        // A period below 1 would leave no window to sum, so it is clamped to 1.
        if (settingInfoList.get(0).value < 1) {
            settingInfoList.get(0).value = 1;
        }
    }

    public VolumeRatioIndicator(ChartView chartView) {
        super(chartView);
    }

    @Override
    public void onBarUpdate(boolean newBar, boolean firstBarRemoved) {
        // Appends or drops points to stay index-aligned with priceBars, then recomputes only the
        // newest point with the same formula as calculate.
        if (newBar) {
            points.add(new VolumeRatioPoint());
        }
        if (firstBarRemoved) {
            points.remove(0);
        }
        int i = points.size() - 1;
        // With N bars or fewer there is no full window, so the newest point keeps 0.
        if (i < settings.get(0).value) {
            return;
        }
        VolumeRatioPoint point = points.get(i);
        long upVolume = 0, downVolume = 0, naVolume = 0;
        for (int j = 0; j < settings.get(0).value; j++) {
            double close = priceBars.get(i - j).close;
            double previousClose = priceBars.get(i - j - 1).close;
            if (close > previousClose) {
                upVolume += priceBars.get(i - j).volume;
            } else if (close < previousClose) {
                downVolume += priceBars.get(i - j).volume;
            } else {
                naVolume += priceBars.get(i - j).volume;
            }
        }
        if (downVolume == 0 && naVolume == 0) {
            point.value = 0;
        } else {
            point.value = (upVolume + naVolume * 0.5f) / (downVolume + naVolume * 0.5f) * 100.0F;
        }
    }

    @Override
    public List<CrosshairInfo> getCrosshairInfo(int index) {
        // Indices past the last visible bar are handled by the base class.
        if (index > endIndex) {
            return super.getCrosshairInfo(index);
        }
        VolumeRatioPoint point = points.get(index);
        int period = (int) settings.get(0).value;
        List<CrosshairInfo> array = new ArrayList<>();
        // Warm-up bars show a text from SettingInfo.decodeText instead of a value.
        array.add(new CrosshairInfo(getCrosshairTitle(), index < period ? SettingInfo.decodeText("") : formatValue(point.value),
                CrosshairInfo.Type.VALUE));
        return array;
    }

    /**
     * Colour of the 150 reference line.
     */
    private static int lineColor;

    static {
        SettingInfo.decodeText("");
        lineColor = Color.rgb(128, 128, 128);
    }

    /**
     * A single setting holds the period, defaulting to 20, with the line colour and width 2 in the
     * same entry.
     */
    public static List<SettingInfo> createSettings() {
        List<SettingInfo> settingList = new ArrayList<>();
        settingList.add(new SettingInfo((ChartGlobalSetting.INSTANCE.getCurrentLanguage() != ChartGlobalSetting.Language.ENGLISH || ChartWord.PERIOD.englishText == null)
                ? ChartWord.PERIOD.localText : ChartWord.PERIOD.englishText,
                SettingInfo.Type.VALUE_LINE, 20, Color.rgb(231, 25, 9), 2, false));
        return settingList;
    }
}
