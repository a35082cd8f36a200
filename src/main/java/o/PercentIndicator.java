/*
 * Draws a chart pane whose line gives, for each candle, a percentage built from the last N
 * close-to-close moves, where N is the first setting's value (10 by default). calculate fills one
 * PointData per candle and onDataChanged recomputes only the newest. layout turns values into
 * screen positions and places the +50 and -50 guide levels, and draw then paints the guides, the
 * line and a tag with the last value, so layout must run before draw. The vertical scale is fixed
 * at -100 to 100, which bounds every computed value. Candles before index N keep value 0 and are
 * neither positioned nor drawn.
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
import fcl.garnetec.setting.ChartSettingData;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class PercentIndicator extends ChartIndicator {
    /**
     * Color of the two horizontal guide lines at +50 and -50.
     */
    private static int gridColor = 0xFF808080;
    /**
     * Pixel y of the +50 guide, set in layout and read in draw.
     */
    private float topLevel;
    private float bottomLevel;
    /**
     * One entry per candle, indexed the same way as candles.
     */
    private ArrayList<PointData> points = new ArrayList<>();

    static {
        SettingInfo.l("");
    }

    public PercentIndicator(ChartView parent) {
        super(parent);
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(gridColor);
        paint.setStrokeWidth(3);
        canvas.drawLine(chartRect.left, topLevel, chartRect.right, topLevel, paint);
        canvas.drawLine(chartRect.left, bottomLevel, chartRect.right, bottomLevel, paint);
        paint.setColor(getLineColor(0));
        paint.setStrokeWidth(settings.get(0).width);
        // Each step draws the segment from i to i+1, so the last segment ends at endIndex, which
        // layout positions because its loop is inclusive.
        for (int i = startIndex; i < endIndex; i++) {
            // Skips candles before the period, whose points have no position.
            if (i < settings.get(0).value) {
                continue;
            }
            PointData curPoint = (PointData)points.get(i);
            PointData nextPoint = (PointData)points.get(i + 1);
            canvas.drawLine(curPoint.x, curPoint.y, nextPoint.x, nextPoint.y, paint);
        }

        // The tag shows the value at endIndex, placed at that point's y.
        String valueOfLastPoint = formatValue(points.get(endIndex).value);
        ValueTag.draw(canvas, getLineColor(0),
                chartRect, valueOfLastPoint, points.get(endIndex).y);
    }

    @Override
    public final void drawInfo(Canvas canvas, float xUnitWidth, float yUnitHeight) {
        LegendWriter chartInfoFrame = infoFrame;
        chartInfoFrame.canvas = canvas;
        chartInfoFrame.x = xUnitWidth;
        chartInfoFrame.y = yUnitHeight;
        ChartWord trnCurrentIndicator = ChartWord.fromMediaItemList;
        // The legend reads as the name, in English when the language is English and that text
        // exists, followed by the period as a whole number, e.g. 10.
        chartInfoFrame.appendText(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && trnCurrentIndicator.onConnected != null ? trnCurrentIndicator.onConnected : trnCurrentIndicator.MediaBrowserCompat$ItemReceiver).withStyle(infoTextStyle).appendText(""+(int)settings.get(0).value).canvas = null;
    }

    @Override
    public final void calculate() {
        points.clear();
        for (int i = 0; i < candles.size(); i++) {
            PointData n = new PointData();
            // Needs i >= N so that the oldest close compared, at i-N, stays in range.
            if (i >= settings.get(0).value) {
                double gainSum = 0;
                double lossSum = 0;
                int upCount = 0;
                int downCount = 0;
                // Walks back over N pairs of consecutive closes; equal closes count as neither up
                // nor down.
                for (int j = 0; j < settings.get(0).value; j++) {
                    if (candles.get(i-j-1).close < candles.get(i-j).close) {
                        upCount++;
                        gainSum += candles.get(i-j).close - candles.get(i-j-1).close;
                    } else if(candles.get(i-j-1).close > candles.get(i-j).close) {
                        downCount++;
                        lossSum += candles.get(i-j-1).close - candles.get(i-j).close;
                    }
                }

                // count-weighted balance of rising and falling moves over the period, in percent
                double sum = gainSum + lossSum;
                // A window of equal closes gives 0 and avoids dividing by zero.
                if (sum == 0) {
                    n.value = 0;
                } else {
                    // Each side is weighted by its move count, so the result stays within -100 to
                    // 100. With N=2 and closes 10, 12, 11: one fall of 1 and one rise of 2 give
                    // (1*2 - 1*1)/3/2*100, about 16.7.
                    n.value = (upCount * gainSum - downCount * lossSum)/ sum / settings.get(0).value * 100;
                }

            }
            points.add(n);
        }
    }


    @Override
    public final void layout(RectF rect) {
        super.layout(rect);
        for (int i = startIndex; i <= endIndex; i++) {
            if (i < settings.get(0).value) {
                continue;
            }
            PointData n = (PointData)points.get(i);
            // Centers the point in its candle slot: index startIndex sits half a candle width
            // right of the left edge.
            n.x = chartRect.left + (((float)i) - startIndex + 0.5f) * candleWidth;
            n.y = valueToY(n.value);
        }
        // Guide levels are recomputed on every layout, since the value-to-y mapping can change.
        topLevel = valueToY(50);
        bottomLevel = valueToY(-50);
    }

    @Override
    public final void onDataChanged(boolean leftAdded, boolean rightRemoved) {
        // Appends a point at the end and drops the first; the list must stay aligned with candles
        // for the index math below.
        if (leftAdded) {
            points.add(new PointData());
        }
        if (rightRemoved) {
            points.remove(0);
        }
        // Only the newest point is recalculated; earlier values are kept.
        int valueIndex = points.size() - 1;
        // With too few candles for a full period, the new point keeps value 0.
        if (valueIndex < settings.get(0).value) {
            return;
        }
        PointData node = points.get(valueIndex);
        double gainSum = 0;
        double lossSum = 0;
        int upCouont = 0;
        int downCount = 0;

        for (int j = 0; j < settings.get(0).value; j ++) {
            if (candles.get(valueIndex - j - 1).close < candles.get(valueIndex - j).close) {
                upCouont++;
                gainSum += candles.get(valueIndex - j).close - candles.get(valueIndex - j - 1).close;
            } else if (candles.get(valueIndex - j - 1).close > candles.get(valueIndex - j).close) {
                downCount++;
                lossSum += candles.get(valueIndex - j - 1).close - candles.get(valueIndex - j).close;
            }
        }
         double sum = gainSum + lossSum;
        if (sum == 0) {
            node.value = 0;
        } else {
            // Same formula as calculate, applied to the last index only.
            node.value = (upCouont * gainSum - downCount * lossSum)/ sum / settings.get(0).value * 100;
        }
    }

    @Override
    public final String getName() {
        ChartWord trnCur = ChartWord.fromMediaItemList;
        // English text when the language is English and that text exists, otherwise the fallback
        // field.
        return ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && trnCur.onConnected != null ? trnCur.onConnected : trnCur.MediaBrowserCompat$ItemReceiver;
    }

    @Override
    public final String getLabel() {
        return ChartSettingData.l("");
    }

    public static List<SettingInfo> createDefaultSettings() {
        ArrayList<SettingInfo> arrayList = new ArrayList<>();
        ChartWord indicatorWord;
        String trnName = (indicatorWord = ChartWord.setDefaultImpl).onConnected != null && ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH ? indicatorWord.onConnected : indicatorWord.MediaBrowserCompat$ItemReceiver;
        // A single setting: period 10, line color rgb(231, 25, 9), width 2; every calculation
        // reads index 0.
        arrayList.add(new SettingInfo(trnName, SettingInfo.Type.VALUE_LINE, 10, Color.rgb(231, 25, 9), 2, false));
        return arrayList;
    }

    @Override
    public final List<CrosshairInfo> getCrosshairInfo(int index) {
        // Indexes past endIndex get the parent's default crosshair info.
        if (index > endIndex) {
            return super.getCrosshairInfo(index);
        }
        PointData node = points.get(index);
        int mTerm = (int)settings.get(0).value;
        ArrayList<CrosshairInfo> crosshairInfoList = new ArrayList<>();

        // Indexes before the period show a fixed ChartSettingData label instead of a number, since
        // no value was computed there.
        crosshairInfoList.add(new CrosshairInfo(getCrosshairTag(), index < mTerm ? ChartSettingData.l("") : formatValue(node.value), CrosshairInfo.Type.notify));
        return crosshairInfoList;
    }

    @Override
    public final void applySettings(List<SettingInfo> list) {
        super.applySettings(list);
        SettingInfo setting = list.get(0);
        // The period is clamped to at least 1 after the parent applies the list, so 0 becomes 1.
        setting.value = setting.value < 1.0F ? 1.0F : setting.value;
    }

    @Override
    public final void updateScale(int yScale, int xPaddingPercent) {
        super.updateScale(yScale, xPaddingPercent);
        // Fixed range, set after the parent's scaling, matching the formula's -100 to 100 bounds.
        maxValue = 100.0D;
        minValue = -100.0D;
    }
}
