/*
 * Plots each candle's foreignOwnedShares as a polyline in a sub-chart. read fills points only
 * while chartView.chartType is 1, and computeRange widens the inherited bounds over the visible
 * window. layoutPoints centers each point in its slot and maps its value through valueToY. draw
 * joins neighbouring points using the color and width of the first setting, which defaultSettings
 * supplies as a single green line two units wide.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;
import garnetec.setting.view.ToolBoxPopup;

import java.util.ArrayList;
import java.util.List;

public class LineRenderer extends o.IndicatorRenderer {
    private ArrayList<o.LinePoint> points = new ArrayList<>();

    static {
        ToolBoxPopup.decodeString("");
    }

    public LineRenderer(ChartView view) {
        super(view);
        subChart = true;
    }

    @Override
    public final void read() {
        // Clearing first stops a repeated read from duplicating points.
        points.clear();
        if (!isActive()) {
            return;
        }
        for (int i = 0; i < dataList.size(); ++i) {
            o.LinePoint linePoint = new o.LinePoint();
            linePoint.value = ((ChartCandle) dataList.get(i)).foreignOwnedShares;
            points.add(linePoint);
        }
    }

    @Override
    public final void update(boolean primary, boolean secondary) {
    }

    @Override
    public final void drawLegend(Canvas canvas, float x, float y) {
        legendDrawer.x = x;
        legendDrawer.y = y;
        legendDrawer.canvas = canvas;
        legendDrawer.drawText(getTitle()).appendText(parameterText);
        // Dropping the canvas means the drawer must be given a new one before its next use.
        legendDrawer.canvas = null;
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(getLineColor(0));
        // Assumes settingInfos holds at least one entry, as the list from defaultSettings does.
        paint.setStrokeWidth(settingInfos.get(0).width);
        // Each step draws the segment from point i to i+1, so the loop stops one short of
        // endIndex. A missing value at either end drops that segment and leaves a gap; for
        // example, a missing point 4 removes both the 3-4 and 4-5 segments.
        for (int i = startIndex; i <= endIndex - 1; ++i) {
            o.LinePoint linePoint = points.get(i);
            o.LinePoint linePoint2 = points.get(i + 1);
            if (linePoint.value != Long.MIN_VALUE && linePoint2.value != Long.MIN_VALUE) {
                canvas.drawLine(linePoint.x, linePoint.y, linePoint2.x, linePoint2.y, paint);
            }
        }
    }

    @Override
    public final void layoutPoints(RectF rect) {
        super.layoutPoints(rect);
        int range = endIndex - startIndex + 1;
        for (int i = 0; i < range; ++i) {
            o.LinePoint linePoint = points.get(startIndex + i);
            // Points sit at slot centers: with itemWidth 10, the third point (i = 2) lands at left
            // + 25.
            linePoint.x = chartRect.left + itemWidth * (i + 0.5f);
            linePoint.y = valueToY(linePoint.value);
        }
    }

    public final boolean isActive() {
        return chartView.chartType == 1;
    }

    @Override
    public final String getTitle() {
        ChartWord word = ChartWord.LINE_INDICATOR_TITLE;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && word.englishText != null) {
            return word.englishText;
        }
        return word.defaultText;
    }

    @Override
    public final String getKey() {
        return TextCipher.decode("");
    }

    @Override
    public final List<CrosshairInfo> getCrosshairInfos(int index) {
        if (index > endIndex) {
            return super.getCrosshairInfos(index);
        }
        o.LinePoint linePoint = points.get(index);
        List<CrosshairInfo> infos = new ArrayList<>();
        infos.add(new CrosshairInfo(getLabel(), formatValue(linePoint.value), CrosshairInfo.Type.VALUE));
        return infos;
    }

    @Override
    public final void computeRange(int start, int end) {
        super.computeRange(start, end);
        // Unlike the bar series, the bounds are not reset to zero first, so values only widen what
        // super.computeRange left.
        boolean found = false;
        for (int index = startIndex; index <= endIndex; ++index) {
            if (index < points.size() && points.get(index).value != Long.MIN_VALUE) {
                maxValue = Math.max(maxValue, points.get(index).value);
                minValue = Math.min(minValue, points.get(index).value);
                found = true;
            }
        }
        // With no usable value in the window, both bounds collapse to zero.
        if (!found) {
            maxValue = 0.0;
            minValue = 0.0;
        }
    }

    /**
     * Builds a new list on each call, using the English name only when that language is chosen and
     * an English text exists.
     */
    public static List<SettingInfo> defaultSettings() {
        ArrayList<SettingInfo> settings = new ArrayList<>();
        ChartWord word = ChartWord.LINE_INDICATOR_LINE_NAME;
        String name = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && word.englishText != null ? word.englishText : word.defaultText;
        settings.add(new SettingInfo(name, SettingInfo.Type.LINE, 0.0f, Color.rgb(0, 128, 0), 2.0f, false));
        return settings;
    }
}
