/*
 * Computes the MACD indicator for every bar in dataList from its closing price and draws it in its
 * own sub-chart. calculate rebuilds points from scratch, while onDataUpdated changes only the ends
 * and recomputes the newest point, so points keeps the same index as dataList. After data changes,
 * computeRange sets the vertical range over the visible bars and layout turns values into pixel
 * coordinates. draw, the title and the crosshair then read those values and coordinates. Settings
 * are read by position: 0 fast period, 1 slow period, 2 signal period and line, 3 MACD line, 4
 * histogram line.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class MacdIndicator extends BaseIndicator {
    static {
        // 结果未使用
        SettingInfo.decode("");
    }

    /**
     * Color of histogram bars above zero; blueColor is used for bars below zero.
     */
    private static int redColor = Color.rgb(208, 42, 85);
    private static int blueColor = Color.rgb(53, 42, 191);
    /**
     * Color of the zero line drawn across the chart in draw.
     */
    private static final int grayColor = Color.rgb(187, 187, 187);
    /**
     * One entry per dataList bar at the same index; each EMA call reads earlier entries of this
     * list, so its order must match dataList.
     */
    private ArrayList<MacdPoint> points = new ArrayList<>();

    public MacdIndicator(ChartView view) {
        super(view);
        subChart = true;
    }
    
    /**
     * Keeps points in step with a one-bar change at either end: left appends an empty point for a
     * new last bar, and right drops the oldest point. Only the last point is recomputed, since
     * calculate fills each point from itself and earlier points only.
     */
    @Override
    public final void onDataUpdated(boolean left, boolean right) {
        if (left) {
            points.add(new MacdPoint());
        }
        if (right) {
            points.remove(0);
        }
        
        // The newest point sits at the end; if both flags are set, the size is unchanged and that
        // last point is still refreshed.
        int index = points.size() - 1;
        // 快线
        int fastValue = (int) settings.get(0).value;
        // 慢线
        int slowValue = (int) settings.get(1).value;
        // 移动平均
        int maValue = (int) settings.get(2).value;
        
        MacdPoint point = points.get(index);
        // Both EMAs read each bar's close, and the last lambda reads the EMA already stored in
        // points, so the new point must already be in the list.
        point.fastEma = ChartCommon.calculateEma(dataList, points, index, 0, fastValue, item -> item.close, p -> p.fastEma);
        point.slowEma = ChartCommon.calculateEma(dataList, points, index, 0, slowValue, item -> item.close, p -> p.slowEma);
        point.macd = point.fastEma - point.slowEma;
        // The signal is an EMA of the MACD values themselves, with slowValue - 1 passed as the
        // start argument because MACD is treated as valid only from that index on (index 25 with
        // the default slow period of 26).
        point.signal = ChartCommon.calculateEma(points, points, index, slowValue - 1, maValue, p -> p.macd, p -> p.signal);
        // Histogram is MACD minus signal, so it is positive when MACD is above its signal line.
        point.histogram = point.macd - point.signal;
    }
    
    /**
     * Positions each visible point: x is the centre of its bar slot, and the three y values come
     * from valueToY over the range set in computeRange.
     */
    @Override
    public final void layout(RectF rectF) {
        super.layout(rectF);
        
        for (int i = startIndex; i <= endIndex; i++) {
            MacdPoint point = points.get(i);
            // Example: with startIndex 10, itemWidth 8 and i 12, x is left + 8 × 2.5 = left + 20.
            point.x = chartRect.left + itemWidth * (i - startIndex + 0.5f);
            point.macdY = valueToY(point.macd);
            point.signalY = valueToY(point.signal);
            point.histogramY = valueToY(point.histogram);
        }
    }
    
    /**
     * Finds the vertical range of the visible bars, counting each series only from the index where
     * its warm-up ends, so early values do not stretch the scale.
     */
    @Override
    public final void computeRange(int scrollLeft, int scrollRight) {
        super.computeRange(scrollLeft, scrollRight);
        
        // Starting both bounds at zero keeps zero inside the range, so the zero line drawn in draw
        // falls within it.
        maxValue = 0;
        minValue = 0;
        
        for (int i = startIndex; i <= endIndex; i++) {
            MacdPoint point = points.get(i);
            
            float tip = i;
            // MACD counts from index slow - 1; with the defaults 26 and 9 that is index 25.
            if (tip >= settings.get(1).value - 1) {
                maxValue = Math.max(maxValue, point.macd);
                minValue = Math.min(minValue, point.macd);
            }
            
            // Signal and histogram count from index slow + signal - 2, which is 26 + 9 - 2 = 33
            // with the defaults.
            if (tip >= settings.get(1).value + settings.get(2).value - 2) {
                maxValue = Math.max(maxValue, point.signal);
                minValue = Math.min(minValue, point.signal);
                maxValue = Math.max(maxValue, point.histogram);
                minValue = Math.min(minValue, point.histogram);
            }
        }
    }
    
    /**
     * Rebuilds every point in bar order from the start of dataList; with no data the list stays
     * empty and nothing else runs.
     */
    @Override
    public final void calculate() {
        points.clear();
        
        int totalCount = dataList.size();
        if (totalCount == 0) {
            return;
        }
        
        // 快线
        int fastValue = (int) settings.get(0).value;
        // 慢线
        int slowValue = (int) settings.get(1).value;
        // 移动平均
        int maValue = (int) settings.get(2).value;
        
        // 生成MACD
        for (int i = 0; i < totalCount; i++) {
            MacdPoint point = new MacdPoint();
            // The point is added before its values are computed, so the EMA calls can find it and
            // all earlier points at the same index as dataList.
            points.add(point);
            
            point.fastEma = ChartCommon.calculateEma(dataList, points, i, 0, fastValue, item -> item.close, p -> p.fastEma);
            point.slowEma = ChartCommon.calculateEma(dataList, points, i, 0, slowValue, item -> item.close, p -> p.slowEma);
            point.macd = point.fastEma - point.slowEma;
            point.signal = ChartCommon.calculateEma(points, points, i, slowValue - 1, maValue, p -> p.macd, p -> p.signal);
            point.histogram = point.macd - point.signal;
        }
    }
    
    /**
     * Writes the title through titleDrawer: the MACD name with the fast and slow periods in the
     * MACD line color, then the signal name with its period in the signal color.
     */
    @Override
    public final void drawTitle(Canvas canvas, float x, float y) {
        TitleDrawer drawer = this.titleDrawer;
        drawer.canvas = canvas;
        drawer.x = x;
        drawer.y = y;
        
        ChartWord macd = ChartWord.macd;
        // Uses the English text only when English is the current language and an English text
        // exists; otherwise it uses the default text.
        String macdTitle = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && macd.englishText != null ? macd.englishText : macd.defaultText;
        TitleDrawer next = drawer.color(lineColor(3))
                .text(macdTitle)
                .space(titleSpacing)
                .text((int) settings.get(0).value + SettingInfo.decode("") + (int) settings.get(1).value)
                .color(lineColor(2));
        
        ChartWord signal = ChartWord.signal;
        String signalTitle = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && signal.englishText != null ? signal.englishText : signal.defaultText;
        next.text(signalTitle + StringDecoder.decode("") + (int) settings.get(2).value).canvas = null;
    }
    
    /**
     * Draws the zero line, then, for each pair of neighbouring visible points, the right point's
     * histogram bar, the signal and histogram segments and the MACD segment, and finally value
     * labels for the last visible point.
     */
    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        
        // 绘制0线
        float y = valueToY(0.0);
        paint.setStrokeWidth(2);
        paint.setColor(grayColor);
        canvas.drawLine(chartRect.left, y, chartRect.right, y, paint);
        
        // The loop stops one before endIndex because each step joins point i to point i + 1; the
        // warm-up checks use i, as computeRange does.
        for (int i = startIndex; i <= endIndex - 1; i++) {
            MacdPoint p1 = points.get(i);
            MacdPoint p2 = points.get(i + 1);
            
            // 柱状图：正值红色，负值蓝色；并绘制信号线与柱线
            if (i >= settings.get(1).value + settings.get(2).value - 2) {
                // Bars run between histogramY and the zero line, red above zero and blue below; a
                // histogram of exactly zero draws no bar.
                if (p2.histogram > 0) {
                    paint.setColor(redColor);
                    paint.setStrokeWidth(2);
                    canvas.drawLine(p2.x, p2.histogramY, p2.x, y, paint);
                } else if (p2.histogram < 0) {
                    paint.setColor(blueColor);
                    paint.setStrokeWidth(2);
                    canvas.drawLine(p2.x, y, p2.x, p2.histogramY, paint);
                }
                // The signal segment uses setting 2's color and width, and the histogram outline
                // uses setting 4's.
                paint.setColor(lineColor(2));
                paint.setStrokeWidth(settings.get(2).width);
                canvas.drawLine(p1.x, p1.signalY, p2.x, p2.signalY, paint);
                paint.setColor(lineColor(4));
                paint.setStrokeWidth(settings.get(4).width);
                canvas.drawLine(p1.x, p1.histogramY, p2.x, p2.histogramY, paint);
            }
            
            // 绘制MACD线
            if (i >= settings.get(1).value - 1) {
                // MACD segment in setting 3's color and width, drawn from index slow - 1 on.
                paint.setColor(lineColor(3));
                paint.setStrokeWidth(settings.get(3).width);
                canvas.drawLine(p1.x, p1.macdY, p2.x, p2.macdY, paint);
            }
        }
        
        // macd
        String macdStr = formatValue(points.get(endIndex).macd);
        // Axis labels show the values of the last visible bar, each at its own y and in its line's
        // color.
        AxisLabel.draw(canvas, lineColor(3), chartRect, macdStr,
                points.get(endIndex).macdY);
        
        String signalStr = formatValue(points.get(endIndex).signal);
        AxisLabel.draw(canvas, lineColor(2), chartRect, signalStr,
                points.get(endIndex).signalY);
    
        String histogramStr = formatValue(points.get(endIndex).histogram);
        AxisLabel.draw(canvas, lineColor(4), chartRect, histogramStr,
                points.get(endIndex).histogramY);
    }
    
    /**
     * Builds the crosshair rows for a bar index: time, MACD, signal and histogram, each with a
     * placeholder instead of a value while that series is still warming up.
     */
    @Override
    public final List<CrosshairInfo> getCrosshairInfo(int index) {
        // Indexes beyond the last visible bar are left to the base class.
        if (index > endIndex)
            return super.getCrosshairInfo(index);
        
        MacdPoint point = points.get(index);
        
        // 慢线
        int maValue = (int) settings.get(1).value;
        // 信号线
        int signalValue = (int) settings.get(2).value;
    
        ArrayList<CrosshairInfo> list = new ArrayList<>();
        
        String timeTitle = getTimeText();
        list.add(new CrosshairInfo(timeTitle));
        
        String macdTitle = SettingInfo.decode("");
        // Here maValue holds the slow period from setting 1, not the signal period: with the
        // defaults, index 24 shows the placeholder for MACD and index 25 shows its value.
        String macdInfo = index < maValue - 1 ? StringDecoder.decode("") : formatValue(point.macd);
        list.add(new CrosshairInfo(macdTitle, macdInfo));
    
        ChartWord signal = ChartWord.signal;
        String signalTitle = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && signal.englishText != null ? signal.englishText : signal.defaultText;
        // Signal and histogram use the same threshold as computeRange; with the defaults they show
        // values from index 33.
        String signalInfo = index < maValue + signalValue - 2 ? SettingInfo.decode("") : formatValue(point.signal);
        list.add(new CrosshairInfo(signalTitle, signalInfo));
    
        ChartWord histogram = ChartWord.histogram;
        String histogramTitle = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && histogram.englishText != null ? histogram.englishText : histogram.defaultText;
        String histogramInfo = index < maValue + signalValue - 2 ? StringDecoder.decode("") : formatValue(point.histogram);
        list.add(new CrosshairInfo(histogramTitle, histogramInfo));
        
        return list;
    }
    
    @Override
    public final String getLabel() {
        return StringDecoder.decode("");
    }
    
    /**
     * Builds the five default settings in the fixed order the rest of the class reads by index:
     * periods 12, 26 and 9, with the third also carrying the signal line's color and width, then
     * the MACD line and histogram line color entries. Titles follow the language current at call
     * time.
     */
    public static List<SettingInfo> defaultSettings() {
        ArrayList<SettingInfo> entries = new ArrayList<>();
        
        // 设置指标参数 默认12 26 9
        ChartWord shortPeriod = ChartWord.shortPeriod;
        String shortTitle = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && shortPeriod.englishText != null ? shortPeriod.englishText : shortPeriod.defaultText;
        entries.add(new SettingInfo(shortTitle, SettingInfo.Type.VALUE, 12, 0, 0, false));
        ChartWord longPeriod = ChartWord.longPeriod;
        String longTitle = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && longPeriod.englishText != null ? longPeriod.englishText : longPeriod.defaultText;
        entries.add(new SettingInfo(longTitle, SettingInfo.Type.VALUE, 26, 0, 0, false));
        ChartWord signal = ChartWord.signal;
        String signalTitle = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && signal.englishText != null ? signal.englishText : signal.defaultText;
        entries.add(new SettingInfo(signalTitle, SettingInfo.Type.VALUE_LINE, 9, Color.rgb(239, 174, 0), 2, false));
        
        // 设置指标颜色
        entries.add(new SettingInfo(StringDecoder.decode(""), SettingInfo.Type.LINE, 0f, Color.rgb(219, 17, 180), 2, false));
        ChartWord histogram = ChartWord.histogram;
        String histogramTitle = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && histogram.englishText != null ? histogram.englishText : histogram.defaultText;
        entries.add(new SettingInfo(histogramTitle, SettingInfo.Type.LINE, 0f, Color.rgb(53, 42, 191), 2, false));
        return entries;
    }
    
    /**
     * Enforces a fast period of at least 1, a slow period greater than the fast one, and a signal
     * period of at least 1.
     */
    @Override
    public final void checkSettings(List<SettingInfo> entries) {
        super.checkSettings(entries);
        if (entries.get(0).value < 1) {
            entries.get(0).value = 1;
        }
        
        // Runs after the fast clamp, so it compares against the corrected value: fast 0 and slow 1
        // become 1 and 2.
        if (entries.get(1).value <= entries.get(0).value) {
            entries.get(1).value = entries.get(0).value + 1;
        }
        
        if (entries.get(2).value < 1) {
            entries.get(2).value = 1;
        }
    }
    
    /**
     * Returns the English name only when English is current and an English text exists, else the
     * default text.
     */
    @Override
    public final String getName() {
        ChartWord macd = ChartWord.macd;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && macd.englishText != null) {
            return macd.englishText;
        }
        return macd.defaultText;
    }
}
