/*
 * Computes and draws a ribbon of simple moving averages over the chart's data values, one line per
 * period, with the periods start + step × n taken from three settings. computeAverages rebuilds
 * every point and average from dataPoints and must run before update, because it sets the periods
 * that update reuses. update then extends or slides the list for each new value. updateRange
 * limits the value range to the averages in startIndex..endIndex, layoutPoints turns those
 * averages into screen coordinates, and drawLines joins consecutive coordinates, all through the
 * one shared points list.
 */
package app;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.Pair;

import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.ChartTheme;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MovingAverageRibbon extends ChartDrawable
{
    /**
     * Same list as series.points once computeAverages or update has run; layoutPoints and
     * drawLines read it from here.
     */
    private List<SeriesPoint> points;
    private SeriesData series = new SeriesData();

    // Start period and step are at least 1, the line count stays within 1..99
    @Override
    public final void validateSettings(List<SettingInfo> lineSettingList) {
        // Settings 0, 1 and 2 are start period, step and line count; values are corrected in place
        // in the caller's SettingInfo objects, and at least three entries must exist.
        super.validateSettings(lineSettingList);
        if (lineSettingList.get(0).value < 1) {
            lineSettingList.get(0).value = 1;
        }
        if (lineSettingList.get(1).value < 1) {
            lineSettingList.get(1).value = 1;
        }
        if (lineSettingList.get(2).value < 1) {
            lineSettingList.get(2).value = 1;
        } else if (lineSettingList.get(2).value > 99) {
            lineSettingList.get(2).value = 99;
        }
    }

    // One simple moving average per period (start + step * n) for every data point
    @Override
    public final void computeAverages() {
        // Example with the defaults 5, 1 and 15: times becomes 5, 6, …, 19, so each point holds
        // fifteen averages.
        int count = (int) SettingInfoList.get(2).value;
        int[] times = new int[count];
        for (int i = 0; i < count; i++) {
            times[i] = (int) (SettingInfoList.get(0).value + SettingInfoList.get(1).value * i);
        }
        series.gaps = times;

        double[] getDataFunc = new double[dataPoints.size()];
        for (int i = 0; i < getDataFunc.length; i++)
            getDataFunc[i] = dataPoints.get(i).value;
        SeriesData series = this.series;
        SeriesPoint point;
        // Clearing and re-adding discards anything left by earlier update calls; each average
        // stays NaN until its window is full.
        series.points.clear();
        for (int i = 0; i < getDataFunc.length; i++) {
            point = new SeriesPoint();
            point.value = getDataFunc[i];
            point.averages = new double[series.gaps.length];
            point.ys = new float[series.gaps.length];
            Arrays.fill(point.averages, Double.NaN);
            series.points.add(point);
        }
        for (int i = 0; i < series.gaps.length; i++) {
            if (series.gaps[i] == 0) {
                continue;
            }
            // The first index with a full window is period − 1: for period 5, j starts at 4 and
            // averages values 0..4, while indices 0..3 keep NaN. Each window is summed afresh, so
            // one line costs data length × period additions.
            for (int j = series.gaps[i] - 1; j < getDataFunc.length ; j++) {
                SeriesPoint currentPoint = series.points.get(j);
                double sum = 0;
                for (int k = 0; k < series.gaps[i]; k++) {
                    sum += getDataFunc[j - k];
                }
                currentPoint.averages[i] = sum / series.gaps[i];
            }
        }
        this.points = series.points;
    }

    public static List<SettingInfo> createSettings() {
        List<SettingInfo> settingList = new ArrayList<SettingInfo>();
        // Defaults are start 5, step 1, count 15; only this first entry carries a colour and
        // width, and drawLines uses them for every line.
        settingList.add(new SettingInfo(ChartTheme.decodeString(""), SettingInfo.Type.VALUE_LINE, 5, Color.rgb(44, 255, 0), 2, false));
        ChartWord valueWord = ChartWord.valueWord;
        // English text is used only when English is selected and a translation exists; otherwise
        // the default text is shown.
        settingList.add(new SettingInfo(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && valueWord.englishText != null ? valueWord.englishText : valueWord.defaultText,
                SettingInfo.Type.VALUE, 1, Color.TRANSPARENT, 0, false));
        ChartWord countWord = ChartWord.countWord;
        settingList.add(new SettingInfo(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && countWord.englishText != null ? countWord.englishText : countWord.defaultText,
                SettingInfo.Type.VALUE, 15, Color.TRANSPARENT, 0, false));
        return settingList;
    }

    @Override
    public final String getLabelText() {
        return LabelHelper.decodeLabel("");
    }

    @Override
    public final String getTitle() {
        ChartWord titleWord = ChartWord.titleWord;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && titleWord.englishText != null) {
            return titleWord.englishText;
        }
        return titleWord.defaultText;
    }

    // override update
    @Override
    public final void update(boolean newGroup, boolean removeOldGroup) {
        SeriesData series = this.series;
        // Only the newest data value is read; the other window values come from series.points, so
        // computeAverages must have filled them first.
        double rawData = dataPoints.get(dataPoints.size() - 1).value;
        SeriesPoint point;
        // A new group appends a point whose averages start as NaN until they are filled below.
        if (newGroup) {
            point = new SeriesPoint();
            point.averages = new double[series.gaps.length];
            point.ys = new float[series.gaps.length];
            Arrays.fill(point.averages, Double.NaN);
            series.points.add(point);
        }
        if (removeOldGroup) {
            // Dropping the oldest point keeps the list as long as a data list that also dropped
            // its oldest entry; the remaining points keep their stored averages.
            series.points.remove(0);
        }
        int lastIndex = series.points.size() - 1;
        point = series.points.get(lastIndex);
        point.value = rawData;
        for (int i = 0; i < series.gaps.length; i++) {
            if (series.gaps[i] == 0) {
                continue;
            }
            // A period longer than the stored history is skipped: with period 5 and lastIndex 3
            // that average stays NaN.
            if (lastIndex < series.gaps[i] - 1) {
                continue;
            }

            double sum = 0;
            for (int k = 0; k < series.gaps[i]; k++) {
                SeriesPoint prev = series.points.get(lastIndex - k);
                sum += prev.value;
            }
            point.averages[i] = sum / series.gaps[i];
        }
        this.points = series.points;
    }

    // override update series range
    @Override
    public final void updateRange(int chartWidth, int totalDataPoints) {
        super.updateRange(chartWidth, totalDataPoints);
        SeriesData series = this.series;
        List<SeriesPoint> points = series.points;
        // If every average in the visible range is NaN, max stays −Double.MAX_VALUE and min stays
        // Double.MAX_VALUE.
        double newMax = -Double.MAX_VALUE, newMin = Double.MAX_VALUE;
        for (int i = startIndex; i <= endIndex; i++) {
            SeriesPoint point = points.get(i);
            for (int j = 0; j < series.gaps.length; j++) {
                if (series.gaps[j] == 0) {
                    continue;
                }
                if (!Double.isNaN(point.averages[j])) {
                    newMax = Math.max(newMax, point.averages[j]);
                    newMin = Math.min(newMin, point.averages[j]);
                }
            }
        }

        Pair<Double, Double> max_min = new Pair<Double, Double>(newMax, newMin);
        // These values replace the range super.updateRange set, so the axis follows the averages
        // alone.
        this.maxValue = max_min.first;
        this.minValue = max_min.second;
    }

    // override layout points
    @Override
    public final void layoutPoints(RectF contentRect) {
        super.layoutPoints(contentRect);
        List<SeriesPoint> points = this.points;
        for (int i = startIndex; i <= endIndex; i++) {
            SeriesPoint point = points.get(i);
            // Each point is centred in its slot: with xStep 8 and startIndex 10, index 12 gets x =
            // 8 × 2.5 = 20.
            point.x = xStep * (i - startIndex + 0.5f);
            for (int j = 0; j < point.averages.length; j++) {
                if (Double.isNaN(point.averages[j])) {
                    // A NaN y marks an incomplete window; drawLines skips any segment touching it.
                    point.ys[j] = Float.NaN;
                } else {
                    point.ys[j] = toY(point.averages[j]);
                }
            }
        }
    }

    // Draws the legend label with the configured periods at the given position
    @Override
    public final void draw(Canvas canvas, float leftMargin, float topMargin) {
        LabelHelper helper = labelHelper;
        helper.canvas = canvas;
        helper.left = leftMargin;
        helper.top = topMargin;
        StringBuilder labelBuilder = new StringBuilder();
        ChartWord titleWord = ChartWord.titleWord;
        // The label reads the title, then start, step and count, joined by decoded text pieces.
        labelBuilder.insert(0, ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && titleWord.englishText != null ? titleWord.englishText : titleWord.defaultText)
                .append(ChartTheme.decodeString(""))
                .append((int) SettingInfoList.get(0).value)
                .append(LabelHelper.decodeLabel(""))
                .append((int) SettingInfoList.get(1).value)
                .append(ChartTheme.decodeString(""))
                .append((int) SettingInfoList.get(2).value)
                .append(LabelHelper.decodeLabel(""));
        // The object drawText returns has its canvas reference cleared after drawing.
        helper.drawText(labelBuilder.toString()).canvas = null;
    }

    @Override
    public final void drawLines(Canvas canvas) {
        super.drawLines(canvas);
        // Every line uses the colour of series 0 and the width of setting 0.
        paint.setColor(getSeriesColor(0));
        paint.setStrokeWidth(SettingInfoList.get(0).width);
        List<SeriesPoint> points = this.points;
        // Segments join i and i + 1, so the loop stops one before endIndex; a segment is drawn
        // only when both ends have an average for that line.
        for (int i = startIndex; i < endIndex; i++) {
            SeriesPoint point = points.get(i);
            SeriesPoint nextPoint = points.get(i + 1);

            for (int j = 0; j < point.averages.length; j++) {
                if (Double.isNaN(point.averages[j]) || Double.isNaN(nextPoint.averages[j])) {
                    continue;
                }
                canvas.drawLine(point.x, point.ys[j], nextPoint.x, nextPoint.ys[j], paint);
            }
        }
    }

    public MovingAverageRibbon(ChartView chartView) {
        super(chartView);
    }

}
